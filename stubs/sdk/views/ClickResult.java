// Stand-in for the library menu entry that ClickHandlerLambda's kind 0 (created by no app file)
// hands to its ItemClickListener.
package views;

public class ClickResult {
}
