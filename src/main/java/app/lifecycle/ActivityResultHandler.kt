/*
 * Implements several unrelated callback interfaces in one object, with the constructor's type
 * number choosing what the interpolation and failure callbacks do. getInterpolation passes type 1
 * to 6 through to the Transition interpolator of the same number and sends any other type to
 * interpolator 0. onFailure reacts only to type 10, by showing a toast. The text-length and
 * corner-size callbacks give the same result for every type.
 */
package app.lifecycle

import android.text.Editable
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.telbevo.remember.ui.base.BaseActivity
import app.toast.ToastMessenger as Toaster
import com.google.android.gms.tasks.OnFailureListener as ErrorListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.util2.getLocalizedString

class ActivityResultHandler(val type: Int) :
    Interpolator,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter,
    ErrorListener,
    OnCompleteListener<Any?>,
    ActivityResultCallback<Any?> {

    @Override
    override fun getInterpolation(f: Float): Float {
        return when (type) {
            // Example: type 3 uses Transition.getInterpolator(3, null), while type 0, 7 or 99
            // falls through to the else branch and uses 0.
            1 -> Transition.getInterpolator(1, null).getInterpolation(f)
            2 -> Transition.getInterpolator(2, null).getInterpolation(f)
            3 -> Transition.getInterpolator(3, null).getInterpolation(f)
            4 -> Transition.getInterpolator(4, null).getInterpolation(f)
            5 -> Transition.getInterpolator(5, null).getInterpolation(f)
            6 -> Transition.getInterpolator(6, null).getInterpolation(f)
            else -> Transition.getInterpolator(0, null).getInterpolation(f)
        }
    }

    @Override
    override fun onActivityResult(result: Any?) {
        val requestCode = BaseActivity.DEFAULT_REQUEST_CODE
    }

    @Override
    override fun onComplete(it: Task<Any?>) {
    }

    private fun handleError(e: Exception) {
    }

    @Override
    override fun onFailure(e: Exception) {
        // No other type has a branch, so a failure reported to a handler built with any type other
        // than 10 does nothing.
        when (this.type) {
            10 -> {
                // The toast text is looked up by resource id through getLocalizedString, not
                // written here.
                Toaster.getInstance().showText(getLocalizedString(2131821008))
            }
        }
    }

    @Override
    override fun countLength(editable: Editable?): Int {
        // A null Editable counts as length 0 instead of throwing.
        return editable?.length ?: 0
    }

    @Override
    override fun apply(cornerSize: CornerSize): CornerSize {
        // Only AbsoluteCornerSize values are wrapped in ClampedCornerSize; relative and other
        // sizes are returned as the same object.
        return if (cornerSize is AbsoluteCornerSize) ClampedCornerSize.createFromCornerSize(cornerSize) else cornerSize
    }
}
