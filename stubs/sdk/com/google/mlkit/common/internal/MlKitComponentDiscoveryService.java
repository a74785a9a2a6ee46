// Stand-in for Google ML Kit common (not available here): the service whose manifest metadata names
// ML Kit components; it cannot be bound.
package com.google.mlkit.common.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MlKitComponentDiscoveryService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
