// Stand-in for a library holder of a query that GoodsDisplayHandler's ResultSupplier role (created
// by nothing in the app) reads; the called member only.
package items;

public class GoodsItem {
    private Object query;

    public Object getQuery() {
        return query;
    }
}
