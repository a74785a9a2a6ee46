package app.diag

import app.feedback.ClipImageResultListener
import app.ui.handlers.GoodsImageTransitionCallback
import app.ui.handlers.PreviewImagesFactory
import com.telbevo.remember.databinding.SearchFragmentBinding
import com.telbevo.remember.ui.adapter.GoodsImageDetailAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.ui.fragment.GoodsDetailFragment
import com.telbevo.remember.ui.fragment.SearchFragment
import com.telbevo.remember.ui.slideview.ScanSlideView
import com.telbevo.remember.widget.ClipImageView

/**
 * Two uses, told apart by [source]: with a GoodsImageDetailAdapter, a tap on one of the goods
 * detail's images opens the preview of all of them; with a ScanSlideView, the code it scanned is
 * searched for on the search screen.
 */
class ScanSlideListener(private val fragment: BaseFragment<*>, private val source: Any) :
    ClipImageResultListener, (ScanSlideView, String) -> Unit {

    override fun onImageResult(imgView: ClipImageView, filePath: String) {
        val activity = fragment.baseActivity ?: return
        // Only valid for the image-detail use; with a ScanSlideView source this cast throws.
        val adapter = source as GoodsImageDetailAdapter
        val preview = PreviewImagesFactory.newInstance(filePath, imgView, imgView.radii, 8)
        // The goods detail's own host: the paths of the strip, the thumbnail each one returns to
        // and the strip scrolled along with the preview.
        preview.transitionHost = GoodsImageTransitionCallback(adapter, fragment as GoodsDetailFragment)
        // Attached without the fragment animation that attachFragment would add.
        BaseActivity.attachFragmentNotAnimation(activity, preview)
    }

    /**
     * The scanned-code use: fragment must be a SearchFragment, or the cast throws.
     */
    override fun invoke(scanView: ScanSlideView, code: String) {
        // The scanner slides away before the search starts.
        scanView.slideIn()
        val searchFragment = fragment as SearchFragment
        val input = (searchFragment.binding as SearchFragmentBinding).searchInput
        input.setText(code)
        // Puts the cursor after the inserted code.
        input.setSelection(code.length)
        searchFragment.performSearch(code)
    }
}
