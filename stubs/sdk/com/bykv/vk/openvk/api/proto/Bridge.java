// Stand-in for the Pangle/CSJ ads SDK bridge API (com.bykv.vk.openvk, not available here): an
// object the SDK and the app call through by numeric key.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int key, ValueSet values, Class<T> type);

    ValueSet values();
}
