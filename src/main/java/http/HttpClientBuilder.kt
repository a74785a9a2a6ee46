/*
 * Stores timeouts in milliseconds, each ten seconds by default, plus interceptors and a retry
 * flag; toOkHttp copies them into a new OkHttpClient.
 */
package http

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** Collects the client settings that ApiFactory makes; HttpClient hands them on to OkHttp. */
class HttpClientBuilder {
    val interceptors = ArrayList<Interceptor>()
    var retryOnConnectivityLost = false
    private var connectTimeoutMs = 10_000L
    private var readTimeoutMs = 10_000L
    private var writeTimeoutMs = 10_000L

    /**
     * Each setter converts through TimeUnit, so (15, SECONDS) stores 15000.
     */
    fun setConnectionTimeout(timeout: Long, unit: TimeUnit) { connectTimeoutMs = unit.toMillis(timeout) }
    fun setReadTimeout(timeout: Long, unit: TimeUnit) { readTimeoutMs = unit.toMillis(timeout) }
    fun setWriteTimeout(timeout: Long, unit: TimeUnit) { writeTimeoutMs = unit.toMillis(timeout) }

    fun toOkHttp(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .retryOnConnectionFailure(retryOnConnectivityLost)
            .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
            .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeoutMs, TimeUnit.MILLISECONDS)
        // Interceptors are added in list order, so the first one added runs first on each call.
        interceptors.forEach { builder.addInterceptor(it) }
        return builder.build()
    }
}
