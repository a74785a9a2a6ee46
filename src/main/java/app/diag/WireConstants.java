/*
 * Holds one static lock object, created once when the class loads.
 */
package app.diag;

public abstract class WireConstants {
    public static final Object lock = new Object();
    static {
        String.valueOf(15);
        String.valueOf(16);
    }
}
