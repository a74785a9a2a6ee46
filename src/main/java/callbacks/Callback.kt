package callbacks

/** A one-argument callback whose result, if any, goes back to the caller. */
typealias Callback = (Any?) -> Any?

/** Produces a value on demand. */
typealias ObjectFactory = () -> Any?
