/*
 * Configures a telemetry service connection by overriding superclass hooks. The hooks return the
 * service start action string, the IClientTelemetryService descriptor, the feature list and a
 * Bundle built from the options, and one turns a raw IBinder into a TelemetryBinderProxy. The
 * options given at construction are kept and read each time the Bundle is built.
 */
package app.telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import goods.SlideMode;

import connection.ConnectionListener;

import feature.ApiFeature;

import service.TelemetryFeatureList;

import telemetry.TelemetryOptions;

public final class TelemetryClient extends com.google.android.gms.common.internal.iIi1I11l_2 {
	public final TelemetryOptions options;

	public TelemetryClient(Context context, Looper looper, SlideMode request, TelemetryOptions options, ConnectionListener connectionAdvice, ConnectionListener connectionFailureAdvice) {
		super(context, looper, 270, request, connectionAdvice, connectionFailureAdvice);
		this.options = options;
	}

	@Override
	public final Bundle IIIIiIII() {
		return values(options);
	}

	@Override
	public final boolean IlilIli1() {
		return true;
	}

	@Override
	public final String i1Iiilli() {
		return "com.google.android.gms.common.telemetry.service.START";
	}

	@Override
	public final IInterface iIiI1III(IBinder binder) {
		TelemetryBinderProxy telemetryBinderProxy;
		if (binder == null) {
			telemetryBinderProxy = null;
		}
		else {
			// queryLocalInterface returns the local implementation when the binder lives in this
			// process. That object is reused if it is already a TelemetryBinderProxy; otherwise
			// the binder is wrapped in a new proxy with the same descriptor and transaction id 0.
			IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
			if (iInterface instanceof TelemetryBinderProxy) {
				telemetryBinderProxy = (TelemetryBinderProxy)iInterface;
			}
			else {
				telemetryBinderProxy = new TelemetryBinderProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
			}
		}
		return telemetryBinderProxy;
	}

	@Override
	public final int iIilIli() {
		return 203400000;
	}

	@Override
	public final String ill1lII1() {
		return "com.google.android.gms.common.internal.service.IClientTelemetryService";
	}

	@Override
	public final ApiFeature[] lllii1i1() {
		return TelemetryFeatureList.FEATURES;
	}

	private static Bundle values(TelemetryOptions options) {
		Bundle bundle = new Bundle();
		// When apiName is null the "api" key is left out, so an empty Bundle is returned.
		if (options.apiName != null) {
			bundle.putString("api", options.apiName);
		}
		return bundle;
	}
}
