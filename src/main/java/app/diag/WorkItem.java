/*
 * Abstract unit of work: subclasses implement execute and may override onCancel, which does
 * nothing by default.
 */
package app.diag;

public abstract class WorkItem {

    public void onCancel() {}

    public abstract void execute();
}
