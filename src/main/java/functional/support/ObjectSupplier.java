package functional.support;

/**
 * Supplier of results.
 */
@SuppressWarnings("unused")
public interface ObjectSupplier {

    /**
     * Gets a result.
     * 
     * @return a result
     */
    Object get();
}
