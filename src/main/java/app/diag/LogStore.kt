/*
 * Bundles several unrelated roles in one class, chosen by which constructor built it: a daily log
 * writer that encodes each line with a rotated base64-style alphabet, a value decryptor built on
 * first use, an SQLite event inserter that splits large payloads into chunks, image header probing
 * over a rewindable file descriptor, drawable transcoding, image picking and preview for two
 * fragments, and a small synchronized key map. The three untyped fields context, holder and
 * payload change meaning per role. Each method casts them to the types its role's constructor
 * stored, so calling a method on an instance built for another role fails at the cast. The log
 * role needs openLogWriter before writeLogLine and closeLogWriter afterwards. The decryptor builds
 * its helper on the first decryptValue call and reuses it.
 */
package app.diag

import app.bitmap.BitmapHolder
import app.bitmap.ImageInput
import app.bitmap.PooledInputStream
import app.cache.CacheAccess
import app.check.Checks
import app.common.AgcResourceReader
import app.image2.StatusBarUtils as KeyboardUtils
import app.common.TrackerLog
import app.configmodule.ConfigProvider
import app.crypto.KeySpecParams
import app.crypto.TextCodec
import app.encode.BitmapBytesConverter
import app.engine.JobConfig
import app.engine.JobListener
import app.engine.ResourceHandle
import app.events.EventTransport
import app.events.PendingEvent
import app.events.TransportSink
import app.events.TransportTarget
import app.agc.Decryptor
import app.feedback.ClipImageListener
import app.imageload.DecodeOptions
import app.imageload.HeaderParser
import app.inject.ValueFactory
import app.log.LogEncoder
import app.log.LogFileFilter
import app.persistence.DatabaseFunction
import app.persistence.EventDatabase
import app.persistence.EventStorage
import app.pool.BitmapReusePool
import app.pool.BufferPool
import app.ui.handlers.AddObjImageCallback
import app.preview.FeedbackPreviewListener
import app.ui.handlers.ImageSelectController
import app.preview.PreviewImages
import app.preview.PreviewMode
import app.priority.PriorityCodes
import app.provide.InstanceHolder
import app.scheduling.ScheduleConfig
import app.scheduling.UploadScheduler
import app.sorting.KindComparator
import app.storemodule.StoreProvider
import app.tracker.SubjectOptions
import app.transcoder.GifBytesConverter
import app.transcoder.Transcoder
import app.transport.PayloadEncoding
import app.transport.PayloadTransformer
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.adapter.AddImageAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.NotificationAndSoundCustomFragment
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import com.telbevo.remember.ui.fragment.ReplyFeedbackFragment
import com.telbevo.remember.widget.ClipImageView
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class LogStore : ClipImageListener, Decryptor, ValueFactory, DatabaseFunction, ImageInput, Transcoder {
    /**
     * Role tag set by each constructor: 6 log writer, 7 decryptor, 5 device info, 13 header
     * probing, 9 job, 3 notification fragment, 0 the shared singleton. onAddImage and
     * onImageLoaded branch only on 2 versus any other value.
     */
    @JvmField
    val kind: Int
    /**
     * Per-role slot, for example a date format, a Context, a buffer pool, a set of encodings, an
     * event database or a listener, depending on the constructor.
     */
    @JvmField
    var context: Any? = null
    /**
     * Per-role slot, for example the log encoder, the resource name, the parser list, the
     * transport target or the device-info map.
     */
    @JvmField
    var holder: Any? = null
    /**
     * Per-role slot that also holds state created later or replaced: the open BufferedWriter, the
     * cached decryptor, the file-descriptor rewinder or the key map.
     */
    @JvmField
    var payload: Any? = null

    constructor() {
        kind = 6
        // yyyy-MM-dd
        context = SimpleDateFormat("yyyy-MM-dd")
        val encoder = LogEncoder()
        encoder.shift = 0
        val alphabet = CharArray(64)
        // 'l' has code 108, so the shift is 108 % 13 = 4. alphabet[0] is then BASE_ALPHABET[4],
        // and alphabet[60] wraps round to BASE_ALPHABET[0].
        encoder.shift = "lo"[0].code % 13
        // rotate the base alphabet by the shift
        for (i in 0 until 64) {
            alphabet[i] = LogEncoder.BASE_ALPHABET[(encoder.shift + i) % 64]
        }
        // writeLogLine reads this rotated table through holder, so decoding its output needs the
        // same rotation.
        encoder.alphabet = alphabet
        holder = encoder
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Decryptor role: name is passed to AgcResourceReader as the lookup name, and payload stays
     * null so that decryptValue builds its helper on first use.
     */
    constructor(context: Context, name: String) {
        kind = 7
        Log.d("AGC_FlexibleDecrypt","init");
        this.context = context
        holder = name
    }

    /**
     * Image-picking role. kind 2 means holder is an AddObjFragment and any other value a
     * ReplyFeedbackFragment, as onAddImage and onImageLoaded cast it.
     */
    constructor(fragment: BaseFragment<*>, adapter: AddImageAdapter, context: Context, kind: Int) {
        this.kind = kind
        holder = fragment
        payload = adapter
        this.context = context
    }

    /**
     * Device-info role: holder collects the four build properties through putDeviceInfo, which
     * drops empty ones, while payload and context start as empty maps.
     */
    constructor(options: SubjectOptions) {
        kind = 5
        payload = HashMap<Any, Any>()
        context = HashMap<Any, Any>()
        holder = HashMap<Any, Any>()
        putDeviceInfo("ot", "android-" + Build.VERSION.RELEASE)
        putDeviceInfo("ov", Build.DISPLAY)
        putDeviceInfo("dm", Build.MODEL)
        putDeviceInfo("df", Build.MANUFACTURER)
        TrackerLog.log("c", "Subject created successfully.")
    }

    /**
     * Lets any role's three slots be set directly. For example, transform expects context to be a
     * BitmapReusePool, holder a BitmapBytesConverter and payload a GifBytesConverter.
     */
    constructor(contextValue: Any?, holderValue: Any?, payloadValue: Any?, kind: Int) {
        this.kind = kind
        context = contextValue
        holder = holderValue
        payload = payloadValue
    }

    constructor(fragment: NotificationAndSoundCustomFragment, context: Context, payload: NotificationBean) {
        kind = 3
        holder = fragment
        this.context = context
        this.payload = payload
    }

    /**
     * Header-probing role: the rewinder lets each parser and decodeBitmap re-read the same
     * descriptor from its start. The checks reject a null pool or parser list before anything is
     * stored.
     */
    constructor(descriptor: ParcelFileDescriptor, list: ArrayList<*>, pool: BufferPool) {
        kind = 13
        Checks.notNull(pool, "Argument must not be null")
        context = pool
        Checks.notNull(list, "Argument must not be null")
        holder = list
        payload = ParcelFileDescriptorRewinder(descriptor)
    }

    constructor(job: JobConfig, cache: CacheAccess, listener: JobListener) {
        kind = 9
        payload = job
        holder = cache
        context = listener
    }

    /**
     * A BitmapDrawable is unwrapped and its bitmap rewrapped with the bitmap pool in context
     * before the bitmap converter in holder runs. A GifDrawable goes unchanged to the gif
     * converter in payload. Anything else, including a null drawable, returns null.
     */
    override fun transform(resource: ResourceHandle, options: DecodeOptions): ResourceHandle? {
        val drawable = resource.get() as Drawable?
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val bitmapResource = BitmapHolder.wrap(context as BitmapReusePool, bitmap)
            return (holder as BitmapBytesConverter).transform(bitmapResource, options)
        }
        if (drawable is GifDrawable) {
            return (payload as GifBytesConverter).transform(resource, options)
        }
        return null
    }

    @Synchronized
    fun getMiPushTdKey(): String? {
        // Returns an empty string when payload is null, when there is no mipush inner map, or when
        // anything throws, such as a td_key that is not a String. A mipush map without td_key
        // gives null.
        return if ((payload as HashMap<*, *>?) == null || TextUtils.isEmpty("mipush") || TextUtils.isEmpty("td_key")) {
            ""
        } else try {
            val map = (payload as HashMap<*, *>)["mipush"] as Map<*, *>?
            if (map != null) {
                map["td_key"] as String?
            } else {
                ""
            }
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * Rewinds the descriptor to its start before decoding, so earlier header probing cannot leave
     * it mid-file; no padding rect is requested.
     */
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeFileDescriptor((payload as ParcelFileDescriptorRewinder).rewindAndGet()
                .fileDescriptor, null, options)
    }

    /**
     * Runs with the open database passed in as o and returns the new events row id. It stores the
     * event's transport context, payload and metadata across four tables.
     */
    override fun applyTo(o: Any?): Any? {
        val database = o as SQLiteDatabase
        val store = context as EventDatabase
        // Current size is page_size times page_count. With 4096-byte pages and 2500 pages that is
        // 10,240,000 bytes, which is compared against maxStorageBytes.
        val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
        val size = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
        val limits = store.limits
        val result: Long
        // -1 when the database has reached its size limit
        if (size >= limits.maxStorageBytes) {
            result = -1L
        } else {
            val target = holder as TransportTarget
            // Reuses the transport_contexts row that matches this target and inserts one only when
            // none exists; a new row starts with next_request_ms 0.
            val existingId = EventDatabase.findContextId(database, target)
            val contextId: Long
            if (existingId != null) {
                contextId = existingId
            } else {
                val values = ContentValues()
                values.put("backend_name", target.backendName)
                values.put("priority", PriorityCodes.toValue(target.priority))
                values.put("next_request_ms", 0)
                val extras = target.extras
                if (extras != null) {
                    // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
                    values.put("extras", Base64.encodeToString(extras, 0))
                }
                contextId = database.insert("transport_contexts", null, values)
            }
            val event = payload as PendingEvent
            val eventPayload = event.payload
            val bytes = eventPayload.bytes
            val maxBlobSize = limits.maxBlobBytes
            // A payload exactly maxBlobBytes long still counts as inline. A non-inline event row
            // gets an empty payload, and its bytes go to event_payloads.
            val inline = bytes.size <= maxBlobSize
            val values = ContentValues()
            values.put("context_id", contextId)
            values.put("transport_name", event.transportName)
            values.put("timestamp_ms", event.eventMillis)
            values.put("uptime_ms", event.uptimeMillis)
            values.put("payload_encoding", eventPayload.encoding.name)
            values.put("code", event.code)
            values.put("num_attempts", 0)
            values.put("inline", inline)
            values.put("payload", if (inline) bytes else ByteArray(0))
            val eventId = database.insert("events", null, values)
            if (!inline) {
                // payloads too large for one row are split into chunks
                val chunkCount = Math.ceil(bytes.size.toDouble() / maxBlobSize).toInt()
                for (sequence in 1..chunkCount) {
                    val chunk = Arrays.copyOfRange(bytes, (sequence - 1) * maxBlobSize,
                            Math.min(sequence * maxBlobSize, bytes.size))
                    val chunkValues = ContentValues()
                    chunkValues.put("event_id", eventId)
                    chunkValues.put("sequence_num", sequence)
                    chunkValues.put("bytes", chunk)
                    database.insert("event_payloads", null, chunkValues)
                }
            }
            // Writes one event_metadata row per entry. Each key and value is cast to String, so a
            // non-string value throws.
            for (entry in Collections.unmodifiableMap(event.metadata).entries) {
                val metadataValues = ContentValues()
                metadataValues.put("event_id", eventId)
                metadataValues.put("name", entry.key as String)
                metadataValues.put("value", entry.value as String)
                database.insert("event_metadata", null, metadataValues)
            }
            result = eventId
        }
        return result
    }

    /**
     * Builds a new UploadScheduler on every call from the Context inside an InstanceHolder and
     * from the storage and schedule config the two providers return at that moment.
     */
    override fun get(): Any {
        val appContext = (context as InstanceHolder).instance as Context
        val store = (holder as StoreProvider).get() as EventStorage
        val config = (payload as ConfigProvider).get() as ScheduleConfig
        return UploadScheduler(appContext, store, config)
    }

    /**
     * context holds the supported encodings. An unsupported one throws IllegalArgumentException
     * naming it and the whole set. Otherwise a new EventTransport is built from the target in
     * holder, the requested encoding, the transformer and the sink in payload.
     */
    fun createDecoder(encoding: PayloadEncoding, transformer: PayloadTransformer): EventTransport {
        val set = context as Set<*>
        if (!set.contains(encoding)) {
            throw IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, set))
        }
        return EventTransport(holder as TransportTarget, encoding, transformer, payload as TransportSink)
    }

    /**
     * Creates the directory if needed, then opens today's file for appending and keeps the writer
     * in payload; a failed mkdirs throws IOException.
     */
    @Throws(IOException::class)
    fun openLogWriter(dirPath: String) {
        val file = File(dirPath)
        if (!file.exists()) {
            val dirRes = file.mkdirs()
            if (!dirRes) {
                throw IOException("create $dirPath dir failed!!!")
            }
        }
        // The name comes from today's date, so every call on the same day appends to the same
        // file.
        val date = (context as SimpleDateFormat).format(Date())
        val logFile = File(dirPath, "$date.log.txt")
        if (!logFile.exists()) {
            val newFileRes = logFile.createNewFile()
            // Pruning runs only when this call actually created the file, so at most once per new
            // daily file rather than on every open.
            if (newFileRes) {
                // after sorting, delete every log file beyond the first seven
                val files = file.listFiles(LogFileFilter(0))
                // With nine matching files, the two at indices 7 and 8 after sorting are deleted;
                // seven or fewer are left alone.
                if (files != null && files.size > 7) {
                    Arrays.sort(files, KindComparator(3))
                    for (i in 7 until files.size) {
                        files[i].delete()
                    }
                }
            } else {
                Log.e("EncryptionWriter", "create new file $date failed !!!")
            }
        }
        // FileWriter in append mode keeps the day's earlier lines. This writer is the state that
        // writeLogLine checks and closeLogWriter closes.
        payload = BufferedWriter(FileWriter(logFile, true))
    }

    /**
     * Asks each parser in list order, on a fresh stream from offset 0, for the orientation and
     * returns the first value other than -1. An empty list, or -1 from every parser, gives -1.
     * Streams draw buffers from the pool in context and are released in finally even when a parser
     * throws.
     */
    @Throws(IOException::class)
    override fun findFirstFrameIndex(): Int {
        val rewinder = payload as ParcelFileDescriptorRewinder
        val pool = context as BufferPool
        val list = holder as ArrayList<*>
        val size = list.size
        for (i in 0 until size) {
            val parser = list[i] as HeaderParser
            var stream: PooledInputStream? = null
            try {
                stream = PooledInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                val orientation = parser.getOrientation(stream, pool)
                if (orientation != -1) {
                    return orientation
                }
            } finally {
                stream?.release()
                // Rewinding again after each attempt leaves the descriptor at offset 0 for the
                // next parser or caller.
                rewinder.rewindAndGet()
            }
        }
        return -1
    }

    /**
     * Skips a null value and an empty key or value, so blank build fields never enter the map. A
     * null key with a non-null value throws at key!!.
     */
    fun putDeviceInfo(key: String?, value: String?) {
        if (value == null || key!!.isEmpty() || value.isEmpty()) {
            return
        }
        (holder as HashMap<String, String>)[key] = value
    }

    /**
     * Returns the decrypted form of the resource stored under key s. The helper that decrypts it
     * is built from resources on the first call.
     */
    override fun decryptValue(s: String): String? {
        // payload caches the helper: it is built only on the first call, and later calls go
        // straight to the decryption step.
        if ((payload as com.bumptech.glide.manager.li11lI1l_2?) == null) {
            val name = holder as String
            val appContext = context as Context
            var decryptor: com.bumptech.glide.manager.li11lI1l_2? = null
            // First path: reads the crypto_component resource, decodes it with TextCodec into
            // UTF-8 JSON and takes rx, ry, rz, salt, iterationCount and algorithm from it. A
            // missing key throws JSONException, which is logged and leaves decryptor null.
            val component = AgcResourceReader.read(appContext, name, "agc_plugin_", "crypto_component")
            if (component != null) {
                try {
                    val bytes: ByteArray? = TextCodec.decode(component)
                    val json = String(bytes!!, charset("utf-8"))
                    val obj = JSONObject(json)
                    val rx = obj.getString("rx")
                    val ry = obj.getString("ry")
                    val rz = obj.getString("rz")
                    val salt = obj.getString("salt")
                    val iterationCount = obj.getInt("iterationCount")
                    val algorithm = obj.getString("algorithm")
                    val params = KeySpecParams(iterationCount, rx, ry, rz, salt, algorithm)
                    decryptor = com.bumptech.glide.manager.li11lI1l_2(params)
                } catch (e: UnsupportedEncodingException) {
                    Log.e("AGC_FlexibleDecrypt", "FlexibleDecrypt exception: " + e.message);
                } catch (e: JSONException) {
                    Log.e("AGC_FlexibleDecrypt", "FlexibleDecrypt exception: " + e.message);
                } catch (e: IllegalArgumentException) {
                    Log.e("AGC_FlexibleDecrypt", "FlexibleDecrypt exception: " + e.message);
                }
            }
            // Storing null here, when the component is absent or unreadable, sends control into
            // the fallback below.
            payload = decryptor
        }
        // Fallback: the four key parts come from fixed resource names under the agc_ prefix, with
        // 5000 iterations and PBKDF2WithHmacSHA1. The result replaces the cache, so the fallback
        // is also built only once.
        if (payload == null) {
            Log.w("AGC_FlexibleDecrypt", "decrypt Flexible Decrypt error, use old instead");
            Log.d("AGC_FixedDecrypt","init");
            val name = holder as String
            val appContext = context as Context
            // agc_ rx
            val rx = AgcResourceReader.read(appContext, name, "agc_", "/AD91D45E3E72DB6989DDCB13287E75061FABCB933D886E6C6ABEF0939B577138")
            // agc_ ry
            val ry = AgcResourceReader.read(appContext, name, "agc_", "/B314B3BF013DF5AC4134E880AF3D2B7C9FFBE8F0305EAC1C898145E2BCF1F21C")
            // agc_ rz
            val rz = AgcResourceReader.read(appContext, name, "agc_", "/C767BD8FDF53E53D059BE95B09E2A71056F5F180AECC62836B287ACA5793421B")
            // agc_ salt
            val salt = AgcResourceReader.read(appContext, name, "agc_", "/DCB3E6D4C2CF80F30D89CDBC412C964DA8381BB84668769391FBCC3E329AD0FD")
            val params = KeySpecParams(5000, rx, ry, rz, salt, "PBKDF2WithHmacSHA1")
            payload = com.bumptech.glide.manager.li11lI1l_2(params)
        }
        val name = holder as String
        val appContext = context as Context
        // The encrypted value is read from the agc_plugin_ resources under key s and passed to the
        // cached helper's liiilil method.
        val decrypted = (payload as com.bumptech.glide.manager.li11lI1l_2).liiilil(AgcResourceReader.read(appContext, name, "agc_plugin_", s))
        return decrypted
    }

    /**
     * Starts image selection for whichever fragment holder contains. kind 2 uses AddObjFragment
     * with selector argument 0; any other kind uses ReplyFeedbackFragment with argument 1.
     */
    fun onAddImage() {
        when (kind) {
            2 -> {
                val fragment: BaseFragment<*> = holder as AddObjFragment
                // The keyboard is hidden and focus cleared first. If the fragment has no activity,
                // this step and the permission request are both skipped.
                fragment.baseActivity?.let {
                    KeyboardUtils.hideKeyboard(it, it.window)
                    it.currentFocus?.clearFocus()
                }
                fragment.baseActivity?.let {
                    // API level 33 and above request READ_MEDIA_IMAGES instead of
                    // READ_EXTERNAL_STORAGE; CAMERA is requested in both cases.
                    it.requestPermissions(
                        ImageSelectController(it, payload as AddImageAdapter, 0),
                        if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
                        else "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                    )
                }
            }
            else -> {
                val fragment: BaseFragment<*> = holder as ReplyFeedbackFragment
                fragment.baseActivity?.let {
                    KeyboardUtils.hideKeyboard(it, it.window)
                    it.currentFocus?.clearFocus()
                }
                fragment.baseActivity?.let {
                    it.requestPermissions(
                        ImageSelectController(it, payload as AddImageAdapter, 1),
                        if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
                        else "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                    )
                }
            }
        }
    }

    override fun onImageLoadStart() {
        // The adapter reports a click on its add tile through onImageLoadStart.
        onAddImage()

    }

    /**
     * Flushes, then closes the writer and clears payload, so later writeLogLine calls write
     * nothing until openLogWriter runs again. A second call sees null and does nothing.
     */
    @Throws(IOException::class)
    fun closeLogWriter() {
        val writer = payload as BufferedWriter?
        if (writer != null) {
            writer.flush()
            (payload as BufferedWriter).close()
            payload = null
        }
    }

    /**
     * Creates the outer map and the mipush inner map when needed, then stores key, null included,
     * under td_key. It shares the instance lock with getMiPushTdKey, so reads and writes of the
     * map never overlap.
     */
    @Synchronized
    fun setMiPushTdKey(key: String?) {
        if ((payload as HashMap<*, *>?) == null) {
            payload = HashMap<Any?, Any?>()
        }
        var map = (payload as HashMap<*, *>)["mipush"] as MutableMap<Any?, Any?>?
        if (map == null) {
            map = HashMap<Any?, Any?>()
        }
        map["td_key"] = key
        (payload as HashMap<Any?, Any?>)["mipush"] = map
    }

    /**
     * Same probing loop as findFirstFrameIndex, but each parser is asked for the image type. The
     * first answer other than UNKNOWN wins; an empty list, or UNKNOWN from every parser, gives
     * UNKNOWN.
     */
    @Throws(IOException::class)
    override fun findImageType(): ImageType {
        val rewinder = payload as ParcelFileDescriptorRewinder
        val pool = context as BufferPool
        val list = holder as ArrayList<*>
        val size = list.size
        for (i in 0 until size) {
            val parser = list[i] as HeaderParser
            var stream: PooledInputStream? = null
            try {
                stream = PooledInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                val type = parser.getType(stream)
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            } finally {
                stream?.release()
                rewinder.rewindAndGet()
            }
        }
        return ImageType.UNKNOWN
    }

    /**
     * Opens a selector-mode preview of the clicked image from path and passes its corner radii for
     * the transition; image must not be null. kind 2 links the transition to AddObjFragment
     * through AddObjImageCallback, any other kind to ReplyFeedbackFragment through
     * FeedbackPreviewListener, both with the adapter in payload.
     */
    override fun onImageLoaded(image: ClipImageView?, path: String) {
        when(kind) {
            2 -> {
                val addObjFragment = holder as AddObjFragment
                addObjFragment.baseActivity?.let {
                    val fragment: PreviewImagesFragment = PreviewImages.newInstance(path, image!!, image.radii, PreviewMode.SELECTOR)
                    fragment.transitionHost = AddObjImageCallback(
                        payload as AddImageAdapter,
                        addObjFragment,
                        image,
                        it
                    )
                    BaseActivity.attachFragment(it, fragment)
                }
            }
            else -> {
                val replyFeedbackFragment = holder as ReplyFeedbackFragment
                replyFeedbackFragment.baseActivity?.let {
                    val fragment: PreviewImagesFragment = PreviewImages.newInstance(path, image!!, image.radii, PreviewMode.SELECTOR)
                    fragment.transitionHost = FeedbackPreviewListener(
                        payload as AddImageAdapter,
                        replyFeedbackFragment,
                        image,
                        it
                    )
                    BaseActivity.attachFragment(it, fragment)
                }
            }
        }
    }

    /**
     * Does nothing while no writer is open. Otherwise it joins prefix and tag directly, with one
     * space before message, encodes the line's UTF-8 bytes and writes them followed by CRLF. The
     * output may stay buffered until closeLogWriter flushes it.
     */
    @Throws(IOException::class)
    fun writeLogLine(prefix: String, tag: String, message: String) {
        if ((payload as BufferedWriter?) != null) {
            val line = "$prefix$tag $message"
            val writer: Writer = (payload as BufferedWriter)
            val bytes = line.toByteArray()
            val encoder = holder as LogEncoder
            var encoded: String? = null
            // base64-style encoding with the encoder's rotated alphabet
            if (bytes.isNotEmpty()) {
                // Capacity is the exact output length: 5 bytes give (5+2)/3*4 = 8 characters.
                val builder = StringBuilder((bytes.size + 2) / 3 * 4)
                val length = bytes.size
                var i = 0
                while (i < length) {
                    val next = i + 1
                    // Each full group of three bytes becomes four indices in the base64 layout:
                    // the first byte's top six bits, its low bits joined with the second byte's
                    // top four, the second byte's low bits joined with the third byte's top two,
                    // then the third byte's remaining bits.
                    val first = bytes[i].toInt() and 0xff
                    val mask2 = LogEncoder.LOW2_MASK.code
                    val padding: String
                    // One byte left gives two characters plus ==, so 4 input bytes give 4 + 2 + 2
                    // = 8 characters.
                    if (next == length) {
                        builder.append(encoder.alphabet[first ushr 2])
                        builder.append(encoder.alphabet[(first and mask2) shl 4])
                        padding = "=="
                    } else {
                        val third = i + 2
                        val second = bytes[next].toInt() and 0xff
                        val mask4 = LogEncoder.LOW4_MASK.code
                        // Two bytes left give three characters plus =. For 5 bytes the loop emits
                        // 4 characters, then 3 and =, again 8 in all.
                        if (third != length) {
                            i += 3
                            val last = bytes[third].toInt() and 0xff
                            builder.append(encoder.alphabet[first ushr 2])
                            builder.append(encoder.alphabet[((first and mask2) shl 4) or (second ushr 4)])
                            builder.append(encoder.alphabet[((second and mask4) shl 2) or (last ushr 6)])
                            builder.append(encoder.alphabet[LogEncoder.LOW6_MASK.code and last])
                            continue
                        }
                        builder.append(encoder.alphabet[first ushr 2])
                        builder.append(encoder.alphabet[((first and mask2) shl 4) or (second ushr 4)])
                        builder.append(encoder.alphabet[(second and mask4) shl 2])
                        padding = "="
                    }
                    builder.append(padding)
                    // A padded group is always the last, so the loop stops here. Input that is an
                    // exact multiple of three exits through the while condition with no padding.
                    break
                }

                encoded = builder.toString()
            }

            writer.write(encoded)
            (payload as BufferedWriter).write("\r\n")
        }
    }

    companion object {

        @Volatile
        @JvmField
        var instance: LogStore? = null

        /**
         * Double-checked locking creates one kind-0 instance holding the first caller's context, a
         * main-looper Handler and an empty map, which getMiPushTdKey and setMiPushTdKey then use.
         * The context passed on later calls is ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): LogStore? {
            if (instance == null) {
                synchronized(LogStore::class.java) {
                    if (instance == null) {
                        instance = LogStore(0).apply {
                            this.context = context
                            this.holder = Handler(Looper.getMainLooper())
                            this.payload = HashMap<Any, Any>()
                        }
                    }
                }
            }
            return instance
        }
    }
}
