package app.lifecycle

import android.text.Editable
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.telbevo.remember.ui.base.BaseActivity
import app.toast.ToastMessenger as Toaster
import events.EventListener
import message.MessageCenter
import result.Results
import com.google.android.gms.tasks.OnFailureListener as ErrorListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.util2.getLocalizedString

/**
 * One handler for several callback interfaces; type picks the behaviour where a method depends on
 * it.
 */
class ActivityResultHandler(val type: Int) :
    EventListener,
    Interpolator,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter,
    ErrorListener,
    OnCompleteListener<Any?>,
    ActivityResultCallback<Any?> {

    @Override
    override fun getInterpolation(f: Float): Float {
        // Type codes 1 to 6 choose an easing curve; any other code uses the default one.
        return when (type) {
            1 -> Transition.iIi1I11l(f)
            2 -> Transition.I1lIlIII(f)
            3 -> Transition.iIilIli(f)
            4 -> Transition.liiilil(f)
            5 -> Transition.I1iii(f)
            6 -> Transition.ilIlIIll(f)
            else -> Transition.ll111ii(f)
        }
    }

    @Override
    override fun onActivityResult(result: Any?) {
        val results = result as Results?
        val requestCode = BaseActivity.DEFAULT_REQUEST_CODE
    }

    @Override
    override fun onComplete(it: Task<Any?>) {
    }

    private fun handleError(e: Exception) {
    }

    @Override
    override fun onFailure(e: Exception) {
        // Only type 10 reacts to failures, by showing a localized toast; other types ignore them.
        when (this.type) {
            10 -> {
                val instance = MessageCenter.instance
                Toaster.getInstance().showText(getLocalizedString(2131821008))
            }
        }
    }

    @Override
    override fun countLength(editable: Editable?): Int {
        return TextInputLayout.ll111ii(editable)
    }

    @Override
    override fun apply(cornerSize: CornerSize): CornerSize {
        return MaskableFrameLayout.iIi1I11l(cornerSize)
    }
}
