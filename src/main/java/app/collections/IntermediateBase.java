/*
 * Empty abstract layer over CollectionUtils; it declares no members of its own.
 */
package app.collections;

public abstract class IntermediateBase extends CollectionUtils {
}
