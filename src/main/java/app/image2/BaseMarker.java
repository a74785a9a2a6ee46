/*
 * Empty abstract class with no members, so it adds no state or behavior.
 */
package app.image2;

public abstract class BaseMarker {}
