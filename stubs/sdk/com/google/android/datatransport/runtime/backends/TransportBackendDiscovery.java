// Stand-in for Google datatransport runtime (not available here): the service whose manifest
// metadata names the transport backends; it cannot be bound.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
