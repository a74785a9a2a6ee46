/*
 * Turns an IBinder into a DeviceIdService by returning the in-process implementation when the
 * binder has one registered under the service descriptor, or otherwise wrapping it in a proxy that
 * transacts remotely.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class DeviceIdServiceStub extends Binder implements DeviceIdService {
    public static DeviceIdService asInterface(IBinder binder) {
        // A null binder gives null, not a proxy.
        if (binder == null) return null;

        IInterface localInterface = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
        if (localInterface != null && localInterface instanceof DeviceIdService) {
            return (DeviceIdService) localInterface;
        }

        DeviceIdServiceProxy proxy = new DeviceIdServiceProxy();
        proxy.remote = binder;
        return proxy;
    }
}
