// Stand-in for Google Play services' TaskCompletionSource (a listener failed with a status), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.tasks;

public interface TaskSource {
    void notifyFailure(Exception e);
}
