/*
 * An empty interface that declares no methods and is usable only as a type tag.
 */
package app.ui.animation;

public interface Tag {
}
