/*
 * Serves as one object that plays many roles: `kind` is fixed at construction, and the two untyped
 * slots `target` and `payload` are cast to a different type by each method. Its roles include a
 * store query that loads a batch of events and merges their metadata, and a flow wrapper. Others
 * fan failures out to listeners, run a delayed step queue, look up transport backend classes from
 * service metadata, give haptic feedback on slider changes, parse a binary header, and handle
 * several UI callbacks. No method checks what the slots hold, so each must only be called on an
 * instance whose slots were filled with the types it casts to. A lazily created shared instance is
 * returned by getInstance, which rebinds its payload on every call.
 */
package app.diag

import app.api.StatusException
import app.archive.ArchiveReader
import app.archive.ChannelId
import app.archive.DelayedRunnable
import app.feedback.ClipImageListener
import app.feedback.NotificationHandler
import app.flow.DataCollector
import app.flow.DataFlow
import app.flow.TrackingCollector
import app.functions.ValueTransform
import app.image.SizedHeaderListener
import app.toast.ToastMessenger as Toaster
import app.media.DrawableResource
import app.metadata.MetadataCollector
import app.options.DecodeOptions
import app.slide.TimeSelectSlideView
import app.store.EventMetadataEntry
import app.store.LocalEventStore
import app.store.StoreFunction
import app.store.StoredEvent
import app.tasks.PendingSource
import app.tasks.TaskSource
import app.image2.StringUtils
import app.toast.ToastMessenger
import app.transport.DeliveryContext
import app.ui.handlers.ImagePreviewHelper
import app.ui.handlers.createPreviewFragmentWithDefaults
import app.userinfo.SlideValueListener
import app.util2.HapticEffect
import app.util2.getLocalizedString
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.common.api.Status
import com.telbevo.remember.R
import com.telbevo.remember.databinding.AddObjFragmentBinding
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.adapter.AddImageAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.ScanResultFragment
import com.telbevo.remember.ui.fragment.SelectNotificationFragment
import com.telbevo.remember.ui.fragment.UserInfoFragment
import com.telbevo.remember.widget.ClipImageView
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.database.sqlite.SQLiteDatabase
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.BaseBundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import androidx.collection.ArrayMap
import java.io.ByteArrayInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.net.ProtocolException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.Properties
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

/**
 * Primary constructor stores the slots as given. `kind` never changes, while `target` and
 * `payload` stay mutable and are reassigned later by getInstance, getBackend and parseProperties.
 */
