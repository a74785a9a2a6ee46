package interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/** Tries a request again up to maxRetries more times when it fails with an IOException. */
class RetryInterceptor(private val maxRetries: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                // maxRetries 2 allows three attempts at most. A cancelled call stops retrying and
                // rethrows.
                if (attempt++ >= maxRetries || chain.call().isCanceled()) throw e
            }
        }
    }
}
