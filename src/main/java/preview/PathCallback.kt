/*
 * Lets code name PreviewTransitionHost as PathCallback; both are the same type.
 */
package preview

typealias PathCallback = transition.PreviewTransitionHost
