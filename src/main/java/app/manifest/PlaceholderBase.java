/*
 * Abstract class with no members, usable only through subclasses.
 */
package app.manifest;

public abstract class PlaceholderBase {
}
