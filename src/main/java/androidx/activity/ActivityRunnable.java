/*
 * Defers one of four actions on a stored target until run(), choosing the action by kind.
 */
package androidx.activity;

public final class ActivityRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final Object target;

    public ActivityRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ComponentActivity.ReportFullyDrawnExecutorApi16Impl.runPending((ComponentActivity.ReportFullyDrawnExecutorApi16Impl) this.target);
                return;
            case 1:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 2:
                ComponentDialog.runPending((ComponentDialog) this.target);
                return;
            // Every kind other than 0, 1 and 2 lands here; the constructor checks neither kind nor
            // target, so a target of the wrong type fails with a ClassCastException only when
            // run() executes.
            default:
                FullyDrawnReporter.runPending((FullyDrawnReporter) this.target);
                return;
        }
    }
}
