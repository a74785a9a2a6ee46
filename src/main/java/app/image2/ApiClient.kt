package app.image2

import app.api.ShopApi

/** The app's backend client (ShopApi), as the detail handlers reach it. */
object ApiClient {
    @JvmStatic
    fun client(): ShopApi = ShopApi.instance
}
