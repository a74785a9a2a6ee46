// Stand-in for a piece of an outside library that SwitchRunnable's library kind 22 calls (held by no served package): only the called member, no outside work.
package app.task;

public abstract class QueuedTask {
    public abstract void execute();
}
