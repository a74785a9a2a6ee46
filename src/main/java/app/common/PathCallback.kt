/*
 * Names transition.PreviewTransitionHost as PathCallback here; the alias creates no new type.
 */
package app.common

typealias PathCallback = transition.PreviewTransitionHost
