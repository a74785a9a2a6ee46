/*
 * Runs one of thirteen numbered zero-argument tasks, or a fallback, picked by the selector given
 * at construction. Each task casts the captured object to the type that task expects and returns a
 * result or Unit. The class is both an arity-zero Kotlin Lambda and an ObjectFactory, so callers
 * only call invoke() and the selector decides the path. If the selector and the captured type do
 * not match, the error surfaces only at invoke(), as a ClassCastException. The longest task lists
 * classpath roots from a ClassLoader: plain directories become file roots, and each jar is opened
 * through its ZIP central directory.
 */
package model

import android.os.BaseBundle
import android.text.TextUtils
import android.view.View

import app.ui.handlers.ViewActionRunnable

import callbacks.ObjectFactory

import com.telbevo.remember.app.RememberApplication
import com.telbevo.remember.ui.activity.MainActivity
import com.telbevo.remember.ui.activity.SplashActivity
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.ui.fragment.ClipImageFragment
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import ui.dialog.AnimatedDialog

import fileio.FileChooserCallback
import fileio.FilePath
import fileio.SystemFiles

import kotlin.jvm.internal.Lambda

import network.TlsHandshake

import paths.PathUtils

import app.util2.saveToPreferences

import qq.QqLoginClient

import report.ApiReporter

import sdk.SdkConfig
import sdk.SdkContext

import sdklog.SdkLog

import settings.SdkSettings

import streams.StreamBuffers

import transport.FramedConnection

import zip.ClasspathFiles
import zip.EndOfCentralDirectory
import zip.ZipEntryInfo
import zip.ZipReader

import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.Collections
import java.util.Objects

import javax.net.ssl.SSLPeerUnverifiedException

/**
 * captured is held untyped and is only cast inside invoke(), so its runtime type must match what
 * the chosen branch expects.
 */
