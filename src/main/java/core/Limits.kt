package core

/**
 * Same type as AppConfig; both name app.common.Limits.
 */
typealias Limits = app.common.Limits

/** The app's list limits under the name the unit screen uses. */
typealias AppConfig = app.common.Limits
