package app.collections;

import app.markers.MutableMapMarker;

import java.util.Map;

/**
 * Adds only getValue() to the Map contract.
 */
public interface ObjectMap extends Map, MutableMapMarker {
    Object getValue();
}