class FragmentResultListener(@JvmField val kind: Int, @JvmField var target: Any?, @JvmField var payload: Any?) :
    DataFlow,
    NotificationHandler,
    ClipImageListener,
    SlideValueListener,
    StoreFunction
{

    companion object {

        /**
         * Volatile so that the unlocked first null check in getInstance sees an instance fully
         * published by the write inside the lock.
         */
        @JvmField
        @Volatile
        var instance: FragmentResultListener? = null

        /**
         * Decodes the source through ImageDecoder with a header listener built from the requested
         * size. Any result that is not an AnimatedImageDrawable becomes an IOException instead of
         * being returned.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedImage(
            source: ImageDecoder.Source,
            requestedWidth: Int,
            requestedHeight: Int,
            options: DecodeOptions
        ): DrawableResource {
            val drawable: Drawable = ImageDecoder.decodeDrawable(
                source,
                SizedHeaderListener(requestedWidth, requestedHeight, options)
            )

            if (drawable is AnimatedImageDrawable) {
                val animatedDrawable = drawable
                return DrawableResource(animatedDrawable, 2)
            } else {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
        }

        /**
         * Uses double-checked locking: the outer check skips the lock once the instance exists,
         * and the inner check stops two threads that both saw null from each building one. The
         * shared instance is built with kind 0, which takes the queue branch of the context
         * constructor.
         */
        @JvmStatic
        fun getInstance(context: Context): FragmentResultListener {
            if (FragmentResultListener.instance == null) {
                synchronized(FragmentResultListener::class.java) {
                    if (FragmentResultListener.instance == null) {
                        FragmentResultListener.instance = FragmentResultListener(context, 0)
                    }
                }
            }

            // Payload is overwritten on every call, so the shared instance holds whichever context
            // asked last, and callers on different threads can see each other's context.
            FragmentResultListener.instance!!.payload = context
            return FragmentResultListener.instance!!
        }
    }

    // Kind 2 gets an AtomicReference and an ArrayMap. Kind 12 gets two synchronized weak-key maps,
    // the shape notifyListeners copies under lock. Other kinds leave both slots null.
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            2 -> {
                target = AtomicReference<Any?>()
                payload = ArrayMap<Any?, Any?>()
            }

            12 -> {
                // The synchronized wrapper is the same object notifyListeners locks on when it
                // copies the map; weak keys let entries disappear once a key is no longer
                // referenced elsewhere.
                target = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                payload = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }

            else -> {
            }
        }
    }

    // Payload holds the context. Kind 8 leaves target null, which is the state that makes
    // getBackend run its metadata scan. Every other kind makes target a step queue seeded with a
    // StartStep and schedules it immediately.
    constructor(context: Context, kind: Int) : this(kind, null, context) {
        when (kind) {
            8 -> {
            }

            else -> {
                val queue = ConcurrentLinkedQueue<Any>()
                target = queue
                queue.add(StartStep(this))
                // This must come after the add, because scheduleNext posts nothing while the queue
                // is empty.
                scheduleNext(0L)
            }
        }
    }

    // Kind 6 keeps the fragment in target and the context in payload, matching the two accessors
    // below.
    constructor(context: Context, fragment: UserInfoFragment) : this(6, fragment, context)

    // Kind 6 (the user-info popup) reads its context and fragment under these names.
    val context: Any? get() = payload

    val fragment: Any? get() = target

    // Expects target to be the AddObjFragment being edited and payload the
    // SelectNotificationFragment picker. The chosen id is stored before the picker is closed and
    // the label is changed.
    override fun onNotificationClick(bean: NotificationBean) {
        // 선택된 알림 ID를 설정
        val fragment = target as AddObjFragment
        fragment.notificationId = bean.id
        // When baseActivity is null the back press is skipped, but the id and the label are still
        // set.
        val activity = (payload as SelectNotificationFragment).baseActivity
        activity?.onBackPressed()
        // 텍스트를 알림 이름으로 변경
        (fragment.binding as AddObjFragmentBinding).imageLabel.text = bean.name
    }

    override fun onImageLoadStart() {
    }

    // Returns false for every notification, so none passes this filter.
    override fun shouldShowNotification(notification: NotificationBean): Boolean {
        return false
    }

    // Runs inside an open database with target as the LocalEventStore and payload as the
    // DeliveryContext. It loads one batch of the context's events, reads the metadata for all of
    // them in a single query, and then rebuilds each event that has metadata.
    override fun apply(obj: Any?): Any? {
        val database = obj as SQLiteDatabase
        val encoding = LocalEventStore.protoEncoding
        val store = target as LocalEventStore
        val events: ArrayList<StoredEvent> = ArrayList()
        val transportContext = payload as DeliveryContext
        val contextId = LocalEventStore.getContextId(database, transportContext)
        // With no stored context id no events are read, so the list stays empty and the merge loop
        // below has nothing to do.
        if (contextId != null) {
            // The last query argument is the SQL limit, so one call reads at most loadBatchSize
            // events.
            LocalEventStore.tryWithCursor(
                database.query(
                    "events",
                    arrayOf<String?>(
                        "_id",
                        "transport_name",
                        "timestamp_ms",
                        "uptime_ms",
                        "payload_encoding",
                        "payload",
                        "code",
                        "inline"
                    ),
                    "context_id = ?",
                    arrayOf<String>(contextId.toString()),
                    null,
                    null,
                    null,
                    store.config.loadBatchSize.toString()
                ),
                com.xiaomi.push.service.I1l11iiI_2(store, events, transportContext, 11)
            )
        }
        val hashMap: HashMap<Long, MutableSet<EventMetadataEntry>> = HashMap()
        // Builds the id list inline. For ids 4, 7 and 9 the clause is event_id IN (4,7,9), and the
        // comma is left out after the last id.
        val sb2 = StringBuilder("event_id IN (")
        for (i in events.indices) {
            sb2.append(events[i].id)
            if (i < events.size - 1) {
                sb2.append(',')
            }
        }
        sb2.append(')')
        // hashMap is read afterwards as a map from event id to that event's metadata entries.
        LocalEventStore.tryWithCursor(
            database.query(
                "event_metadata", arrayOf<String?>("event_id", "name", "value"),
                sb2.toString(), null, null, null, null
            ),
            MetadataCollector(hashMap)
        )
        // A ListIterator lets each event be replaced in place, so the original order is kept;
        // events without metadata are left as they were.
        val listIterator = events.listIterator()
        while (listIterator.hasNext()) {
            val rawEventInternal = listIterator.next()
            if (hashMap.containsKey(rawEventInternal.id)) {
                val builder = rawEventInternal.record.toBuilder()
                val eventId = rawEventInternal.id
                for (metadata in hashMap.get(eventId)!!) {
                    builder.addMetadata(metadata.key, metadata.value)
                }
                val record = builder.build()
                // The replacement keeps the same id and context but carries the record rebuilt
                // with the added metadata.
                listIterator.set(
                    StoredEvent(
                        eventId,
                        rawEventInternal.context,
                        record
                    )
                )
            }
        }
        return events
    }

    // Wraps the downstream collector in a TrackingCollector, together with a fresh flag and the
    // ValueTransform from payload, then collects the upstream flow in target through that wrapper.
    // The flag starts false on each collect call.
    override suspend fun collect(collector: DataCollector) {
        val hadEmittedReference = Ref.BooleanRef()
        val emittedSignal = TrackingCollector(
            hadEmittedReference,
            collector,
            payload as ValueTransform
        )
        (target as UpstreamFlow).collect(emittedSignal)
    }

    // Each map is copied while holding its own lock, so the failure callbacks run without that
    // lock and later changes to the maps do not affect this pass. target holds PendingSource keys
    // and payload holds TaskSource keys, each with a flag.
    fun notifyListeners(interrupted: Boolean, status: Status) {
        val listeners: HashMap<Any?, Boolean?> =
            synchronized(target as Map<*, *>) { HashMap(target as Map<Any?, Boolean?>) }

        val old: HashMap<Any?, Boolean?> =
            synchronized(payload as Map<*, *>) { HashMap(payload as Map<Any?, Boolean?>) }

        for (entry in listeners.entries) {
            // An entry is failed when interrupted is true or its flag is true. When interrupted is
            // true the flag is never read; otherwise a null flag makes !! throw.
            if ((interrupted || entry.value!!)) {
                (entry.key as PendingSource).forceFailureUnlessReady(status)
            }
        }

        for (entry in old.entries) {
            if ((interrupted || entry.value!!)) {
                (entry.key as TaskSource).notifyFailure(
                    StatusException(
                        status
                    )
                )
            }
        }
    }

    // Posts a QueueRunner on the main executor's handler after delayMillis; an empty queue posts
    // nothing.
    fun scheduleNext(delayMillis: Long) {
        if (!(target as ConcurrentLinkedQueue<*>).isEmpty()) {
            val runner = QueueRunner(this)
            val executor = ExecutorHolder.main
            executor.handler.postDelayed(DelayedRunnable(22, executor, runner), delayMillis)
        }
    }

    // Looks only at the head step. Scheduling resumes after delayMillis when a head exists and
    // reports finished; an empty queue or an unfinished head leaves the queue idle.
    fun resumeQueue(delayMillis: Long) {
        val step = (target as ConcurrentLinkedQueue<*>).peek() as QueueStep?
        if (step != null && step.isFinished()) {
            scheduleNext(delayMillis)
        }
    }

    // On the first call (target null) it reads the meta-data of the TransportBackendDiscovery
    // service and caches a map from backend name to class name in target. Later calls reuse that
    // map, and each call creates a new instance of the mapped class through its no-argument
    // constructor.
    fun getBackend(name: String?): CctBackendFactory? {
        if ((target as Map<*, *>?) == null) {
            val applicationContext = payload as Context?
            var metaData: BaseBundle? = null
            try {
                // payload must hold a non-null context at this point, or !! throws.
                val packageManager = applicationContext!!.packageManager
                if (packageManager == null) {
                    Log.w(
                        "BackendRegistry",
                        "Context has no PackageManager."
                    )
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(
                            applicationContext,
                            TransportBackendDiscovery::class.java
                        ), (PackageManager.GET_META_DATA)
                    )
                    if (serviceInfo == null) {
                        Log.w(
                            "BackendRegistry",
                            "TransportBackendDiscovery has no service info."
                        )
                    } else {
                        metaData = serviceInfo.metaData
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
            }
            // Even when the lookups above fail, an empty map is cached, so the scan is not retried
            // and every later lookup returns null.
            target = if (metaData == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                emptyMap<String, String>()
            } else {
                val hashMap: MutableMap<String?, String?> = HashMap()
                for (str in metaData.keySet()) {
                    val obj = metaData.get(str)
                    // Example: key backend:a.B with value "cct, cct2" maps both cct and cct2 to
                    // a.B, and substring(8) drops the eight-character backend: prefix. If two keys
                    // list the same name, the one iterated last wins.
                    if (obj is String && str.startsWith("backend:")) {
                        for (str2 in obj.split(",")) {
                            val trim = str2.trim { it <= ' ' }
                            if (trim.isNotEmpty()) {
                                hashMap.put(trim, str.substring(8))
                            }
                        }
                    }
                }
                hashMap
            }
        }
        // An unknown name returns null without logging anything.
        val className = (target as Map<*, *>).get(name) as String?
        if (className == null) {
            return null
        }
        try {
            // asSubclass throws ClassCastException for a class that is not a CctBackendFactory,
            // and none of the catches below handle that exception.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
            return null
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            return null
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            return null
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
            return null
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
            return null
        }
    }


    // target holds the last intensity in an IntRef, so vibration fires only when the value
    // changes, not on repeated reports of the same step.
    override fun onIntensityChanged(intensity: Int) {
        val lastIntensity = target as Ref.IntRef
        if (lastIntensity.element != intensity) {
            val context = (payload as TimeSelectSlideView).context
            val effect = HapticEffect.IMPACT_SOFT
            val vibrator = context.getSystemService("vibrator") as Vibrator
            // Devices with amplitude control get the timed amplitude waveform, others get the
            // timing-only fallback; the repeat index -1 plays the pattern once.
            val vibrationEffect: VibrationEffect = if (vibrator.hasAmplitudeControl()) {
                VibrationEffect.createWaveform(effect.timings, effect.amplitudes, -1)
            } else {
                VibrationEffect.createWaveform(effect.fallbackTimings, -1)
            }
            vibrator.vibrate(vibrationEffect)
            // Updated after vibrating, so the next report of the same value is ignored.
            lastIntensity.element = intensity
        }
    }

    // Kind 1 prints the Properties in target and the byte payload; every other kind uses the
    // default Object.toString.
    override fun toString(): String {
        return when (this.kind) {
            1 -> {
                return "ApkExternalInfo [p=" + (target as Properties?) + ", otherData=" + java.util.Arrays.toString(
                    payload as ByteArray?
                ) + "]"
            }

            else -> {
                return super.toString()
            }
        }
    }

    //넘겨받은 데이터 유효성검사하고 처리하는부분
    @Throws(IOException::class)
    fun parseProperties(data: ByteArray?) {
        if (data == null) return

        // The buffer is read as a two-byte channel id, a two-byte properties length, the
        // properties text, and then any remaining bytes, which are kept in payload.
        val buffer: ByteBuffer = ByteBuffer.wrap(data)
        val value = ArchiveReader.defaultKey
        val protocolBytes = ByteArray(2)
        // Input shorter than two bytes makes this read throw BufferUnderflowException.
        buffer.get(protocolBytes)

        val received = ChannelId()
        // The two bytes are read low byte first: bytes 0x34, 0x12 give 0x1234.
        received.value = (protocolBytes[1].toInt() shl 8 and 0xff00) + (protocolBytes[0].toInt() and 0xff)

        // A mismatched id throws ProtocolException, and its message contains the whole input.
        if (!value.equals(received)) {
            throw ProtocolException(
                "unknow protocl [" + java.util.Arrays.toString(
                    data
                ) + "]"
            )
        }
        // Input of four bytes or fewer cannot hold a complete length field plus any properties, so
        // parsing ends here with both slots unchanged.
        if (data.size - 2 <= 2) return

        val otherDataSizeBytes = ByteArray(2)
        buffer.get(otherDataSizeBytes)

        val propertiesLength = (otherDataSizeBytes[1].toInt() shl 8 and 0xff00) + (otherDataSizeBytes[0].toInt() and 0xff)
        // If the declared length exceeds the bytes left after the two headers, parsing stops
        // without error and target and payload stay unchanged.
        if (data.size - 4 < propertiesLength) return

        val propData = ByteArray(propertiesLength)
        buffer.get(propData)

        // target must already be a Properties object, and the loaded entries are added to whatever
        // it holds.
        val properties = target as Properties
        properties.load(ByteArrayInputStream(propData))

        // Example: 20 bytes with a declared length of 10 leave 20 - 2 - 10 - 2 = 6 trailing bytes.
        val otherDataSize = data.size - 2 - propertiesLength - 2
        if (otherDataSize > 0) {
           // With no trailing bytes, payload keeps its previous value.
           payload = ByteArray(otherDataSize)
            buffer.get(payload as ByteArray)
        }
    }


    // A blank URI shows a download-failure toast. Otherwise it opens a preview of the clicked
    // image on the host activity, with target as the ScanResultFragment and payload as the
    // AddImageAdapter.
    override fun onImageLoaded(
        clipView: ClipImageView?,
        imageUri: String
    ) {
        if (StringUtils.isBlank(imageUri)) {
            val lazyToast = ToastMessenger.lazyInstance
            Toaster.getInstance()
                .showText(getLocalizedString(R.string.img_download_fail))
        } else {
            val fragment = target as ScanResultFragment
            val activity = fragment.baseActivity
            // Without an activity no preview is created and nothing is shown.
            if (activity != null) {
                val previewFragment = createPreviewFragmentWithDefaults(
                    imageUri, clipView,
                    clipView!!.getRadii()
                )
                previewFragment.transitionHost = ImagePreviewHelper(
                    payload as AddImageAdapter,
                    fragment,
                    clipView
                )
                BaseActivity.attachFragmentNotAnimation(
                    activity,
                    previewFragment
                )
            }
        }
    }
}
