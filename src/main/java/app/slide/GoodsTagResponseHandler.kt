/*
 * Handles a goods tag response for a tag filter slide view. On success it builds a new adapter
 * over the returned tags and puts it on the view's item list. Error messages are shown as toasts.
 * On finish it sets the subtitle from how many tag ids are selected.
 */
package app.slide

import app.openapi.base.AbstractDataHolder
import app.toast.ToastMessenger
import app.util2.getLocalizedString
import com.telbevo.remember.net.data.GoodsTagBean
import com.telbevo.remember.ui.slideview.SearchTagFilterAdapter

class GoodsTagResponseHandler(private val slideView: SearchTagFilterSlideView) : AbstractDataHolder<GoodsTagBean>(GoodsTagBean::class.java) {
    override fun onSuccess(resp: GoodsTagBean) {
        val itemList = slideView.binding.itemList
        SearchTagFilterAdapter(slideView).apply {
            setItems(resp.tags)
            itemList.adapter = this
        }
    }

    override fun onErrorMessage(msg: String) {
        ToastMessenger.getInstance().showMessage(msg)
    }

    override fun onFinish() {
        // With no selected tags, a fixed string is shown instead of a count.
        if (slideView.selectedTagIds.isNotEmpty()) {
            val subtitleText = slideView.binding.subtitleText
            val format = getLocalizedString(2131820689)
            // Formats the selected count into the string and shows it
            com.umeng.analytics.pro.iIi1I11l_2.ll11i1Ii(arrayOf<Any>(slideView.selectedTagIds.size), 1, format, subtitleText)
        } else {
            slideView.binding.subtitleText.setText(getLocalizedString(2131820688))
        }
    }
}