class DialogData(val captured: Any?, val selector: Int) :
    Lambda<Any?>(0), ObjectFactory {
    /**
     * Wrapping another ObjectFactory selects branch 3, which calls through to that factory and
     * turns a peer-verification failure into an empty list.
     */
    constructor(captured: ObjectFactory) : this(captured, 3)

    override fun invoke(): Any? {
        when (selector) {
            // Each certificate is cast on its own, so an entry that is not an X509Certificate
            // throws ClassCastException instead of being skipped.
            0 -> return (captured as TlsHandshake).certificates().map { it as X509Certificate }
            // The third argument, true, is passed to createWXAPI as its signature-check flag.
            1 -> return WXAPIFactory.createWXAPI(captured as RememberApplication, "YOUR_WECHAT_APP_ID", true)
            // This is an unchecked cast of the same object, so no list is built here.
            2 -> return captured as List<Any>
            // Only SSLPeerUnverifiedException is caught; any other exception from the wrapped
            // factory or from the cast propagates to the caller.
            3 ->return try {
                (captured as ObjectFactory).invoke() as List<Any>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any>()
            }
            // The provider is asked again on every invoke(), so results are not cached here.
            4 -> return (captured as SlideView).provider.provide()
            5 -> {
                val string: BaseBundle? = (captured as ClipImageFragment).arguments
                // Missing fragment arguments and a missing "path" key both give the empty string,
                // never null.
                return string?.getString("path") ?: ""
            }
            6 -> {
                val view = captured as View
                // The action is posted, not run, so it runs on the view's message queue at least
                // 50 ms later while this branch returns Unit at once.
                view.postDelayed(ViewActionRunnable(0, view), 50L)
                return Unit
            }
            7 -> return captured
            8 -> {
                // Locking on the class object serializes reads and writes of the shared
                // QqLoginClient.instance, so two concurrent calls cannot both see null and build
                // two clients.
                synchronized(QqLoginClient::class.java) {
                    val activity: MainActivity = captured as MainActivity
                    SdkContext.appContext = activity.applicationContext
                    SdkLog.info("openSDK_LOG.Tencent", "createInstance()  -- start, appId = YOUR_QQ_APP_ID")
                    if (TextUtils.isEmpty("YOUR_QQ_APP_ID")) {
                        SdkLog.error("openSDK_LOG.Tencent", "appId should not be empty!")
                    } else {
                        val current = QqLoginClient.instance
                        if (current == null) {
                            QqLoginClient.instance = QqLoginClient(activity)
                        } else {
                            // When a client already exists it is reused; requireNonNull throws
                            // NullPointerException if its auth token is null.
                            val token = current.auth.token
                            Objects.requireNonNull(token)
                            SdkLog.info("openSDK_LOG.Tencent", "getAppId() appid =YOUR_QQ_APP_ID")
                            ApiReporter.getInstance().report("getAppId", "", "YOUR_QQ_APP_ID")
                        }
                        // Only a valid context gets the config refresh and a returned instance;
                        // otherwise control falls through to return null, even if a client was
                        // just stored.
                        if (QqLoginClient.isContextValid(activity)) {
                            QqLoginClient.reportApiCall("createInstance", "appid", "YOUR_QQ_APP_ID")
                            val config = SdkConfig.create(activity, "YOUR_QQ_APP_ID")
                            val settings = SdkSettings.getInstance()
                            settings.config = config
                            settings.refresh()
                            SdkLog.info("openSDK_LOG.Tencent", "createInstance()  -- end")
                            return QqLoginClient.instance
                        }
                    }
                }
                // Reached when the app id check fails or the context is not valid.
                return null
            }
            9 -> {
                val splashActivity = (captured as SplashActivity)
                // Consent is saved before the third-party SDKs start, so the stored flag exists
                // even if their setup throws.
                saveToPreferences(splashActivity, "privacy_auth", true)
                splashActivity.initThirdPartySdks()
                return Unit
            }
            10 -> return (captured as BaseFragment<*>).inflateBinding()
            11 -> {
                val classLoader = captured as ClassLoader
                val arrayList = ArrayList<Pair<Any, FilePath>>()
                // getResources("") yields each directory root; only file: URLs are kept, each
                // turned into a FilePath paired with the system file store.
                for (url in Collections.list(classLoader.getResources(""))) {
                    val fileRoot = if (url.protocol != "file") null else Pair(
                        SystemFiles.fileStore,
                        PathUtils.toFilePath(
                            File(
                                url.toURI()
                            ).toString(), false
                        )
                    )
                    if (fileRoot != null) {
                        arrayList.add(fileRoot)
                    }
                }
                val arrayList2 = ArrayList<Pair<Any, FilePath>>()
                // A jar with a manifest appears as jar:file:/a/app.jar!/META-INF/MANIFEST.MF;
                // substring(4, lastIndexOf("!")) drops "jar:" and the entry part, leaving
                // file:/a/app.jar.
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val uri = url.toString()
                    val jarRoot = if (!uri.startsWith("jar:file:")) null else {
                        val suffixStart = uri.lastIndexOf("!")
                        if (suffixStart == -1) null else {
                            val substring = uri.substring(4, suffixStart)
                            val zipPath = PathUtils.toFilePath(
                                File(
                                    URI.create(
                                        substring
                                    )
                                ).toString(), false
                            )
                            val fileSystem = SystemFiles.fileStore
                            val zipFileSystem = fileSystem.openReadOnly(zipPath).use { fileHandle ->
                                // Scan backwards from the end of the file for the end of central directory record.
                                var scanOffset = fileHandle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.size())
                                }
                                // The archive comment length is a 16-bit field, so the scan
                                // reaches at most 65536 bytes below the last possible start; for a
                                // 1000-byte file it runs from 978 down to 0.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                lateinit var record: EndOfCentralDirectory
                                var commentByteCount = 0
                                while (true) {
                                    // A fresh buffered source is opened at each candidate offset
                                    // and closed in finally, so failed matches do not leak
                                    // sources.
                                    val source = StreamBuffers.buffer(fileHandle.source(scanOffset))
                                    try {
                                        if (source.readIntLe() == 0x06054b50) {
                                            // Fields are little-endian unsigned 16-bit values, so
                                            // masking with 0xffff keeps 65535 from reading as -1.
                                            val diskNumber = source.readShortLe().toInt() and 0xffff
                                            val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                            val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            // Archives that span several disks are rejected, since
                                            // offsets are read as positions in this one file.
                                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the 4-byte central directory size, which is
                                            // not needed because entries are read by count.
                                            source.skip(4L)
                                            val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                            commentByteCount = source.readShortLe().toInt() and 0xffff
                                            record = EndOfCentralDirectory(entryCount, centralDirectoryOffset, commentByteCount)
                                            // The comment is read and thrown away; only its length
                                            // is kept in the record.
                                            source.readUtf8(commentByteCount.toLong())
                                            break
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    // The scan steps back one byte at a time until the signature
                                    // matches or the bound is passed.
                                    scanOffset -= 1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }

                                // A ZIP64 locator, if present, sits just before the end of central directory record.
                                val zip64LocatorOffset = scanOffset - 20
                                if (zip64LocatorOffset > 0L) {
                                    StreamBuffers.buffer(fileHandle.source(zip64LocatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 0x07064b50) {
                                            val diskWithCentralDir = locator.readIntLe()
                                            val zip64RecordOffset = locator.readLongLe()
                                            // The last locator field is the total disk count,
                                            // which must be 1 for a single-file archive.
                                            if (locator.readIntLe() != 1 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            StreamBuffers.buffer(fileHandle.source(zip64RecordOffset)).use { zip64 ->
                                                val signature = zip64.readIntLe()
                                                if (signature != 0x06064b50) {
                                                    throw IOException(
                                                        "bad zip: expected " + ZipReader.hexString(0x06064b50) +
                                                            " but was " + ZipReader.hexString(signature)
                                                    )
                                                }
                                                // Skips the 8-byte record size and the two 2-byte
                                                // version fields.
                                                zip64.skip(12L)
                                                val diskNumber = zip64.readIntLe()
                                                val diskWithCentralDirStart = zip64.readIntLe()
                                                val entryCount = zip64.readLongLe()
                                                if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the 8-byte central directory size before the
                                                // 64-bit offset.
                                                zip64.skip(8L)
                                                val centralDirectoryOffset = zip64.readLongLe()
                                                // The 64-bit counts and offset replace the 32-bit
                                                // record, keeping the comment length read from the
                                                // end record.
                                                record = EndOfCentralDirectory(entryCount, centralDirectoryOffset, commentByteCount)
                                            }
                                        }
                                    }
                                }

                                val centralDirectoryOffset = record.centralDirectoryOffset
                                val entries = ArrayList<ZipEntryInfo>()
                                StreamBuffers.buffer(fileHandle.source(centralDirectoryOffset)).use { source ->
                                    val entryCount = record.entryCount
                                    // Central directory entries are read one after another from a
                                    // single source, so each readEntry call must consume exactly
                                    // one entry.
                                    for (index in 0L until entryCount) {
                                        val entry = ZipReader.readEntry(source)
                                        // A local header must lie before the central directory; an
                                        // offset at or past it means the entry points outside the
                                        // file data.
                                        if (entry.offset >= centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Entries rejected by PathUtils.shouldKeep are dropped
                                        // before the index is built.
                                        if (PathUtils.shouldKeep(entry.canonicalPath)) {
                                            entries.add(entry)
                                        }
                                    }
                                }
                                // This value is returned from use, so the file handle is closed as
                                // soon as the index is built.
                                FileChooserCallback(zipPath, fileSystem, ZipReader.buildIndex(entries))
                            }
                            Pair(zipFileSystem, ClasspathFiles.root)
                        }
                    }
                    if (jarRoot != null) {
                        arrayList2.add(jarRoot)
                    }
                }
                // Jar roots come before directory roots in the result, so lookups that stop at the
                // first match favour jar contents.
                return arrayList2 + arrayList
            }
            12 -> {
                val connection = captured as FramedConnection
                Objects.requireNonNull(connection)
                try {
                    // On IOException the connection is closed with the exception as the cause;
                    // either way the branch returns Unit.
                    connection.writer.ping(2, 0, false)
                } catch (e: IOException) {
                    connection.closeWithError(2, 2, e)
                }
                return Unit
            }
            else -> return (captured as AnimatedDialog).createBinding()
        }
    }
}
