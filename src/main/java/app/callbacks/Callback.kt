package app.callbacks

/** A one-argument step (the shared lambda entries of IndexedFunction and NumberFunction). */
interface Callback : (Any?) -> Any?
