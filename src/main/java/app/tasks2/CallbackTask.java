package app.tasks2;

import app.remote.RemoteListener;
import app.remote.ResponseHeader;

import android.os.RemoteException;

import java.util.Map;

/**
 * Delivers a response code and its header map to the remote listener.
 */
public final class CallbackTask implements Runnable {
    public final RemoteListener callback;
    public final int code;
    public final Map data;

    public CallbackTask(RemoteListener callback, int code, Map data) {
        this.callback = callback;
        this.code = code;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            // The header carries both the code and the header map; the code is also passed on its
            // own.
            ResponseHeader header = new ResponseHeader();
            header.headers = data;
            header.code = code;
            // A RemoteException means the listener's side is unreachable; the response is dropped
            // without a retry.
            callback.onResponseCode(code, header);
        } catch (RemoteException ignored) {
            // Caller went away — nothing to do.
        }
    }
}
