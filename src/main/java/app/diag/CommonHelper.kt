/*
 * Holds one class that fills several unrelated interface roles. It builds a Firelog encoder from a
 * component container, reads an ID string from a content provider, and picks between a primary and
 * a fallback device ID. It also has an empty digest update and a TreeSet constructor. The
 * companion object fetches a URL with optional query parameters and turns hex or text strings into
 * ByteString values.
 */
package app.diag

import android.content.Context
import android.database.Cursor
import android.net.Uri
import okio.ByteString
import charset.TextCharsets
import com.google.gson.internal.ObjectConstructor
import component.ComponentContainer
import component.ComponentRegistrar
import core.ComponentFactory
import deviceid.DeviceIdListener
import deviceid.DeviceIdResult
import deviceid.DeviceIdSource
import digest.DigestUpdater
import encoder.FirelogEncoder
import firelog.FirelogEvent
import firelog.FirelogEventBuilder
import firelog.GsonProvider
import hex.HexDigitParser
import marker.EventMarker
import registrar.FirelogRegistrar
import java.net.MalformedURLException
import java.net.URL
import java.security.MessageDigest
import java.util.TreeSet

class CommonHelper : ObjectConstructor<Any>, OaidReader, DeviceIdListener, FirelogRegistrar, DigestUpdater,
    ComponentRegistrar {

    override fun createFirelogEvents(
        container: ComponentContainer
    ): Any {
        // The container lookup is cast but not kept, so a result that is not an EventMarker throws
        // ClassCastException before any later step runs.
        container.get(EventMarker::class.java) as EventMarker

        synchronized(GsonProvider::class.java) {
            // Bits 1 and 2 together make 3, so the check holds; a cleared bit would add its
            // property name to the failure message.
            val flags = (1 or 2).toByte()
            check(flags.toInt() == 3) {
                val builder = StringBuilder()
                if ((flags.toInt() and 1) == 0) {
                    builder.append(" enableFirelog")
                }
                if ((flags.toInt() and 2) == 0) {
                    builder.append(" firelogEventType")
                }
                "Missing required properties:$builder"
            }
            val eventBuilder = FirelogEventBuilder()
            // The shared factory is created lazily while the GsonProvider class lock is held, so
            // concurrent callers never build two of them.
            synchronized(GsonProvider::class.java) {
                if (GsonProvider.factory == null) {
                    GsonProvider.factory = ComponentFactory(1)
                }
                GsonProvider.factory.create(eventBuilder) as FirelogEvent
            }
        }

        // A new FirelogEncoder is returned whatever the event creation above produced.
        return FirelogEncoder()
    }

    /**
     * Returns null when the context is null, when the query gives no cursor, or when the cursor
     * has no rows; otherwise it reads only the first row and closes the cursor first.
     */
    override fun `readOaid`(context: Context?): String? {
        var oaid: String? = null
        if (context == null) {
            return null
        }
        val parse = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid")
        val contentResolver = context.contentResolver
        val cursor: Cursor? = contentResolver.query(parse, null, null, null, null)
        if (cursor != null) {
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"))
            }
            cursor.close()
        }
        return oaid
    }

    /**
     * A nonzero primary ID sets status 1 and skips the fallback; otherwise a nonzero fallback sets
     * status -1; if both are 0, status keeps its default.
     */
    override fun `deviceIds`(context: Context, id: String, source: DeviceIdSource): DeviceIdResult =
        DeviceIdResult().apply {
            `primaryId` = source.readId(context, id, true)
            when {
                primaryId != 0 -> status = 1
                else -> {
                    fallbackId = source.readFallbackId(context, id)
                    if (fallbackId != 0) {
                        status = -1
                    }
                }
            }
        }

    override fun `updateDigest`(
        keyBytes: ByteArray, value: Any?, digest: MessageDigest
    ) {
    }

    /**
     * Each call returns a new, empty, naturally ordered TreeSet.
     */
    override fun construct(): Any {
        return TreeSet<Any>()
    }

    companion object {

        /**
         * Volatile makes a write to instance visible to other threads at once.
         */
        @Volatile
        @JvmField
        var instance: CommonHelper? = null

        /**
         * With null params the string is fetched unchanged; otherwise each param is appended in
         * list order as an encoded query parameter; URL() throws MalformedURLException for bad
         * input.
         */
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun generator(
            context: Context, str: String, params: ArrayList<QueryParam>?
        ): String {
            if (params == null) {
                return UrlFetcher.fetch(
                    context, URL(str)
                )
            }
            val build = Uri.parse(str).buildUpon()
            params.forEach {
                build.appendQueryParameter(it.key, it.value)
            }
            return UrlFetcher.fetch(
                context, URL(build.toString())
            )
        }

        @JvmStatic
        fun hexToBytes(hex: String): ByteString {
            // Odd-length input throws IllegalArgumentException; each output byte is the high digit
            // shifted left 4 plus the low digit, so digits 1 and 15 give 16 + 15 = 31.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                val d1 = HexDigitParser.digit(hex[i * 2]) shl 4
                val d2 = HexDigitParser.digit(hex[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun stringToBytes(s: String): ByteString {
            val result = ByteString(s.toByteArray(TextCharsets.DEFAULT))
            // The source string is stored on the result next to its encoded bytes.
            result.utf8String = s
            return result
        }
    }
}
