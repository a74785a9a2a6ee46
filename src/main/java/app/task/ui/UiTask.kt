/*
 * Runs one of many unrelated background or UI jobs, chosen by the integer kind given at
 * construction, against the object held in target. Each branch of run casts target to the type
 * that branch expects, so a kind and its target must be paired correctly at the call site or run
 * fails with a ClassCastException. The jobs include uploading device-info statistics, draining a
 * task queue, retrying a batched report upload, countdown-label refreshes, push-related setup
 * gated by a first-run timestamp, and finishing activities or dismissing dialogs. Kind 8 also
 * wraps an ilIlIIll_2 whose lifecycle is driven through detach, resume, update and refresh; detach
 * clears target, after which those methods do nothing.
 */
package app.task.ui

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ContentValues
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import app.activity.ActivityHolder
import app.adnotify.AdPriorityHolder
import app.archive.SkuUnitListener
import app.auth.SignOutTask
import app.connection.ClientConnection
import app.control.ControllerRef
import app.dialog.BaseDialog
import app.dispatch.DispatchTask
import app.errors.ErrorReporter
import app.exec.SerialExecutor
import app.guide.UserGuidedActivity
import app.http.HttpClient
import app.log.SdkLog
import app.logextra.ILogExtra
import app.once.OneShotAction
import app.push.ABTestSDK
import app.push.DeviceInfoSource
import app.push.LifecycleWatcher
import app.push.PendingJob
import app.push.PushInitTask
import app.push.ReportLogJob
import app.push.XmOaidUtils
import app.pushlog.PushLog
import app.ref.ReferenceCleaner
import app.refresh.BaseTask
import app.refs.TrackedReference
import app.report.ReportManager
import app.res.AppStrings
import app.sdkutil.SdkConfig
import app.sdkutil.SdkUtils
import app.stats.AuthKeys
import app.stats.StatsUploader
import app.tasklog.TaskLogging
import app.taskrunner.TaskRunner
import app.vms.IdentifierStats
import app.work.WorkOwner
import com.alipay.sdk.app.H5PayActivity
import com.alipay.sdk.app.PayResultActivity
import com.bumptech.glide.IIIIiIII_2
import com.gyf.immersionbar.I1iii_2
import com.gyf.immersionbar.OSUtils
import com.gyf.immersionbar.ilIlIIll_2
import com.telbevo.remember.databinding.PhoneVerifyFragmentBinding
import com.telbevo.remember.ui.fragment.PhoneVerifyFragment
import com.telbevo.remember.ui.fragment.UserFragment
import com.meizu.cloud.pushinternal.DebugLogger
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.connect.common.AssistActivity
import com.xiaomi.push.service.I1l11iiI_2
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.net.SocketTimeoutException
import java.util.HashMap
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

class UiTask : Runnable {
    /**
     * Selects the branch taken in run; values 0 to 28 have their own branches and any other value
     * falls through to the sign-out disconnect branch.
     */
    @JvmField
    val kind: Int
    /**
     * Mutable receiver for the selected job; its runtime type must match what the kind's branch
     * casts it to, and detach sets it to null.
     */
    @JvmField
    var target: Any? = null

    /**
     * Generic form: pairs any target with any kind, so run's cast is the only check that the two
     * fit.
     */
    constructor(paramTarget: Any?, paramInt: Int) {
        kind = paramInt
        this.target = paramTarget
    }

    /**
     * Kind-8 form: wraps a non-null activity in a new ilIlIIll_2; with a null activity target
     * stays null and the kind-8 methods and branch all do nothing.
     */
    constructor(paramActivity: Activity?) {
        kind = 8
        val activity = paramActivity
        if (activity != null) {
            // target is still null here, so a non-null activity always gets a fresh ilIlIIll_2.
            val goodsItem = this.target as ilIlIIll_2?
            if (goodsItem == null) {
                this.target = ilIlIIll_2(activity)
            }
        }
    }

