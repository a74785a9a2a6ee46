/*
 * Packages a telemetry payload into one remote call. A static descriptor named
 * "ClientTelemetry.API" is built once from a new token and factory. requestTelemetry wraps the
 * payload with the CLIENT_TELEMETRY feature into a built call and passes it to the inherited
 * submitCall.
 */
package app.telemetry.client;

import android.content.Context;

import api.ApiClient;
import api.ClientConfig;
import api.ClientOptions;

import app.diag.ScanSlideListener;
import app.tasks.NotifyTypeDialog;
import app.wrapper.ValueWrapper;

import call.CallBuilder;

import factory.ClientFactory;

import feature.ApiFeature;

import key.ClientToken;

import service.TelemetryFeatureList;

import telemetry.TelemetryPayload;

public final class ClientTelemetryApi extends ApiClient {
	public static final ScanSlideListener API;

	static {
		// Runs once at class load, so every caller reading the public API field shares the same
		// descriptor instance.
		ClientToken clientToken = new ClientToken();
		ClientFactory clientFactory = new ClientFactory(3);
		API = new ScanSlideListener("ClientTelemetry.API", clientFactory, clientToken);
	}

	public ClientTelemetryApi(Context context, ScanSlideListener api, ClientOptions options, ClientConfig settings) {
		super(context, api, options, settings);
	}

	public final NotifyTypeDialog requestTelemetry(TelemetryPayload telemetryRequest) {
		CallBuilder builder = new CallBuilder();
		builder.callId = 0;
		// The call lists only CLIENT_TELEMETRY as its required feature. The payload travels inside
		// a ValueWrapper as the call's action, and whatever submitCall returns is passed back
		// unchanged.
		builder.features = new ApiFeature[] { TelemetryFeatureList.CLIENT_TELEMETRY };
		builder.autoResolve = false;
		builder.action = new ValueWrapper(telemetryRequest);
		return submitCall(2, builder.build());
	}
}
