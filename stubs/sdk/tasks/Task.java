// Stand-in for Google Play services' Task, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package tasks;

public final class Task {
    public void setResult(Object result) {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
