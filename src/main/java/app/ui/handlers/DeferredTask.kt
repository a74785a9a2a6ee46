/*
 * Turns a kind code and two untyped payloads into one deferred UI or callback step, run later as a
 * Runnable. In run, the kind picks a branch, and that branch casts first and second to the types
 * it expects, so a payload of the wrong type throws ClassCastException. Kinds 0 and 1 show a
 * loading dialog, request goods data from ShopApi and wire the delete controls of an edit screen.
 * Kinds 2 and 3 insert a spacer sized from a view's measured size, so they only give a non-zero
 * spacer once layout has run. Kind 0x12 feeds a string to a data holder, and any other kind calls
 * a (String, Boolean) listener.
 */
package app.ui.handlers

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.window.layout.WindowLayoutInfo
import app.api.ShopApi
import app.openapi.base.AbstractDataHolder
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.databinding.AddGoodsItemFragmentBinding
import com.telbevo.remember.databinding.AddObjFragmentBinding
import com.telbevo.remember.databinding.GoodsDetailFragmentBinding
import com.telbevo.remember.databinding.ItemDetailFragmentBinding
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.ItemDetailFragment
import java.util.concurrent.CountDownLatch

class DeferredTask(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Runnable {

    /**
     * Fixes the kind at 0x13, which no branch of run matches, so it reaches the else branch: the
     * listener gets ossFileUrl and true.
     */
    constructor(
        first: (String, Boolean) -> Unit,
        ossFileUrl: String
    ) : this(0x13, first, ossFileUrl)

    override fun run() {
        when (this.kind) {
            0x00 -> {
                val fragment = this.first as AddGoodsItemsFragment
                val context = this.second as Context
                // Bundle.getLong returns 0 for a missing key, so goodsId is null only when the
                // fragment has no arguments at all; in that case the screen is closed through the
                // activity's back handling.
                val goodsId = fragment.arguments?.getLong("goodsId")
                if (goodsId == null) {
                    fragment.baseActivity?.let { it.onBackPressed() }
                } else {
                    fragment.getLoadingDialog(context)?.let { it.show2() }

                    // A missing or zero itemId means a new item. Only a positive id is treated as
                    // editing an existing one.
                    val itemId = fragment.arguments?.getLong("itemId") ?: 0L
                    // The edit path sends two requests: goods detail to ResponseCallback and item
                    // detail to AddGoodsItemCallback with mode 1. The new-item path sends only
                    // goods detail, with mode 3.
                    if (itemId > 0L) {
                        (fragment.binding as AddGoodsItemFragmentBinding).statusValue.setText(getLocalizedString(R.string.editor_statement))
                        ShopApi.instance.getGoodsDetail(goodsId, ResponseCallback(fragment))
                        ShopApi.instance.getGoodsItemDetail(goodsId,
                            fragment.arguments?.getLong("itemId") ?: 0L,
                            AddGoodsItemCallback(fragment, context, goodsId, 1)
                        )
                    } else {
                        ShopApi.instance.getGoodsDetail(goodsId,
                            AddGoodsItemCallback(fragment, context, goodsId, 3)
                        )
                    }

                    (fragment.binding as AddGoodsItemFragmentBinding).let {
                        // Both paths pass deleteIcon to fadeOut and bind deleteLabel to handler 4
                        // through the debounced listener.
                        ViewUtils2.fadeOut(it.deleteIcon)
                        ViewUtils3.setDebouncedClickListener(it.deleteLabel,
                            AddGoodsItemsClickHandler(fragment, 4))
                    }
                }
            }
            0x01 -> {
                val fragment = this.first as AddObjFragment
                val context = this.second as Context
                // Outside edit mode, or when arguments are null, this kind does nothing; a missing
                // editGoodsId reads as 0.
                if (fragment.isEditMode) {
                    fragment.arguments?.let {
                        val goodsId = it.getLong("editGoodsId")
                        fragment.getLoadingDialog(context)?.show2()
                        (fragment.binding as AddObjFragmentBinding).footerLabel.setText(getLocalizedString(R.string.add_to_list))
                        ShopApi.instance.getGoodsDetail(goodsId,  GoodsSearchCallback(fragment, context, 0))

                        (fragment.binding as AddObjFragmentBinding).let {
                            ViewUtils2.fadeOut(it.deleteIcon)
                            ViewUtils3.setDebouncedClickListener(it.deleteLabel,
                                AddObjClickHandler(fragment, context, 0))
                            // The adapter is read once, here, so SaveGoodsAction keeps this
                            // instance (possibly null) even if photoList gets a new adapter later.
                            val adapter = it.photoList.adapter
                            ViewUtils3.setDebouncedClickListener(it.deleteHint,
                                SaveGoodsAction(fragment, context, adapter, goodsId))
                        }
                    }
                }
            }
            0x02 -> {
                val fragment = this.first as GoodsDetailFragment
                val context = this.second as Context
                (fragment.binding as GoodsDetailFragmentBinding).let {
                    // The spacer copies sellerName's measured width and height; index 0 places it
                    // before the existing tags.
                    val leftMargin = it.sellerName.measuredWidth
                    val topMargin = it.sellerName.measuredHeight
                    it.tagLayout.addView(View(context), 0, ViewGroup.LayoutParams(leftMargin, topMargin))
                }
            }
            0x03 -> {
                val fragment = this.first as ItemDetailFragment
                val context = this.second as Context
                (fragment.binding as ItemDetailFragmentBinding).let {
                    val leftMargin = it.tagLayout.measuredWidth
                    val topMargin = it.tagLayout.measuredHeight
                    // The same spacer rule applies to the category label; before measurement the spacer
                    // collapses to 0 by 0.
                    it.tagFlexLayout.addView(View(context), 0, ViewGroup.LayoutParams(leftMargin, topMargin))
                }
            }
            0x12 -> {
                val bg = this.first as String?
                val adapter = this.second as AbstractDataHolder<*>
                // A null string skips parsing entirely.
                bg?.let { adapter.parseResponse(it) }
            }
            else -> {
                // The cast to the function type is unchecked, so a wrong lambda type would only
                // fail when it is invoked.
                @Suppress("UNCHECKED_CAST")
                val listener = this.first as (String, Boolean) -> Unit
                val p2 = this.second as String
                listener.invoke(p2, true)
            }
        }
    }
}
