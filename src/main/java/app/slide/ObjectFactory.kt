package app.slide

/** A deferred step run with no argument: builds a value or runs an action. */
typealias ObjectFactory = () -> Any?
