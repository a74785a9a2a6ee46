// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package processor;

public final class DataMessageTask implements Runnable {
    public DataMessageTask(ResultProcessor processor, com.heytap.msp.push.mode.DataMessage message, android.content.Context context,
            com.heytap.msp.push.callback.IDataMessageCallBackService service) {
    }

    @Override
    public void run() {
    }
}
