/*
 * Handles the two taps on the image preview screen, chosen by caseId: case 0 goes back through the
 * hosting activity, and any other case opens the crop screen for the image now shown. Each
 * instance is a one-argument function that always returns Unit.
 */
package app.ui.handlers

import android.os.Bundle
import android.view.View
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.CropImageFragment
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import kotlin.jvm.internal.Lambda

class PreviewImagesClickHandler(
    @JvmField
    val fragment: PreviewImagesFragment,
    @JvmField
    val caseId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(view: Any?): Any? {
        // Both cases require the argument to be a View; any other value throws ClassCastException
        // before the case is chosen.
        view as View
        when (caseId) {
            0 -> {
                fragment.baseActivity
                    ?.onBackPressed()
            }

            else -> {
                // When there is no current path, nothing opens.
                val path = fragment.currentPath ?: return Unit
                fragment.baseActivity
                    ?.let {
                        val cropImageFragment = CropImageFragment()
                        cropImageFragment.arguments = Bundle().apply { putString("image", path.toString()) }
                        cropImageFragment.pushService =
                            com.xiaomi.push.service.I1l11iiI_2(cropImageFragment, fragment, path, 4)
                        BaseActivity.attachFragment(it, cropImageFragment)
                    }
            }
        }
        return Unit
    }
}

/** The path of the image the preview shows now. */
private val PreviewImagesFragment.currentPath: String?
    get() = getCurrentPath()
