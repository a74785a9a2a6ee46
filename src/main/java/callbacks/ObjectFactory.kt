package callbacks

/** Produces an object on demand. */
interface ObjectFactory : () -> Any?
