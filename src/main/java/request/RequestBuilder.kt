package request

import okhttp3.FormBody
import okhttp3.Request

/** kind is kept as given; every request the app builds is a form POST. */
class RequestBuilder(val kind: Int) {
    private var url: String? = null
    private var params: FormBody? = null

    fun url(url: String): RequestBuilder { this.url = url; return this }

    fun params(params: FormBody): RequestBuilder { this.params = params; return this }

    /**
     * url must be set before build, or !! throws NullPointerException. With no params, an empty
     * form body still makes a POST.
     */
    fun build(): Request = Request.Builder()
        .url(url!!)
        .post(params ?: FormBody.Builder().build())
        .build()
}
