/*
 * Bundles several unrelated interface implementations behind one class: support queries handed to
 * SupportChecker, an interrupt check, a component factory, an executor supplier, a Gson map
 * constructor, and a bridge from java.util.logging levels to Android Log. The main path is
 * getOaid, which finds the running application by reflection and checks OaidCache for support. It
 * returns the ID cached on the updater while that entry is unexpired, and otherwise reads a fresh
 * value and expiry from a content provider. The companion holds a lazily created shared instance,
 * protocol-list encoding, level mapping and event-bundle logging.
 */
package oaid

import events.EventLogger
import buffer.ByteBuffer2
import http.HttpProtocol
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import app.archive.BundleFactory
import app.collections.DisplayUtilsKt
import app.image2.ReflectionHelper
import app.media.ExecutorHolder
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import goods.GoodsListUpdater
import goods.OaidCache
import components.ComponentContainer
import components.ComponentRegistrar
import services.ServiceDependency
import services.ServiceInstance
import support.DeviceIdSource
import support.SupportChecker
import logging.Logger
import deviceid.DeviceIdSupplier
import java.io.InterruptedIOException
import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.logging.Level

class OpenIdProvider : Logger, DeviceIdSource, DeviceIdSupplier, EventLogger, ComponentRegistrar, ObjectConstructor<Any> {

    override fun queryLocalSupport(context: Context, packageName: String): Int {
        return SupportChecker.queryLocalSupport(context, packageName)
    }

    override fun querySupport(context: Context, packageName: String, force: Boolean): Int {
        return SupportChecker.querySupport(context, packageName, force)
    }

    @Throws(InterruptedIOException::class)
    fun checkInterrupted() {
        // Thread.interrupted() clears the interrupt flag as it reads it, so after this throws, the
        // thread is no longer marked interrupted.
        if (Thread.interrupted()) {
            throw InterruptedIOException("thread interrupted")
        }
    }

    override fun createComponent(container: ComponentContainer): Any {
        // The cast throws ClassCastException if the container returns some other type for
        // ServiceDependency.
        val dependency = container.get(ServiceDependency::class.java) as ServiceDependency
        return ServiceInstance()
    }

    override fun get(): Any {
        // Each call creates a new single-thread executor, so callers do not share a worker thread.
        return ExecutorHolder(Executors.newSingleThreadExecutor(), 0)
    }

    override fun construct(): Any {
        // Each call returns a new, empty, insertion-ordered map.
        return LinkedTreeMap<Any, Any>(true)
    }

