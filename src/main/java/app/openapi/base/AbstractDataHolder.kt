/*
 * Holds one shared `value` whose meaning depends on `kind` and the constructor used. It can be a
 * map for per-key lazy creation, a linked list for poll-or-create, a deque capped at 20 for
 * recycling, a response class for Gson parsing, or an access token for request parameters. Network
 * callbacks read the body or error and post a runnable to the main looper. `parseResponse` decodes
 * a body into a `BaseResp` and routes it to the success or error hooks or to EventBus, then calls
 * `onFinish`. The companion keeps static `pf` fields read by `getBaseParams` and builds a wrapper
 * intent for AssistActivity.
 */
package app.openapi.base

import adapter.Adapter
import adapter.AdapterFactory
import adapter.AdapterProvider
import adapter.AdapterSource
import adapter.SourceAdapter

import auth.AccessTokenInfo

import org.greenrobot.eventbus.EventBus

import app.util2.Defaults

import device.DeviceInfo
import device.SdkEnv

import entries.ValueEntry

import event.LoginExpiredEvent
import events.ToastEvent

import handlers.CallbackRunnable
import handlers.DispatchRunnable

import http.NetCall
import http.NetResponse
import http.ResponseCallback

import resp.RespCode

import sdklog.SdkLog

import text.CharTable

import values.ValueHolder

import android.app.PendingIntent
import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.telbevo.remember.net.data.BaseResp
import com.tencent.connect.common.AssistActivity

import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedList

abstract class AbstractDataHolder<T : BaseResp?> : AdapterFactory, ValueHolder, ResponseCallback {

    companion object {
        /**
         * These static fields are shared by all instances; `getBaseParams` combines them into the
         * `pf` parameter only when `pfDesktopEnabled` is true.
         */
        @JvmField
        var pfModel: String? = null
        @JvmField
        var pfChannel: String? = null
        @JvmField
        var pfDesktopEnabled = false
        @JvmField
        var pfVersion: String? = null

        @JvmStatic
        fun setActivityIntent(activity: FragmentActivity, intent: Intent): Intent {
            val newIntent = Intent(activity.applicationContext, AssistActivity::class.java)
            newIntent.putExtra("is_login", true)

            try {
                // Only a missing ClipData is replaced; an existing one is left as it is.
                if (intent.clipData == null) {
                    intent.clipData = ClipData.newPlainText(null, null)
                }
                // strip any URI permission grants from the forwarded intent
                intent.flags = intent.flags and (
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                ).inv()
            } catch (e: Throwable) {
                SdkLog.error("openSDK_LOG.BaseApi", "setActivityIntent security catch exception", e)
            }

            newIntent.putExtra("key_request_orientation", activity.requestedOrientation)
            newIntent.putExtra("openSDK_LOG.AssistActivity.ExtraIntent", intent)
            try {
                SdkLog.info("openSDK_LOG.BaseApi", "setActivityIntent requestCode: 11101")
                // The PendingIntent wraps the intent after the mask above, so the removed URI
                // grant flags are not carried into it.
                val pending = PendingIntent.getActivity(activity, 11101, intent, 1140850688)
                newIntent.putExtra("key_extra_pending_intent", pending)
            } catch (e: Throwable) {
                SdkLog.error("openSDK_LOG.BaseApi", "setActivityIntent create pendingIntent exception", e)
            }
            return newIntent
        }
    }

    /**
     * Set once by a constructor and read only by `toString`, where 3 is the one kind that prints
     * the contents.
     */
    private val kind: Int

    @JvmField
    var value: Any? = null

    // kind selects the container kept in value
    constructor(index: Int) {
        kind = index
        // For example, index 4 gives an empty HashMap for `getOrCreate` and 5 a LinkedList for
        // `pollOrCreate`. Index 1 leaves value null, and any other number, such as 3, gets an
        // ArrayDeque with an initial capacity of 20.
        when (index) {
            1 -> {}
            4 -> value = HashMap<Any, Any>()
            5 -> value = LinkedList<Any>()
            else -> {
                val chars = CharTable.chars
                value = ArrayDeque<Any>(20)
            }
        }
    }

    /**
     * Stores any object under a caller-chosen kind, such as an AccessTokenInfo read by
     * `getBaseParams` or a list read by `getList` and `toString`.
     */
    constructor(o: Any?, i: Int) {
        kind = i
        value = o
    }

    /**
     * Kind 6 holds the class that `parseResponse` uses as the Gson target type.
     */
    constructor(clz: Class<*>) {
        kind = 6
        value = clz
    }

    /**
     * These hooks default to identity, null and null; subclasses override them to shape polled
     * items and to create missing entries.
     */
    open fun convert(obj: Any?): Any? = obj

    open fun createDefault(): Any? = null

    open fun createValue(key: Any?): Any? = null

    override fun isEmpty2(): Boolean {
        val arrayList = value as List<*>
        // For example, a list holding one fixed ValueEntry counts as empty, while a list of a
        // fixed entry plus any other entry does not.
        return if (arrayList.isEmpty() || (arrayList.size == 1 && (arrayList[0] as ValueEntry).isFixed())) true else false
    }

    override fun newAdapter(provider: AdapterProvider?): Adapter {
        val list = value
        return SourceAdapter(list as AdapterSource, 2)
    }

