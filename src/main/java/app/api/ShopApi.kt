/*
 * Wraps backend endpoints as methods that build form parameters through RequestParams and pass
 * them, with a callback, to request. request takes its HttpClient from a lazy holder filled by
 * ApiFactory.clientFactory, prefixes the path with a base URL, and hands the client and request to
 * a RequestExecutor. Most methods take an AbstractDataHolder as the callback. A few supply their
 * own JsonResponseParser of BaseResp. The shared instance is created lazily through
 * ApiFactory.apiFactory.
 */
package app.api

import app.openapi.base.AbstractDataHolder
import app.ui.handlers.JsonResponseParser
import app.util2.hasUserCredentials
import com.telbevo.remember.app.RememberApplication
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.app.RememberApplication as AppContext
import app.image2.RequestParams
import http.HttpClient
import http.HttpRequest
import http.ResponseCallback
import okhttp3.FormBody
import model.RequestExecutor
import request.RequestBuilder
import app.image2.StringUtils as Utils

class ShopApi {

    /**
     * The factory runs on the first read of value in request, so constructing ShopApi builds no
     * HttpClient, and later requests from this instance reuse that one client.
     */
    val httpClient = lazy(ApiFactory.clientFactory)

    companion object {
        // The cast holds because kind 0 of ApiFactory returns a ShopApi, and the lazy delegate
        // builds it once, on first access.
        val instance: ShopApi by lazy { ApiFactory.apiFactory() as ShopApi }
    }

    /**
     * Because this lazy is never read, the defaultClientFactory branch does not run here.
     */
    init {
        // The default client holder is created but not kept.
        lazy(ApiFactory.defaultClientFactory)
    }

    /**
     * phone, email and token default to null and are still listed as name and value pairs;
     * RequestParams decides how null values are handled.
     */
    fun checkVerifyCode(phone: String? = null, email: String? = null, code: String, token: String? = null, type: Int, callback: AbstractDataHolder<*>) {
        request("/user/check-verify-code", RequestParams.buildParams(arrayOf("phone", phone, "email", email, "code", code, "token", token, "type", type),
            true), callback)
    }

    /**
     * Only goods_id and tags carry caller values, while images, name and categoryId are always
     * passed as null.
     */
    fun fastUpdateGoods(goodsId: Long, tags: String?, callback: AbstractDataHolder<*>) {
        request(
            "/goods/fast-update", RequestParams.buildParams(arrayOf("goods_id", goodsId, "images", null, "tags", tags, "name", null, "categoryId", null), true),
            callback
        )
    }

    /**
     * Some Kotlin names differ from the wire keys: min is sent as minute and notifyType as
     * notificationType.
     */
    fun updateNotification(notificationId: Long,
                           name: String? = null,
                           days: String? = null,
                           hour: Int? = null,
                           min: Int? = null,
                           alert: Int? = null,
                           notifyType: Int? = null,
                           enable: Int? = null,
                           callback: AbstractDataHolder<*>? = null
    ) {
        // With callback left null, a JsonResponseParser for BaseResp built with 12 receives the
        // reply, so callers may omit a callback.
        request(
            "/notification/update",
            RequestParams.buildParams(
                arrayOf(
                    "notificationId", notificationId,
                    "name", name,
                    "days", days,
                    "hour", hour,
                    "minute", min,
                    "alert", alert,
                    "notificationType", notifyType,
                    "enable", enable
                ), true
            ),
            callback ?: JsonResponseParser(BaseResp::class.java, 12)
        )
    }

    /**
     * A null filter is sent as 0, while null category and sort pass through unchanged; for
     * example, filter = null with page = 2 sends filter 0 and page 2.
     */
    fun listGoods(category: Long?, page: Int, sort: Int?, filter: Int?, callback: AbstractDataHolder<*>) {
        request("/goods/list", RequestParams.buildParams(arrayOf("category", category, "page", page, "sort", sort, "filter", (filter ?: 0)), true), callback)
    }

    /**
     * Takes no callback, and the reply goes to a JsonResponseParser for BaseResp built with 11.
     */
    fun markApp(m: String?, mm: String?) {
        request("/app/mark", RequestParams.buildParams(arrayOf("m", m, "mm", mm), true), JsonResponseParser(BaseResp::class.java, 11))
    }

