package http

/** The app's names for OkHttp's call, response and callback types. */
typealias NetCall = okhttp3.Call
/**
 * These are the OkHttp types themselves, so OkHttp APIs accept them directly.
 */
typealias NetResponse = okhttp3.Response
typealias ResponseCallback = okhttp3.Callback
