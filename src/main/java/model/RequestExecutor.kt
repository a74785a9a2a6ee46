package model

import http.HttpClient
import http.HttpRequest
import http.ResponseCallback

/** Sends the request on OkHttp's dispatcher; the callback hops to the main thread itself. */
class RequestExecutor(private val client: HttpClient, private val request: HttpRequest) {
    /**
     * Returns without waiting for the answer; the result reaches the callback only.
     */
    fun execute(callback: ResponseCallback) {
        client.newCall(request).enqueue(callback)
    }
}
