/*
 * An empty interface that declares no methods, so it can serve only as a type tag.
 */
package app.ui.animation;

public interface Marker {
}
