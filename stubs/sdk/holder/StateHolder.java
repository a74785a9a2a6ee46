// Stand-in for an SDK state object that GoodsDisplayHandler kind 11 (a LogStore piece, a kind
// nothing in the app creates) creates; it holds nothing.
package holder;

public final class StateHolder {
    public StateHolder() {
    }
}
