// Stand-in for a library query that GoodsDisplayHandler's ResultSupplier role (created by nothing
// in the app) runs; the called member only, no work (no results).
package queries;

public interface ItemQuery {
    Object query(Object listener);
}
