package http

import okhttp3.Request
import request.RequestBuilder

/** The request a RequestBuilder describes: a POST of its form parameters to its URL. */
class HttpRequest(builder: RequestBuilder) {
    /**
     * Built once, when the HttpRequest is made, not for each call.
     */
    val request: Request = builder.build()
}