    open fun parseResponse(str: String) {
        // Empty input skips parsing and calls `onErrorMessage` and then `onErrorCode` with code
        // -1.
        if (str.isEmpty()) {
            onErrorMessage("")
            onErrorCode("", -1)
        } else {
            try {
                val defaults = Defaults.apiClient
                val gson = defaults.value as Gson
                // A null value falls back to BaseResp itself as the target class.
                val clz = value as Class<*>? ?: BaseResp::class.java
                val baseResp = gson.fromJson<Any>(str, clz) as BaseResp
                // A true state goes to `onSuccess`. Codes -10001 and -10018 only post an event, so
                // the error hooks are not called for them.
                if (baseResp.state) {
                    @Suppress("UNCHECKED_CAST")
                    onSuccess(baseResp as T)
                } else {
                    val respCodes = RespCode.values()
                    if (baseResp.code == -10001) {
                        EventBus.getDefault()
                            .post(
                                LoginExpiredEvent()
                            )
                    } else if (baseResp.code == -10018) {
                        EventBus.getDefault()
                            .post(
                                ToastEvent("")
                            )
                    } else {
                        onErrorCode(baseResp.msg, baseResp.code)
                        onErrorMessage(baseResp.msg)
                    }
                }
            } catch (e: JsonSyntaxException) {
                // A JSON syntax error calls only `onErrorMessage`; `onErrorCode` is not called for
                // it.
                com.bumptech.glide.IlilIIi1_2.iIi1I11l("Net JsonSyntax Error\n数据序列化错误:" + e.localizedMessage)
                onErrorMessage("")
            }
        }
        // Runs after the empty, success, error and JSON-error branches alike.
        onFinish()
    }

    open fun onSuccess(baseResp: T) {}

    open fun onErrorMessage(msg: String) {}

    open fun onErrorCode(msg: String, code: Int) {}

    fun getOrCreate(key: Any?): Any? {
        var hashMap = value as HashMap<Any?, Any?>
        // The lock on the map makes checking and inserting one step, so concurrent callers for one
        // key trigger a single `createValue`. `containsKey` is used so that a key cached with a
        // null value is not created again.
        synchronized(hashMap) {
            val hashMap = value as HashMap<Any?, Any?>
            val containsKey = hashMap.containsKey(key)
            val result = if (containsKey) {
                hashMap[key]
            } else {
                val newValue = createValue(key)
                hashMap[key] = newValue
                newValue
            }
            return result
        }
    }

    open fun onFinish() {}

    @Throws(IOException::class)
    override fun onResponse(
        call: NetCall,
        response: NetResponse
    ) {
        // The body is read on the callback thread, and only the resulting string, null when there
        // is no body, is posted to the main looper.
        val bodyStr = response.body?.string()
        Handler(
            Looper.getMainLooper()
        ).post(
            DispatchRunnable(
                18,
                bodyStr,
                this
            )
        )
    }

    fun recycle(item: PooledItem?) {
        val list = value as ArrayDeque<Any?>
        // The pool keeps at most 20 items; an item offered when 20 are already stored is dropped.
        if (list.size < 20) {
            list.offer(item)
        }
    }

    fun pollOrCreate(): Any? {
        var arrayList = value as LinkedList<Any?>
        // An empty list yields `createDefault()`; otherwise the head is removed and passed through
        // `convert`.
        return if (arrayList.size == 0) {
            createDefault()
        } else {
            convert(arrayList.poll())
        }
    }

    fun getBaseParams(): Bundle {
        val bundle = Bundle()
        bundle.putString("format", "json")
        bundle.putString("status_os", Build.VERSION.RELEASE)
        bundle.putString("status_machine", SdkEnv.encode(DeviceInfo.defaultInfo.value as String?))
        bundle.putString("status_version", Build.VERSION.SDK)
        bundle.putString("sdkv", "3.5.16.lite")
        bundle.putString("sdkp", "a")
        // Token fields are added only when an access token exists and the current time is before
        // `expiresAt`; an expired token is left out without any error.
        val token = value as AccessTokenInfo?
        if (token != null && token.accessToken as String? != null) {
            if (System.currentTimeMillis() < token.expiresAt) {
                bundle.putString("access_token", token.accessToken as String)
                bundle.putString("oauth_consumer_key", "YOUR_QQ_APP_ID")
                bundle.putString("openid", token.openId as String?)
            }
        }
        val prefs = SdkEnv.context.getSharedPreferences("pfStore", 0)
        // For example, version "1", model "m" and channel "c" give "desktop_m_qq-1-android-m-c".
        // Otherwise the stored "pf" preference is used, defaulting to "openmobile_android".
        if (pfDesktopEnabled) {
            bundle.putString("pf", "desktop_m_qq-$pfVersion-android-$pfModel-$pfChannel")
        } else {
            val pf = prefs.getString("pf", "openmobile_android")
            bundle.putString("pf", pf)
        }
        return bundle
    }

    override fun getList(): MutableList<Any> {
        return value as MutableList<Any>
    }

    override fun onFailure(call: NetCall, e: IOException) {
        val tag = call.request().url
        val msg = e.localizedMessage
        // Logs the request URL and the failure message, then posts CallbackRunnable with 25 to the
        // main looper rather than calling the error hooks directly.
        com.bumptech.glide.IlilIIi1_2.iIi1I11l("Call:$tag\nRequestFailed:$msg")

        Handler(
            Looper.getMainLooper()
        ).post(
            CallbackRunnable(
                this,
                25
            )
        )
    }

    override fun toString(): String {
        // Only kind 3 prints "values=[...]", and an empty list gives an empty string; every other
        // kind uses the default `toString`.
        when (kind) {
            3 -> {
            }
            else -> return super.toString()
        }
        val sb = StringBuilder()
        val list = value as MutableList<Any>
        if (list.isNotEmpty()) {
            sb.append("values=")
            sb.append(Arrays.toString(list.toTypedArray()))
        }
        return sb.toString()
    }
}
