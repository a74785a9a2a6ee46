/*
 * Empty abstract layer over IntermediateBase; it adds no members of its own.
 */
package app.collections;

public abstract class ExtendedBase extends IntermediateBase {
}
