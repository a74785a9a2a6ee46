// Stand-in for Firebase ML Kit's task queue's step runner, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.diag;

public final class QueueRunner implements Runnable {
    public QueueRunner(Object owner) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("SDK stand-in");
    }
}
