/*
 * Binding callback for ImageUploadRequest. When the service connects, it stores a Messenger for
 * the binder, clears the binding flag and sends every message queued while binding. On disconnect
 * it drops the messenger and clears the flag.
 */
package app.manifest;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import logging.LogUtil;

import java.util.Iterator;

public final class MessengerServiceConnection implements ServiceConnection {
    public final ImageUploadRequest owner;

    public MessengerServiceConnection(ImageUploadRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        // Holding the owner's lock makes the send loop and the clear act on one queue for any code
        // that also locks the owner.
        synchronized (this.owner) {
            this.owner.messenger = new Messenger(service);
            this.owner.binding = false;
            Iterator it = this.owner.pendingMessages.iterator();
            while (it.hasNext()) {
                try {
                    this.owner.messenger.send((Message) it.next());
                } catch (RemoteException e) {
                    LogUtil.error(e);
                }
            }
            this.owner.pendingMessages.clear();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        this.owner.messenger = null;
        this.owner.binding = false;
    }
}
