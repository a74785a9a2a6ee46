/*
 * Builds the shared objects of the API layer, chosen by an integer kind. Kind 0 yields a ShopApi,
 * kind 1 an HttpClient with a retry interceptor, and any other kind an HttpClient without one. The
 * companion instances are handed to Kotlin's lazy, so each object is built only when its holder's
 * value is first read.
 */
package app.api

import http.HttpClient
import http.HttpClientBuilder
import interceptors.RetryInterceptor
import java.util.concurrent.TimeUnit

class ApiFactory(val kind: Int) : () -> Any {
    companion object {
        val apiFactory = ApiFactory(0)
        val clientFactory = ApiFactory(1)
        val defaultClientFactory = ApiFactory(2)
    }

    override fun invoke(): Any {
        return when(kind) {
            0 -> ShopApi()
            1 -> {
                val httpBuilder = HttpClientBuilder()
                // This RetryInterceptor(2) is the only difference from the else branch. Both
                // branches set 60-second connection, read and write timeouts and retry when
                // connectivity is lost.
                httpBuilder.interceptors.add(RetryInterceptor(2))
                httpBuilder.retryOnConnectivityLost = true
                httpBuilder.setConnectionTimeout(60, TimeUnit.SECONDS)
                httpBuilder.setReadTimeout(60, TimeUnit.SECONDS)
                httpBuilder.setWriteTimeout(60, TimeUnit.SECONDS)
                HttpClient(httpBuilder)
            }

            else -> {
                val httpBuilder = HttpClientBuilder()
                httpBuilder.retryOnConnectivityLost = true
                httpBuilder.setConnectionTimeout(60, TimeUnit.SECONDS)
                httpBuilder.setReadTimeout(60, TimeUnit.SECONDS)
                httpBuilder.setWriteTimeout(60, TimeUnit.SECONDS)
                HttpClient(httpBuilder)
            }
        }
    }
}
