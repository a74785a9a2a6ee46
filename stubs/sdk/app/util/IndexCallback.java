// Stand-in for a library's index callback that ClickHandler's default kind (one nothing in the app
// creates) hands an index to; only the called member.
package app.util;

public interface IndexCallback {
    Object onIndex(int index);
}
