/*
 * Shows a notice sheet and opens picker slide views for three kinds of caller. Which secondary
 * constructor built the handler fixes both mode and what target holds: a result listener (0), a
 * user info fragment (1) or a web file-chooser callback (2). expand and collapse show and hide the
 * same sheet in every mode. openSlideView and onImagesSelected cast target back according to mode
 * and open a slide view wired to it.
 */
package app.ui.handlers

import android.webkit.ValueCallback
import filechooser.ImagesCallback as ValueCallbackAdapter
import app.slide.TopNoticeSlideView
import app.slide2.SlidePanel
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.UserInfoFragment
import com.telbevo.remember.ui.slideview.ScanSlideView
import com.telbevo.remember.ui.slideview.SelectImageSlideView
import common.ImagePickerActions
import app.util2.getLocalizedString

/**
 * 图片选择处理器 — 按 mode 分派三种用法。
 * @param mode 0=扫码回调，1=用户信息页，2=网页文件选择回调
 */
class ImagePickerHandler private constructor(
    val mode: Int,
    val activity: BaseActivity<*>,
    val target: Any
) : ImagePickerActions() {

    /**
     * Created once per handler, so its two localized texts are resolved when the handler is
     * constructed.
     */
    val sheet = TopNoticeSlideView(activity, getLocalizedString(2131821042), getLocalizedString(2131820578))

    /**
     * The primary constructor is private, so callers can only use these three, each of which pairs
     * target with the mode its cast expects.
     */
    constructor(activity: BaseActivity<*>, listener: Callbacks.ResultListener) : this(0, activity, listener)
    constructor(activity: BaseActivity<*>, fragment: UserInfoFragment) : this(1, activity, fragment)
    constructor(activity: BaseActivity<*>, callback: ValueCallback<*>) : this(2, activity, callback)

    /**
     * All three modes show the notice (show() marks the sheet expanded once it is up; marking it
     * beforehand made show() return at once).
     */
    override fun expand() = when (mode) {
        0 -> sheet.show()
        1 -> sheet.show()
        else -> sheet.show()
    }

    override fun collapse() = when (mode) {
        0 -> sheet.hide()
        1 -> sheet.hide()
        else -> sheet.hide()
    }

    /**
     * Mode 0 opens a scan view whose listener wraps the caller's listener. Mode 1 opens a
     * SelectImageSlideView with code 5. Any other mode casts target to ValueCallback and opens it
     * with an ImagesCallback using code 3.
     */
    override fun openSlideView() = when (mode) {
        0 -> {
            val slideView = ScanSlideView(activity)
            val listener = target as Callbacks.ResultListener
            slideView.setListener(picker.SlideViewCallback(listener, slideView))
            slideView.show()
        }
        1 -> {
            val fragment = target as UserInfoFragment
            val callback = picker.SlideViewCallback(5, fragment, activity)
            SelectImageSlideView(activity, callback, 1, true).show()
        }
        else -> {
            val callback = target as ValueCallback<*>
            val adapter = ValueCallbackAdapter(callback, 3)
            SelectImageSlideView(activity, adapter, 1, true).show()
        }
    }

    /**
     * Unlike openSlideView, mode 0 does nothing here. Modes 1 and 2 open the selection view again,
     * using codes 6 and 4 instead of 5 and 3.
     */
    override fun onImagesSelected(list: ArrayList<*>) = when (mode) {
        1 -> {
            val fragment = target as UserInfoFragment
            val callback = picker.SlideViewCallback(6, fragment, activity)
            SelectImageSlideView(activity, callback, 1, true).show()
        }
        2 -> {
            val callback = target as ValueCallback<*>
            val imagesCallback = filechooser.ImagesCallback(callback, 4)
            SelectImageSlideView(activity, imagesCallback, 1, true).show()
        }
        else -> {}
    }
}

// The permission notice closes through its dismiss.
private fun SlidePanel<*>.hide() = onDismiss()
