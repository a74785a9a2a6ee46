package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import com.bumptech.glide.liiilil
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.WebFragment
import app.util2.buildContactDialog

object DeepLinkRouter {
    // Head of the pool of reusable segments
    @JvmField
    var poolHead: Segment? = null

    // Bytes held by the pool, counted in 2048-byte segments up to 65536
    @JvmField
    var poolByteCount: Long = 0L

    @JvmStatic
    fun handle(context: Context, url: String?) {
        if (url == null) return
        // A link accepted here goes straight to the system through ACTION_VIEW, and no timekeeper
        // parsing runs.
        if (liiilil.I1iii(url)) {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
            }
            context.startActivity(intent)
            return
        }

        if (!url.startsWith("timekeeper://", ignoreCase = true)) return
        val hasParams = url.contains("?")
        val action = (if (hasParams) url.substring("timekeeper://".length, url.indexOf("?")) else
            url.substring("timekeeper://".length)).lowercase()

        when (action) {
            "contactservice" -> buildContactDialog(context).show()
            "appweb" -> {
                val urlArgStr = "url"
                val inputUrl: String = (if (!hasParams) "" else {
                    val params = url.substring(url.indexOf("?") + 1)
                    when {
                        // With several parameters, the first token containing "=" whose key equals
                        // url, ignoring case, wins; an empty value as in url=&url=x still ends the
                        // search, so the blank check below returns.
                        params.contains("&") -> {
                            params.split("&").firstNotNullOfOrNull {
                                if (!it.contains("=")) return@firstNotNullOfOrNull null
                                // the key is the part before "="
                                val paramKey = it.dropLast(it.length - it.indexOf("="))
                                if (paramKey.lowercase() == urlArgStr.lowercase())
                                    it.substring(paramKey.length + 1)
                                else null
                            } ?: ""
                        }

                        params.contains("=") -> {
                            val paramKey = params.dropLast(params.length - params.indexOf("="))
                            if (paramKey.lowercase() == urlArgStr.lowercase())
                                params.substring(paramKey.length + 1)
                            else ""
                        }

                        else -> ""
                    }
                })

                if (inputUrl.isNullOrBlank()) return
                // Only a BaseActivity can host the fragment; any other context ends handling
                // silently.
                val acti = when (context) {
                    is BaseActivity<*> -> context
                    else -> null
                } ?: return

                // the url parameter may be Base64-encoded
                val normalizedUrl = if (inputUrl.isNullOrEmpty()) "" else try {
                    val decodedBytes = Base64.decode(inputUrl.toByteArray(), Base64.NO_WRAP)
                    String(decodedBytes)
                } catch (e: Exception) {
                    ""
                }

                // The decoded text is preferred; the raw parameter is tried only when the decoded
                // text is not accepted, including after a failed decode.
                if (liiilil.I1iii(normalizedUrl)) {
                    val fragment = WebFragment().apply {
                        arguments = Bundle().apply { putString("init_url", normalizedUrl) }
                    }
                    BaseActivity.attachFragment(acti, fragment)
                } else {
                    if (liiilil.I1iii(inputUrl)) {
                        val fragment = WebFragment().apply {
                            arguments = Bundle().apply { putString("init_url", inputUrl) }
                        }
                        BaseActivity.attachFragment(acti, fragment)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun take(): Segment {
        // Pops the pool head under the class lock and clears its link; when the pool is empty, a
        // new Segment is allocated outside the lock.
        synchronized(DeepLinkRouter::class.java) {
            val segment = poolHead
            if (segment != null) {
                poolHead = segment.next
                segment.next = null
                poolByteCount -= 2048L
                return segment
            }
        }
        return Segment()
    }

    @JvmStatic
    fun recycle(segment: Segment) {
        // Only a segment that is no longer linked to neighbours may be recycled.
        if (segment.next != null || segment.prev != null) {
            throw IllegalArgumentException()
        }
        // Shared segments are never returned to the pool.
        if (segment.shared) return
        synchronized(DeepLinkRouter::class.java) {
            val newByteCount = poolByteCount + 2048L
            // The cap of 65536 bytes is 32 segments of 2048; a segment that would exceed it is
            // simply dropped.
            if (newByteCount <= 65536L) {
                poolByteCount = newByteCount
                segment.next = poolHead
                // Resetting pos and limit means take later hands the segment out empty.
                segment.pos = 0
                segment.limit = 0
                poolHead = segment
                return
            }
        }
    }
}
