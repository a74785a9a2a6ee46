/*
 * Mutable map interface that adds one getValue() accessor returning a single object.
 */
package app.collections;

import kotlin.jvm.internal.markers.KMutableMap;

import java.util.Map;

public interface ObjectMap extends Map, KMutableMap {
    Object getValue();
}
