/*
 * Wraps one untyped value and implements several interfaces on it, with each method casting value
 * to the one type it needs. headers and removeHeader treat it as an ArrayList of alternating name
 * and value strings. onToggled treats it as a NotificationBean, construct as a Constructor, get as
 * a ConfigManager, newDecoder as ReflectionUtils, and the read and skip methods as an InputStream.
 * The constructor used decides which of these methods can run, since a cast that does not match
 * the stored object throws.
 */
package app.wrapper

import android.os.Parcel
import app.ui.animation.ToggleListener
import app.api.ShopApi
import com.google.gson.internal.ObjectConstructor
import com.telbevo.remember.net.data.NotificationBean
import component.Flags
import component.Settings
import component.Wrapper
import component.ConfigManager
import decoders.DecoderImpl
import decoding.Decoder
import decoding.HeaderProvider
import decoding.TypeInfo
import diag.ReflectionUtilsKt
import holder.ConfigHolder
import http.Headers
import pool.BufferPool
import reader.EndOfInputException
import reflect.ReflectionUtils
import source.ValueSource
import tasks.Task
import view.SlideView
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class ValueWrapper(var value: Any?) : ToggleListener, HeaderProvider, ObjectConstructor<Any?>, ValueSource, SlideView {

    /**
     * Type 3 stores ReflectionUtils(8), 6 stores liiilil(2) and 7 stores an empty HashMap. Any
     * other number stores an ArrayList with capacity 20, the form headers and removeHeader expect.
     */
    constructor(type: Int) : this(
        when (type) {
            3 -> ReflectionUtils(8)
            6 -> com.google.gson.internal.liiilil(2)
            7 -> {
                val map = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
                map
            }
            else -> ArrayList<Any?>(20)
        }
    )

    constructor() : this(null)

    /**
     * Works only when value is the type 6 object; it passes null to setResult on the Task held in
     * its I1iii field.
     */
    fun finishTask() {
        ((value as com.google.gson.internal.liiilil).I1iii as Task).setResult(null)
    }

    /**
     * Each read copies the list into a new array, so later changes from removeHeader do not reach
     * Headers objects built earlier.
     */
    val headers: Headers
        get() = Headers(
            (value as ArrayList<String>).toTypedArray()
        )

    @Override
    override fun onToggled(enabled: Boolean) {
        val instance = ShopApi.instance
        // Sends only the notification id and the toggle state (1 for enabled, 0 for disabled) and
        // leaves every other argument null.
        ShopApi.instance.updateNotification(
            (value as NotificationBean).id,
            null,
            null,
            null,
            null,
            null, null,
            if (enabled) 1 else 0, null
        )
    }

    @Override
    override fun construct(): Any? {
        val constructor = value as Constructor<*>
        // Each reflective failure becomes a RuntimeException that names the constructor.
        return try {
            constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionUtilsKt.constructorToString(constructor) + "' with no args", e
            )
        } catch (e2: InvocationTargetException) {
            // The constructor's own exception is unwrapped from InvocationTargetException and used
            // as the cause.
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionUtilsKt.constructorToString(constructor) + "' with no args",
                e2.cause
            )
        } catch (e3: IllegalAccessException) {
            val accessor = ReflectionUtilsKt.accessor
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e3
            )
        }
    }

    @Override
    override fun get(): Any {
        // Each call builds a new Wrapper with its own BufferPool and ConfigHolder of size 8,
        // default flags and the current settings, which may be null.
        return Wrapper(
            BufferPool(8),
            ConfigHolder(8),
            Flags.DEFAULT,
            (value as ConfigManager).get() as Settings?
        )
    }

    @Override
    override fun newDecoder(typeInfo: TypeInfo): Decoder {
        // The decoder depends only on the wrapped ReflectionUtils; typeInfo does not affect it.
        return DecoderImpl(value as ReflectionUtils)
    }

    @Override
    @Throws(IOException::class)
    override fun readByte(): Short {
        // InputStream.read returns 0 to 255, or -1 at end of stream. The -1 is turned into
        // EndOfInputException, so callers only ever get a byte value.
        val read = (value as InputStream).read()
        if (read == -1) {
            throw EndOfInputException()
        }
        return read.toShort()
    }

    @Override
    @Throws(IOException::class)
    override fun readShort(): Int {
        // Kotlin evaluates the first readByte first, so the first byte is the high byte: bytes
        // 0x12, 0x34 give 0x1234 (4660). The result stays within 0 to 65535.
        return (readByte().toInt() shl 8) or (readByte().toInt() shl 0)
    }

    @Override
    @Throws(IOException::class)
    override fun readFully(b: ByteArray, len: Int): Int {
        var bytesRead = 0
        var read = 0
        // A single read may return fewer bytes than requested, so the loop keeps reading into the
        // remaining part of b.
        while (bytesRead < len) {
            read = (value as InputStream).read(b, bytesRead, len - bytesRead)
            if (read == -1) break
            bytesRead += read
        }
        // Throws only when end of stream is hit before any byte is read. For example, len 10 with
        // 4 bytes left returns 4, and len 0 returns 0 without reading.
        if (bytesRead == 0 && read == -1) {
            throw EndOfInputException()
        }
        return bytesRead
    }

    @Override
    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        // A negative count skips nothing and returns 0.
        if (n < 0) {
            return 0
        }
        var remaining = n
        while (remaining > 0) {
            val skipped = (value as InputStream).skip(remaining)
            // InputStream.skip may return 0 before the end, so reading one byte tells a stall
            // apart from the end of the stream.
            if (skipped > 0) {
                remaining -= skipped
            } else {
                val read = (value as InputStream).read()
                if (read == -1) {
                    break
                } else {
                    remaining--
                }
            }
        }
        // Returns the number of bytes actually skipped: for n = 100 with 30 bytes left, 30.
        return n - remaining
    }

    // Entries are stored as name/value pairs, so a match removes both.
    fun removeHeader(str: String) {
        var i2 = 0
        while (i2 < (value as ArrayList<String?>).size) {
            // Only even indexes, the names, are compared, and the match ignores case.
            if (str.equals((value as ArrayList<String?>)[i2], ignoreCase = true)) {
                (value as ArrayList<String?>).removeAt(i2)
                (value as ArrayList<String?>).removeAt(i2)
                // Going back 2 makes the next pass check this same index again, since the
                // following pair has moved into it. For example, removing "a" from [A, 1, a, 2]
                // clears both pairs.
                i2 -= 2
            }
            i2 += 2
        }
    }
}
