// Stand-in for a library runnable that ClickHandlerLambda's kind 24 (created by no app file)
// removes from a view's queue.
package scheduler;

public class DelayedRunnable implements Runnable {
    @Override
    public void run() {
    }
}
