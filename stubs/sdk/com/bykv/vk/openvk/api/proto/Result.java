// Stand-in for the Pangle/CSJ ads SDK bridge API (com.bykv.vk.openvk, not available here): the
// outcome of a bridge call.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    boolean isSuccess();

    int code();

    String message();

    ValueSet values();
}