    override fun log(level: Level, str: String) {
        // Level.OFF suppresses the message; every other level is written under the EventBus tag.
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", str)
            return
        }
    }

    override fun log(level: Level, str: String, th: Throwable) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", str + "\n" + Log.getStackTraceString(th))
            return
        }
    }

    override fun getOaid(context: Context?): String? {
        if (context == null) {
            return null
        }
        // Resolve the current application through ActivityThread, caching the reflected method
        val application: Context?
        application = try {
            // The reflected currentApplication method is looked up once and kept in
            // ReflectionHelper.method, so later calls skip Class.forName. Any failure is logged
            // and treated as having no application.
            var mMethod = ReflectionHelper.method
            if (mMethod == null) {
                val cls = Class.forName("android.app.ActivityThread")
                mMethod = cls.getMethod("currentApplication")
                mMethod.isAccessible = true
                ReflectionHelper.method = mMethod
            }
            mMethod.invoke(null) as Context?
        } catch (e: Exception) {
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " +e.toString())
            null
        }

        if (application == null) {
            return null
        } else if (!OaidCache.getInstance().querySupport(application, false)) {
            return null
        }


        val oaidCache = OaidCache.getInstance()

        val applicationContext = context.applicationContext
        val goodsListUpdater = oaidCache.updater as GoodsListUpdater
        // Cached value is still valid until its expiry time
        if (goodsListUpdater.goodsId > System.currentTimeMillis()) {
        return goodsListUpdater.adapter as String?
        } else {
            var oaid_: String? = null
            if (oaidCache.querySupport(applicationContext, true)) {
                var cursor: Cursor? = null
                try {
                    // The updater's layout string is passed as the only selection argument;
                    // projection, selection and sort order are null.
                    cursor = applicationContext.getContentResolver().query(
                        Uri.parse("content://com.meizu.flyme.openidsdk/"), null, null, arrayOf(goodsListUpdater.layout as String), null)
                    if (cursor != null) {
                        val valueData =  OaidCache.readCursor(cursor as Cursor)
                        // The value and expiry are stored on the updater before the code is
                        // checked, so a result with a code other than 1000 is still cached and
                        // returned.
                        oaid_ = valueData.value  as String?
                        goodsListUpdater.adapter = oaid_
                        goodsListUpdater.goodsId = valueData.expired
                        if (valueData.code != 1000) {
                            // For a code other than 1000, preferences are reloaded and support is
                            // queried again, but the value read above is returned either way.
                            oaidCache.loadPreferences(applicationContext)
                            if (!oaidCache.querySupport(applicationContext, false)) {
                              oaidCache.querySupport(applicationContext, true).toString()
                            }
                        }
                        return oaid_
                    } else if (oaidCache.querySupport(applicationContext, false)) {
                        oaidCache.querySupport(applicationContext, true).toString()
                    }
                } catch (exceptionE: Exception) {
                    // Exceptions are swallowed. The method then falls through to return oaid_,
                    // which is null unless it was assigned before the failure.
                    exceptionE.message
                } finally {
                    // The finally block runs on every path, including the early return with the
                    // fresh value, so the cursor is always closed.
                    if (cursor != null) {
                        cursor.close()
                    }
                }
            }
            return oaid_
        }
    }

    companion object {

        var instance: OpenIdProvider? = null

        @JvmName("isDalvik")
        fun isDalvik(): Boolean {
            // True only when the java.vm.name system property is exactly "Dalvik".
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        fun toProtocolNames(protocols: List<HttpProtocol>): ArrayList<String> {
            val list: ArrayList<HttpProtocol> = ArrayList()
            for (next in protocols) {
                // HTTP_1_0 is dropped. For example, a list of [HTTP_1_0, p] yields just p's
                // protocol string.
                if (next != HttpProtocol.HTTP_1_0) {
                    list.add(next)
                }
            }
            val list2 = ArrayList<String>(DisplayUtilsKt.sizeOrDefault(list))
            for (protocol in list) {
                list2.add(protocol.protocol)
            }
            return list2
        }

        fun encodeProtocols(protocols: List<HttpProtocol>): ByteArray {
            val byteBuffer2 = ByteBuffer2()
            for (protocol in toProtocolNames(protocols)) {
                // Each name is written as its length followed by its text. The length is
                // String.length, a character count, so a name like "h2" gives writeInt(2) and then
                // "h2".
                byteBuffer2.writeInt(protocol.length)
                byteBuffer2.writeString(protocol)
            }
            return byteBuffer2.toByteArray(byteBuffer2.size)
        }

        @Synchronized
        fun getInstance(): OpenIdProvider? {
            if (instance == null) {
                instance = OpenIdProvider()
            }
            return instance
        }

        fun toAndroidPriority(level: Level): Int {
            // The thresholds follow the standard JDK values. FINER (400) maps to VERBOSE and
            // CONFIG (700) to DEBUG. INFO (800) maps to INFO, WARNING (900) to WARN, and SEVERE
            // (1000) or higher to ERROR.
            val intValue = level.intValue()
            if (intValue < 800) {
                return if (intValue < 500) {
                    android.util.Log.VERBOSE
                } else {
                    android.util.Log.DEBUG
                }
            } else if (intValue < 900) {
                return android.util.Log.INFO
            } else if (intValue < 1000) {
                return android.util.Log.WARN
            } else {
                return android.util.Log.ERROR
            }
        }

        fun logOther(appKey: String, value: String, arg: String) {
        // The bundle is built from fixed positional values around appKey, value and arg, and is
        // logged under "YOUR_APP_ID" with the flag set to false.
        val bundle =  BundleFactory.createBundle( appKey,  "1",  value,  "2",  "YOUR_APP_ID",  arg, "",  "0", "0",  "",  "",  "")
        EventReporter.getLogger().logBundle(bundle, "YOUR_APP_ID", false)
        }

        fun logEvent(key: String, eventTitle: String, type: String) {
            // This differs from logOther in three ways: "7" takes the third slot, the event title
            // is both a field and the logging key, and the flag passed is true.
            val bundle =  BundleFactory.createBundle( key,  "1",  "7",  "2",  eventTitle,type, "",  "",  "",  "", "",  "")
            EventReporter.getLogger().logBundle(bundle, eventTitle, true)
        }
    }
}
