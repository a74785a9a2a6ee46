/*
 * Names transition.PreviewTransitionHost as PathCallback in this package.
 */
package app.image2

typealias PathCallback = transition.PreviewTransitionHost
