// Stand-in for a multi-kind Runnable of the SDK pieces in app/archive (SerialExecutor, PreviewImageLoader's push and open-SDK kinds): only the called members, no outside work.
package app.archive;

public final class GoodsItem implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public GoodsItem(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Kind 1 runs a SerialExecutor's command, then its next one; the SDK callbacks (3, 11) do nothing here. */
    @Override
    public void run() {
        if (kind == 1) {
            try {
                ((Runnable) second).run();
            } finally {
                ((SerialExecutor) first).runNext();
            }
        }
    }
}
