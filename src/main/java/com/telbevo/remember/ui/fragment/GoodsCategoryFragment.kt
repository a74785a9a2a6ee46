/*
 * Shows the category list on the unit screen's layout. initView sets the title and the status-bar
 * padding, wires the two header images and the recycler view, then requests the categories. The
 * request's handler is built with both the fragment and the adapter. The adapter is built with
 * categoryCallback as it stands when initView runs, so a caller must set it before the view is
 * created. keyboardView is moved only by keyboardListener.
 */
package com.telbevo.remember.ui.fragment

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.api.ShopApi
import app.media.DataHolder
import app.slide.EditNameSlideView
import app.ui.handlers.ApiResponseHandler
import app.ui.handlers.GoodsCategoryClickAction
import app.ui.handlers.GoodsCategoryClickLambda
import app.ui.handlers.GoodsCategoryListener
import app.ui.handlers.SlideItemTouchListener
import app.util2.ViewUtils3
import app.util2.getLocalizedString
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.R
import com.telbevo.remember.databinding.UnitFragmentBinding
import com.telbevo.remember.ui.adapter.GoodsCategoryAdapter
import com.telbevo.remember.ui.base.BaseFragment
import events.KeyboardEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Category list: management from the user tab, or a picker when categoryCallback is set (the add
 * form, the main list's batch move). It shares the unit screen's layout (DelayedHideCoroutine reads
 * its binding as UnitFragmentBinding).
 */
class GoodsCategoryFragment : BaseFragment<UnitFragmentBinding>() {

    /**
     * Read once in initView when the adapter is built; setting it afterwards does not reach the
     * adapter.
     */
    var categoryCallback: GoodsCategoryListener? = null

    @JvmField
    var keyboardView: EditNameSlideView? = null

    /**
     * Wall-clock milliseconds, stamped when initView begins.
     */
    var startTime = 0L

    override fun inflateBinding(): ViewBinding {
        return UnitFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(context: Context) {
        startTime = System.currentTimeMillis()
        binding.title.text = getLocalizedString(R.string.category)
        val root = binding.root
        // Adds the status bar's height as top padding and keeps the other three paddings, so the
        // title sits below the status bar.
        root.setPadding(root.paddingLeft, ImmersionBar.getStatusBarHeight(this), root.paddingRight, root.paddingBottom)
        ViewUtils3.setDebouncedClickListener(binding.secondImage, GoodsCategoryClickLambda(this, 0))
        val adapter = GoodsCategoryAdapter(context, categoryCallback)
        // The data holder is attached before the adapter goes on the recycler view and before the
        // request starts.
        adapter.dataHolder = DataHolder(this, context, adapter, 0)
        binding.recyclerView.setOnTouchListener(SlideItemTouchListener(1))
        binding.recyclerView.adapter = adapter
        ViewUtils3.setDebouncedClickListener(binding.image, GoodsCategoryClickAction(adapter, this))
        // Started last, so the handler is built with an adapter that already has its data holder
        // and is already on the list.
        ShopApi.instance.listCategories(ApiResponseHandler(this, adapter))
    }

    // Keeps the name editor above the soft keyboard.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun keyboardListener(event: KeyboardEvent) {
        // Goes by the event type's ordinal. Ordinal 1 puts the editor back only when the keyboard
        // has hidden. Ordinal 2 lifts it by the keyboard's height: a height of 800 gives
        // translationY -800. Other ordinals leave it where it is.
        when (event.type.ordinal) {
            1 -> if (!event.visible) keyboardView?.translationY = 0f
            2 -> keyboardView?.translationY = -event.height.toFloat()
        }
    }
}
