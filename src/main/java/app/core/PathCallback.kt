/*
 * Lets app.core code use PathCallback for transition.PreviewTransitionHost, the same type.
 */
package app.core

typealias PathCallback = transition.PreviewTransitionHost