    fun getGoodsDetail(goodsId: Long, callback: AbstractDataHolder<*>) {
        request("/goods/detail", RequestParams.buildParams(arrayOf("goods_id", goodsId), true), callback)
    }

    fun findGoodsByBarcode(barcode: String, callback: AbstractDataHolder<*>) {
        request("/goods/find/barcode", RequestParams.buildParams(arrayOf("barcode", barcode), true), callback)
    }

    fun unbindThird(type: Int, callback: AbstractDataHolder<*>) {
        request("/third/unbind", RequestParams.buildParams(arrayOf("type", type), true), callback)
    }

    /**
     * accessToken is sent under the snake-case key access_token, while loginType and openId keep
     * camel case.
     */
    fun bindThird(loginType: Int, callback: AbstractDataHolder<*>, accessToken: String?, openId: String?) {
        request("/third/bind", RequestParams.buildParams(arrayOf("loginType", loginType, "access_token", accessToken, "openId", openId), true), callback)
    }

    /**
     * Every endpoint method funnels through here, and callback is the only way results reach the
     * caller, since this method returns nothing.
     */
    fun request(url: String, params: FormBody, callback: ResponseCallback) {
        // The cast matches kind 1 of ApiFactory, which returns an HttpClient with the retry
        // interceptor.
        val client = httpClient.value as HttpClient
        val builder = RequestBuilder(6)
        // The base comes from the remember.backend system property, with a built-in default when
        // unset. url is appended with no separator, so each path starts with a slash, as in
        // /goods/list.
        builder.url(System.getProperty("remember.backend", "https://backend.example") + url)
        builder.params(params)
        val request = HttpRequest(builder)
        RequestExecutor(client, request).execute(callback)
    }

    /**
     * Endpoints without arguments send only the parameters from buildDefaultParams.
     */
    fun listNotifications(callback: AbstractDataHolder<*>) {
        request("/notification/list", RequestParams.buildDefaultParams(true), callback)
    }

    fun listGoodsTags(callback: AbstractDataHolder<*>) {
        request("/goods/tag", RequestParams.buildDefaultParams(true), callback)
    }

    fun getUserInfo(callback: AbstractDataHolder<*>) {
        request("/user/info", RequestParams.buildDefaultParams(true), callback)
    }

    fun getGoodsItemDetail(goodsId: Long, itemId: Long, callback: AbstractDataHolder<*>) {
        request("/goods/item/detail", RequestParams.buildParams(arrayOf("goodsId", goodsId, "itemId", itemId), true), callback)
    }

    /**
     * Unlike most methods, the callback comes second; phone is required while token may be null.
     */
    fun sendVerifyCode(
        type: Int, callback: AbstractDataHolder<*>, phone: String, token: String?
    ) {
        request("/user/v-code/send", RequestParams.buildParams(arrayOf("phone", phone, "type", type, "token", token), true), callback)
    }

    /**
     * The single itemId argument is sent under the plural key itemIds, next to diff.
     */
    fun countMultiItems(diff: Int, callback: AbstractDataHolder<*>, itemId: String?) {
        request("/goods/multi/item-count", RequestParams.buildParams(arrayOf("itemIds", itemId, "diff", diff), true), callback)
    }

    fun uploadReportToken(tk: String) {
        // The application instance is read before the credential check.
        RememberApplication.instance
        // AppContext is an import alias of RememberApplication, so the same instance is checked.
        // No request is made without user credentials or with a blank tk; otherwise tk goes out as
        // rpt.
        if (!hasUserCredentials(AppContext.instance) || Utils.isBlank(tk)) return
        // The reply goes to a JsonResponseParser for BaseResp built with 13, since this method
        // takes no callback.
        request("/user/upt", RequestParams.buildParams(arrayOf("rpt", tk), true), JsonResponseParser(BaseResp::class.java, 13))
    }

    fun listCategories(callback: AbstractDataHolder<*>) {
        request("/goods/category", RequestParams.buildDefaultParams(true), callback)
    }

    /**
     * Only payType and sku are sent, and the callback sits between them in the signature.
     */
    fun createOrder(payType: Int, callback: AbstractDataHolder<*>, sku: String) {
        request("/order/create", RequestParams.buildParams(arrayOf("payType", payType, "sku", sku), true), callback)
    }
}
