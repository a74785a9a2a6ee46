// Stand-in for a library menu listener that ClickHandlerLambda's kind 0 (created by no app file)
// calls with the chosen entry; only the called member.
package views;

public interface ItemClickListener {
    Object invoke(ClickResult result);
}