    /**
     * Tears down the kind-8 wrapper: unregisters it, lets its parent run i1i11I1I when needed,
     * clears its IIIIiIII flag and drops the reference so later calls are no-ops.
     */
    fun detach() {
        val goodsItem = this.target as ilIlIIll_2?
        if (goodsItem == null) return
        // Removal from the shared I1iii_2.iIi1I11l.iIi1I11l collection happens only when ll111ii
        // is set; the ?. skips it if that collection is null.
        if (goodsItem.ll111ii != null) {
            I1iii_2.iIi1I11l.iIi1I11l?.remove(goodsItem)
        }
        // The parent's i1i11I1I runs only when I1lIlIII is set, a parent exists and the parent's
        // l1lIllIl.ill1iII is not 4.
        if (goodsItem.I1lIlIII) {
            val parent = goodsItem.iIilIli_2
            if (parent != null) {
                if (parent.l1lIllIl.ill1iII != 4) {
                    parent.i1i11I1I()
                }
            }
        }
        // IIIIiIII is cleared before the reference is dropped, so the wrapper itself also records
        // that it is no longer active.
        goodsItem.IIIIiIII = false
        this.target = null
    }

    /**
     * Calls IIIIiIII() first, then, only if ilIlIIll is false, IIIIiIII is true and l1lIllIl
     * exists, picks one of two follow-up calls.
     */
    fun resume() {
        val goodsItem = target as ilIlIIll_2?
        if (goodsItem != null) {
            goodsItem.IIIIiIII()
            if (!goodsItem.ilIlIIll && goodsItem.IIIIiIII && goodsItem.l1lIllIl != null) {
                // When OSUtils.isEMUI3_x() is true and l1lIllIl.lllii1i1 is set, iIilIli runs
                // instead; otherwise i1i11I1I runs unless ill1iII equals 4, in which case nothing
                // more happens.
                if (OSUtils.isEMUI3_x() && goodsItem.l1lIllIl.lllii1i1) {
                    goodsItem.iIilIli()
                } else if (goodsItem.l1lIllIl.ill1iII != 4) {
                    goodsItem.i1i11I1I()
                }
            }
        }
    }

    /**
     * Only a check: when the wrapper has IIIIiIII set, a null l1lIllIl throws
     * IllegalStateException; nothing else changes.
     */
    fun refresh() {
        val goodsItem = target as ilIlIIll_2?
        if (goodsItem != null && goodsItem.IIIIiIII) {
            // checkNotNull throws IllegalStateException when its argument is null.
            checkNotNull(goodsItem.l1lIllIl)
        }
    }

    /**
     * Like resume it calls IIIIiIII() first, then always runs exactly one of I1iii or iIilIli,
     * then refresh.
     */
    fun update() {
        val goodsItem = target as ilIlIIll_2?
        if (goodsItem != null) {
            goodsItem.IIIIiIII()
            // Outside EMUI 3.x, I1iii always runs; on EMUI 3.x, iIilIli is chosen only when
            // IIIIiIII is true, ilIlIIll is false and l1lIllIl.iIiI1III is true.
            if (!OSUtils.isEMUI3_x()) {
                goodsItem.I1iii()
            } else if (!goodsItem.IIIIiIII || goodsItem.ilIlIIll || !goodsItem.l1lIllIl.iIiI1III) {
                goodsItem.I1iii()
            } else {
                goodsItem.iIilIli()
            }

            // refresh runs after either choice, so a null l1lIllIl on an active wrapper surfaces
            // here as an IllegalStateException.
            refresh()
        }
    }

