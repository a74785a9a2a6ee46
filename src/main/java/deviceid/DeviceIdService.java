/*
 * Marker interface for the device-id Binder service; as an IInterface, implementations supply
 * asBinder.
 */
package deviceid;

import android.os.IInterface;

public interface DeviceIdService extends IInterface {
}
