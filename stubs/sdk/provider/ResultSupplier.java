// Stand-in for a library supplier interface that GoodsDisplayHandler implements (its role created by
// nothing in the app); the called member only.
package provider;

public interface ResultSupplier {
    Object getItems();
}