    /**
     * Dispatches on kind; every branch reads target through a cast chosen for that kind, so a
     * wrong pairing throws here rather than at construction.
     */
    override fun run() {
        when (kind) {
            // Collects three device-info maps from I1l11iiI_2, posts them as JSON to the stats
            // uploader, and attaches one auth header if a key is available.
            0 -> {
                val context = this.target as android.content.Context?
                val map = HashMap<String, Any?>()
                val source = DeviceInfoSource(1)
                source.context = context
                val deviceInfo = I1l11iiI_2(source)
                val map1 = deviceInfo.I1iii as HashMap<*, *>
                val autoStartPermissionManager = deviceInfo.IlilIIi1 as HashMap<*, *>
                val map2 = deviceInfo.liiilil_2 as HashMap<*, *>
                // Each section is added only when non-empty, so with all three empty the uploaded
                // body is just an empty JSON object.
                if (map1.size > 0) {
                    map["di"] = map1
                }
                if (autoStartPermissionManager.size > 0) {
                    map["ai"] = autoStartPermissionManager
                }
                if (map2.size > 0) {
                    map["li"] = map2
                }
                val statsContext = this.target as android.content.Context?
                if (StatsUploader.instance == null) {
                    synchronized(StatsUploader.LOCK) {
                        if (StatsUploader.instance == null) {
                            StatsUploader.instance = StatsUploader(statsContext)
                        }
                    }
                }
                val s = JSONObject(map).toString()
                val headers = HashMap<String, String>(2)
                // The X-S-Key header is preferred; X-A-Key is attached only when sKey is null or
                // empty, and with both unavailable the request has no auth header.
                val sKey = AuthKeys.getInstance().sKey
                if (sKey != null && sKey.isNotEmpty()) {
                    val s1 = String(sKey)
                    DebugLogger.d("b", "attach x_s_key")
                    headers["X-S-Key"] = s1
                } else {
                    val aKey = AuthKeys.getInstance().aKey
                    if (aKey != null && aKey.isNotEmpty()) {
                        val s1 = String(AuthKeys.getInstance().aKey)
                        DebugLogger.d("b", "attach x_a_key")
                        headers["X-A-Key"] = s1
                    }
                }
                // Upload failures are printed and swallowed, so this job never throws out of run
                // on a failed send.
                try {
                    StatsUploader.upload(s, headers)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Posts a BaseTask through the layout's l1l1iiiI with a 2000 ms delay instead of
            // running it now.
            1 -> {
                val layout = this.target as SmartRefreshLayout
                val task = BaseTask(0, layout, false)
                layout.l1l1iiiI.postDelayed(task, 2000)
            }
            // Logs that the ad priority has expired and hands the timeout to the holder.
            2 -> {
                DebugLogger.d("AdNotification", "ad priority valid time out")
                (this.target as AdPriorityHolder).onTimeout()
            }
            // Drains the runner's queue: each pass takes the next task under the runner's lock,
            // runs it, and returns once nextTask yields null.
            3 -> {
                while (true) {
                    val runner = this.target as TaskRunner
                    // Locking the runner only around nextTask keeps the task itself running
                    // without the lock held.
                    val task = synchronized(runner) {
                        runner.nextTask()
                    } ?: return
                    val logger = (this.target as TaskRunner).logger
                    val queue = task.queue
                    val currentRunner = this.target as TaskRunner
                    // Timing and "starting"/"finished" lines are produced only when FINE logging
                    // is on; startNs stays -1 otherwise and is never read.
                    val loggable = logger.isLoggable(Level.FINE)
                    var startNs = -1L
                    if (loggable) {
                        startNs = System.nanoTime()
                        TaskLogging.log(logger, task, queue, "starting")
                    }
                    try {
                        TaskRunner.runTask(currentRunner, task)
                    } catch (e: Throwable) {
                        // On a throw, this same runnable is handed to the backend's executor
                        // before rethrowing, so queue draining continues on another thread while
                        // this one unwinds with the error.
                        try {
                            synchronized(currentRunner) {
                                (currentRunner.backend.executor as ThreadPoolExecutor).execute(this)
                            }
                            // The finally still logs the failed run's duration before the
                            // exception leaves run.
                            throw e
                        } finally {
                            if (loggable) {
                                TaskLogging.log(
                                    logger, task, queue,
                                    "failed a run in " + TaskLogging.formatDuration(System.nanoTime() - startNs)
                                )
                            }
                        }
                    }
                    if (loggable) {
                        TaskLogging.log(
                            logger, task, queue,
                            "finished run in " + TaskLogging.formatDuration(System.nanoTime() - startNs)
                        )
                    }
                }
            }
            // Refreshes the phone label once per tick: at zero or below it resets the countdown
            // state, otherwise it shows the remaining count.
            4 -> {
                val fragment = this.target as PhoneVerifyFragment
                // Reset path: re-enables the label, restores its text and color, sets the
                // countdown back to 60, cancels any task and timer and clears both references so a
                // new countdown can start.
                if (fragment.countdown <= 0) {
                    (fragment.binding as PhoneVerifyFragmentBinding).phoneLabel.setEnabled(true)
                    (fragment.binding as PhoneVerifyFragmentBinding).phoneLabel.text =
                        AppStrings.get(2131821057)
                    (fragment.binding as PhoneVerifyFragmentBinding).phoneLabel.setTextColor(-8492844)
                    fragment.countdown = 60
                    fragment.countdownTask?.let { it.cancel() }
                    fragment.countdownTimer?.let { it.cancel() }
                    fragment.countdownTask = null
                    fragment.countdownTimer = null
                } else {
                    // This branch only displays fragment.countdown through the formatted string
                    // resource; it does not change the count.
                    val phoneLabel =
                        (fragment.binding as PhoneVerifyFragmentBinding).phoneLabel
                    com.umeng.analytics.pro.iIi1I11l_2.ll11i1Ii(
                        arrayOf<Any?>(fragment.countdown), 1,
                        AppStrings.get(2131820603),
                        phoneLabel
                    )
                }
            }
            // Same countdown handling as kind 4 on the user fragment, except each binding access
            // is null-safe.
            5 -> {
                val fragment = this.target as UserFragment
                if (fragment.countdown <= 0) {
                    // When guest2Binding is null the label updates are skipped, but the countdown
                    // reset and timer cancellation below still happen.
                    fragment.guest2Binding?.titleText.let {
                        it?.setEnabled(true)
                    }
                    fragment.guest2Binding?.titleText.let {
                        it?.text = AppStrings.get(2131821057)
                    }
                    fragment.guest2Binding?.let {
                        it.titleText.setTextColor(-8492844)
                    }
                    fragment.countdown = 60
                    fragment.countdownTask?.let { it.cancel() }
                    fragment.countdownTimer?.let { it.cancel() }
                    fragment.countdownTask = null
                    fragment.countdownTimer = null
                } else {
                    val view: TextView? = fragment.guest2Binding?.titleText
                    if (view != null) {
                        com.umeng.analytics.pro.iIi1I11l_2.ll11i1Ii(
                            arrayOf<Any?>(fragment.countdown),
                            1,
                            AppStrings.get(2131820603),
                            view
                        )
                    }
                }
            }
            6 -> {
                // Skips the whole upload unless at least one of the twelve identifier counters is
                // non-zero.
                if (IdentifierStats.oaidCalls + IdentifierStats.oaidHits + IdentifierStats.oaidMisses +
                    IdentifierStats.oaidErrors +
                    (IdentifierStats.vaidCalls + IdentifierStats.vaidHits + IdentifierStats.vaidMisses +
                        IdentifierStats.vaidErrors) +
                    (IdentifierStats.aaidCalls + IdentifierStats.aaidHits + IdentifierStats.aaidMisses +
                        IdentifierStats.aaidErrors) > 0
                ) {
                    // A single ContentValues row carries all three formatted summaries, one per
                    // identifier type.
                    val s2 = arrayOfNulls<ContentValues>(1)
                    val contentValues = ContentValues()
                    s2[0] = contentValues
                    contentValues.put(
                        "oaid",
                        IdentifierStats.formatCounts(
                            this.target as IdentifierStats,
                            IdentifierStats.oaidCalls, IdentifierStats.oaidHits,
                            IdentifierStats.oaidMisses, IdentifierStats.oaidErrors
                        )
                    )
                    contentValues.put(
                        "vaid",
                        IdentifierStats.formatCounts(
                            this.target as IdentifierStats,
                            IdentifierStats.vaidCalls, IdentifierStats.vaidHits,
                            IdentifierStats.vaidMisses, IdentifierStats.vaidErrors
                        )
                    )
                    contentValues.put(
                        "aaid",
                        IdentifierStats.formatCounts(
                            this.target as IdentifierStats,
                            IdentifierStats.aaidCalls, IdentifierStats.aaidHits,
                            IdentifierStats.aaidMisses, IdentifierStats.aaidErrors
                        )
                    )
                    val s3 = s2
                    val vmsHelper = IdentifierStats.vmsHelper
                    val context = vmsHelper.context
                    // Builds a fixed content-provider URI; the bulkInsert result count is logged,
                    // and any failure is only logged.
                    val uri =
                        Uri.parse("content://" + "com.vivo.vms.IdProvider" + "/IdentifierId/STATISTICS_vivo")
                    if (uri != null) {
                        try {
                            Log.d(
                                "VMS_SDK_DB",
                                "insert:" + context.contentResolver.bulkInsert(uri, s3)
                            )
                        } catch (e32: Exception) {
                            Log.e("VMS_SDK_DB", "return insert is error")
                        }
                    }
                    // All twelve counters are reset whether or not the insert succeeded, so counts
                    // from a failed insert are dropped.
                    IdentifierStats.aaidHits = 0
                    IdentifierStats.aaidCalls = 0
                    IdentifierStats.vaidHits = 0
                    IdentifierStats.vaidCalls = 0
                    IdentifierStats.oaidHits = 0
                    IdentifierStats.oaidCalls = 0
                    IdentifierStats.aaidErrors = 0
                    IdentifierStats.aaidMisses = 0
                    IdentifierStats.vaidErrors = 0
                    IdentifierStats.vaidMisses = 0
                    IdentifierStats.oaidErrors = 0
                    IdentifierStats.oaidMisses = 0
                }
            }
            // Passes the request to its own IlilIIi1 through iIi1I11l.
            7 -> {
                val request = this.target as IIIIiIII_2
                request.IlilIIi1.iIi1I11l(request)
            }
            8 -> {
                val goodsItem = this.target as ilIlIIll_2?
                if (goodsItem != null) {
                    val activity = goodsItem.ll111ii
                    if (activity != null) {
                        com.gyf.immersionbar.iIi1I11l_2(activity)
                        throw NullPointerException()
                    }
                }
            }
            // Loads the listener's URL into its target web view; a null target skips the load.
            9 -> {
                val listener = (this.target as ILogExtra).listener as SkuUnitListener
                val webView = listener.target
                webView?.loadUrl(listener.url)
            }
            // Builds report params, posts them with retries, records one trace with the outcome,
            // then empties the pending list; null params skip everything.
            10 -> {
                val reportManager = this.target as ReportManager
                try {
                    val param = reportManager.buildParams()
                    if (param != null) {
                        SdkLog.info(
                            "openSDK_LOG.ReportManager",
                            "-->doReportVia, params: " + param.toString()
                        )
                        val context = SdkUtils.appContext
                        // Two attempts by default; a configured Common_HttpRetryCount of 0 counts
                        // as unset and keeps 2.
                        var retryCount = 2
                        val configRetryCount = SdkConfig.getInstance(context, null)
                            .getInt("Common_HttpRetryCount")
                        if (configRetryCount != 0) {
                            retryCount = configRetryCount
                        }
                        // startTime feeds the final trace; a socket timeout below resets it to the
                        // moment of the timeout.
                        var startTime = SystemClock.elapsedRealtime()
                        var attempt = 0
                        var resultCode = 0
                        var requestSize = 0L
                        var responseSize = 0L
                        var success = false
                        // 失败时重试，直到达到重试次数
                        while (true) {
                            // Example with retryCount 2: attempt 0 times out, attempt becomes 1, 1
                            // < 2 so it loops; a second timeout makes it 2, the loop exits with
                            // resultCode -8 and zero sizes.
                            val nextAttempt = attempt + 1
                            var lastRequestSize = 0L
                            var lastResponseSize = 0L
                            try {
                                val reportResp = HttpClient.getInstance().post(
                                    "https://appsupport.qq.com/cgi-bin/appstage/mstats_batch_report",
                                    param
                                )
                                SdkLog.debug(
                                    "openSDK_LOG.ReportManager",
                                    "-->reportVia: statusCode " + reportResp.statusCode()
                                )
                                val json = SdkUtils.parseJson(reportResp.body())
                                lastRequestSize = reportResp.requestSize()
                                lastResponseSize = reportResp.responseSize()
                                // Any non-200 status stops retrying at once, with the status
                                // itself as resultCode.
                                if (reportResp.statusCode() != 200) {
                                    resultCode = reportResp.statusCode()
                                    requestSize = lastRequestSize
                                    responseSize = lastResponseSize
                                    break
                                }
                                // A body without an integer ret is treated as ret -4.
                                val ret = try {
                                    json.getInt("ret")
                                } catch (jSONException: JSONException) {
                                    -4
                                }
                                // Success needs ret 0 or a non-zero response size; a 200 with
                                // non-zero ret and empty response just counts an attempt and
                                // leaves resultCode unchanged.
                                if (ret == 0 || lastResponseSize != 0L) {
                                    requestSize = lastRequestSize
                                    responseSize = lastResponseSize
                                    success = true
                                    break
                                }
                                attempt = nextAttempt
                            } catch (socketTimeoutException: SocketTimeoutException) {
                                lastRequestSize = 0L
                                lastResponseSize = 0L
                                // Timeouts, JSON errors and IO errors each set their own
                                // resultCode and use up one attempt.
                                startTime = SystemClock.elapsedRealtime()
                                resultCode = -8
                                attempt = nextAttempt
                            } catch (jSONException: JSONException) {
                                lastRequestSize = 0L
                                lastResponseSize = 0L
                                resultCode = -4
                                attempt = nextAttempt
                            } catch (iOException: IOException) {
                                lastRequestSize = 0L
                                lastResponseSize = 0L
                                resultCode = SdkUtils.errorCodeOf(iOException)
                                attempt = nextAttempt
                            } catch (e: Exception) {
                                lastRequestSize = 0L
                                lastResponseSize = 0L
                                resultCode = -6
                                // Any other exception sets -6 and jumps attempt to retryCount,
                                // ending the loop with no further tries.
                                attempt = retryCount
                            }
                            // After retries run out, the sizes come from the last attempt, which
                            // are 0 after any exception.
                            if (attempt < retryCount) {
                                continue
                            }
                            requestSize = lastRequestSize
                            responseSize = lastResponseSize
                            break
                        }
                        // The trace records the outcome whether or not the upload succeeded, and
                        // the pending list is cleared either way, so failed reports are not
                        // retried later.
                        ReportManager.reportTrace(
                            "mapp_apptrace_sdk",
                            null,
                            resultCode,
                            startTime,
                            requestSize,
                            responseSize
                        )
                        (reportManager.pendingReports as MutableList<*>).clear()
                        SdkLog.debug(
                            "openSDK_LOG.ReportManager",
                            "-->doReportVia, uploadSuccess: $success resultCode: $resultCode"
                        )
                    }
                } catch (th: Throwable) {
                    // Anything thrown while building params or reporting is logged here and kept
                    // from escaping run.
                    SdkLog.error(
                        "openSDK_LOG.ReportManager",
                        "-->doReportVia, exception in serial executor.",
                        th
                    )
                }
            }
            // Kinds 11 and 12 start and stop the same kind of controller through its
            // ControllerRef.
            11 -> {
                (this.target as ControllerRef).controller.start()
            }
            12 -> {
                (this.target as ControllerRef).controller.stop()
            }
            // Kinds 13 and 14 do the same thing: run the pending job directly.
            13, 14 -> {
                (this.target as PendingJob).run()
            }
            // Finishes the assist activity after a delay, logged first.
            15 -> {
                SdkLog.debug("openSDK_LOG.AssistActivity", "onActivityResult finish delay")
                (this.target as AssistActivity).finish()
            }
            16 -> {
                (this.target as ActivityHolder).activity.finish()
            }
            // Re-enables the target view.
            17 -> {
                (this.target as View).isEnabled = true
            }
            18 -> {
                val cleaner = this.target as ReferenceCleaner
                // Each dequeued reference goes to cleanUp. An interrupt ends the loop, with the
                // thread's interrupt flag set again for its owner.
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a reference is enqueued, so this branch
                            // occupies its thread until interrupted.
                            cleaner.cleanUp(
                                (cleaner.queue as ReferenceQueue<*>).remove() as TrackedReference
                            )
                        }
                    } catch (unused: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            // Queues a DispatchTask with kind 7 on the owner's serial executor so it runs after
            // earlier work on that executor rather than on this thread.
            19 -> {
                val owner = this.target as WorkOwner
                (owner.executor as SerialExecutor).enqueue(DispatchTask(owner, 7))
            }
            // Push setup runs only once at least 48 hours have passed since the first recorded
            // attempt; earlier calls do nothing beyond storing that first timestamp.
            20 -> {
                val pushInitTask = this.target as PushInitTask
                val context = pushInitTask.context
                val scheduler = XmOaidUtils.getInstance(context)
                val config = I1l11iiI_2.iIiI1III(context)
                val mIPushPreferences = context.getSharedPreferences("mipush_extra", 0)
                //获取当前时间，并且记录到mipush_extra文件中，不覆盖，使用第一次的值
                val nowTime = System.currentTimeMillis()
                // getLong falls back to nowTime, so equality means the key was absent and this is
                // the first attempt; commit writes it synchronously.
                val first_try_ts = mIPushPreferences.getLong("first_try_ts", nowTime)
                if (nowTime == first_try_ts) {
                    mIPushPreferences.edit().putLong("first_try_ts", nowTime).commit()
                }
                // Taking the absolute difference means a clock moved backwards by 48 hours also
                // passes the gate.
                val abs = Math.abs(nowTime - first_try_ts)
                // 48 hours in milliseconds: 48 × 60 × 60 × 1000 = 172,800,000; a first try at T
                // and a run at T+47h does nothing, while a run at T+49h proceeds.
                val DEFAULT_TATGET_FREQUENCY = (24 * 2).toLong() * 60 * 60 * 1000
                if (abs >= DEFAULT_TATGET_FREQUENCY) {
                    pushInitTask.applyConfig(config, scheduler, false)
                    // When config flag 87 is true, a ReportLogJob is scheduled at an interval of
                    // at least 60 seconds; config key 88 defaults to 86,400, and a configured 30
                    // becomes 60.
                    if (config.i1Iiilli(87, true)) {
                        var delta =
                            Math.max(60, config.i1i11I1I(88, (24 * 60 * 60)))
                        val reportLogTask = ReportLogJob()
                        reportLogTask.intervalSeconds = delta
                        reportLogTask.context = context
                        scheduler.schedule(reportLogTask, delta, 0)
                    }
                    ABTestSDK.init(context)
                    // Lifecycle watching is registered only when config flag 68 is true; any
                    // failure, including a ClassCastException from a non-Application application
                    // context, is logged and skipped.
                    if (config.i1Iiilli(68, false)) {
                        try {
                            var application: Application? = null
                            application = if (context is Application) {
                                context
                            } else {
                                context.applicationContext as Application
                            }
                            // The watcher's start time is the current epoch time in whole seconds,
                            // as a string.
                            val timeStamp = StringBuilder()
                                .append((System.currentTimeMillis() / 1000L).toString()).toString()
                            val watcher = LifecycleWatcher()
                            watcher.context = context
                            watcher.startTime = timeStamp
                            application!!.registerActivityLifecycleCallbacks(watcher)
                        } catch (e: Exception) {
                            PushLog.error(e)
                        }
                    }
                    // applyConfig runs twice, with false before the scheduling and init steps and
                    // with true after them.
                    pushInitTask.applyConfig(config, scheduler, true)
                }
            }
            // Lets the guided activity continue.
            21 -> {
                (this.target as UserGuidedActivity).proceed()
            }
            // Releases the client; any exception is passed to ErrorReporter rather than thrown.
            22 -> {
                try {
                    HttpClient.release(this.target as HttpClient)
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }
            }
            // Removes the padding from the decor view's first child; a null window or a missing
            // child leaves the dialog unchanged.
            23 -> {
                val dialog =
                    this.target as BaseDialog
                val window: Window? = dialog.getWindow()
                if (null != window) {
                    val decorView = window.decorView
                    if (null != decorView) {
                        val childAt: View? = (decorView as ViewGroup).getChildAt(0)
                        childAt?.setPadding(0, 0, 0, 0)
                    }
                }
            }
            // Dismiss failures, for example on an already detached window, are logged instead of
            // thrown.
            24 -> {
                try {
                    (this.target as Dialog).dismiss()
                } catch (e: Exception) {
                    SdkLog.error(
                        "openSDK_LOG.DialogUtils", "dismiss dialog exception", e
                    )
                }
            }
            25 -> {
                (this.target as H5PayActivity).finish()
            }
            // compareAndSet lets only the first run flip fired from false to true, so perform
            // happens at most once per action even if several runs race.
            26 -> {
                val action = this.target as OneShotAction
                if (action.fired.compareAndSet(false, true)) {
                    action.perform()
                }
            }
            27 -> {
                (this.target as PayResultActivity).finish()
            }
            // Starts the client connection.
            28 -> {
                (this.target as ClientConnection).start()
            }
            else -> {
                // Fallback for any unlisted kind: disconnects the signed-out task's client with a
                // message naming the client's class.
                val client = ((this.target as SignOutTask).connection as ClientConnection).client
                client.disconnect(client.javaClass.name + " disconnecting because it was signed out.")
            }
        }
    }
}
