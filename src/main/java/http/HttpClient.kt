/*
 * Wraps one OkHttpClient built from HttpClientBuilder and opens calls from HttpRequest objects.
 */
package http

import okhttp3.OkHttpClient

class HttpClient(builder: HttpClientBuilder) {
    val okHttpClient: OkHttpClient = builder.toOkHttp()

    fun newCall(request: HttpRequest): NetCall = okHttpClient.newCall(request.request)
}
