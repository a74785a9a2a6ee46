/*
 * Declares one method through which an object reports its size as an int.
 */
package app.diag;

public interface Sizable {

    int size();
}
