// Stand-in for the Pangle/CSJ ads SDK bridge API (com.bykv.vk.openvk, not available here): a keyed
// set of values passed across the bridge.
package com.bykv.vk.openvk.api.proto;

import java.util.Set;

public interface ValueSet {
    boolean booleanValue(int key);

    boolean booleanValue(int key, boolean defaultValue);

    float floatValue(int key);

    float floatValue(int key, float defaultValue);

    int intValue(int key);

    int intValue(int key, int defaultValue);

    long longValue(int key);

    long longValue(int key, long defaultValue);

    double doubleValue(int key);

    String stringValue(int key);

    String stringValue(int key, String defaultValue);

    <T> T objectValue(int key, Class<T> type);

    <T> T[] arrayValue(int key, Class<T> type);

    boolean containsKey(int key);

    boolean isEmpty();

    int size();

    Set<Integer> keys();
}
