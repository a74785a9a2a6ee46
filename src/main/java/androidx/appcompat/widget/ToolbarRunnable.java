/*
 * Wraps one of two Toolbar actions in a Runnable so it can be posted and run later on the given
 * toolbar.
 */
package androidx.appcompat.widget;

public final class ToolbarRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final Toolbar toolbar;

    public ToolbarRunnable(Toolbar toolbar, int i) {
        this.kind = i;
        this.toolbar = toolbar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.toolbar.collapseActionView();
                return;
            // Any kind other than 0 invalidates the menu.
            default:
                this.toolbar.invalidateMenu();
                return;
        }
    }
}
