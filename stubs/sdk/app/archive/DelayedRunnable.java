// Stand-in for Firebase ML Kit's task queue (a runnable posted on its executor's handler), under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.archive;

public final class DelayedRunnable implements Runnable {
    public DelayedRunnable(int kind, Object executor, Runnable runner) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
