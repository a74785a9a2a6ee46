/*
 * A thin stub subclass whose constructor passes the binder, interface token and transaction id
 * straight to TelemetryServiceStub.
 */
package app.telemetry.client;

import android.os.IBinder;

import service.TelemetryServiceStub;

public final class TelemetryBinderProxy extends TelemetryServiceStub {
	public TelemetryBinderProxy(IBinder binder, String interfaceToken, int transactionId) {
		super(binder, interfaceToken, transactionId);
	}
}
