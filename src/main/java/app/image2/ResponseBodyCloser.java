/*
 * Closes the source behind a response body once a request is done with it, skipping null responses
 * and requests whose responseKind is 4. A close failure is swallowed and logged only when
 * DebugFlags.loggingEnabled is set.
 */
package app.image2;

import android.net.TrafficStats;

import app.deeplink.ClosableSource;
import com.meizu.cloud.pushinternal.DebugLogger;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;
import notify.memory.MemoryEventStore;
import requests.NetworkRequest;
import responses.SourceResponseBody;

public abstract class ResponseBodyCloser {

    public static void closeSource(MemoryEventStore response, NetworkRequest request) {
        if (request.responseKind != 4 && response != null) {

            // The response's keys field holds the body. When it is null nothing is closed, and the
            // traffic-stats tag clearing in finally does not run either.
            SourceResponseBody body = (SourceResponseBody) response.keys;
            if (body != null) {
                ClosableSource source = body.instance;

                try {
                    source.close();
                } catch (Exception e) {
                    if (DebugFlags.loggingEnabled) {
                        DebugLogger.d("AndroidNetworking", "Unable to close source data");
                    }
                } finally {
                    if (MinSdkChecker.isSupportNotificationChannel()) {
                        TrafficStats.clearThreadStatsTag();
                    }

                }
            }
        }

    }

}
