/*
 * Lets app.viewer code refer to the transition preview host as PathCallback.
 */
package app.viewer

typealias PathCallback = transition.PreviewTransitionHost
