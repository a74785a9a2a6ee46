/*
 * When run, checks the owning scheduler and submits a DispatchTask to its executor only if that
 * scheduler reports waiting work, so an idle poll submits nothing.
 */
package app.sync;

import app.diag.PushJob;
import app.dispatch.DispatchTask;

public final class PollTask extends PushJob {
    public final int kind;
    public final Scheduler owner;

    public PollTask(Scheduler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String jobTag() {
        // Kind 0 gets the first tag; every other kind, including negatives, shares the second.
        return kind == 0 ? "100888" : "100889";
    }

    @Override
    public final void run() {
        if (kind == 0) {
            Scheduler owner = this.owner;
            if (owner.pendingCount() > 0) {
                owner.executor.execute(new DispatchTask(this, 11));
            }
        } else {
            Scheduler owner = this.owner;
            if (owner.queuedCount() > 0) {
                owner.executor.execute(new DispatchTask(this, 12));
            }
        }
    }
}
