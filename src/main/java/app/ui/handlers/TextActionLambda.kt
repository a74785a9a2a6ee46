package app.ui.handlers

import android.view.View
import app.deeplink.DeepLinkRouter
import app.api.ShopApi
/**
 * Kind 0 opens text as a deep link. Kind 1 also reports a "common_question" click. Other kinds
 * do nothing (a library's kind, taken out).
 */
class TextActionLambda(private val text: String, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        when (kind) {
            0 -> {
                val view = item as View
                val context = view.context
                DeepLinkRouter.handle(context, text)
            }
            1 -> {
                val view = item as View
                val context = view.context
                DeepLinkRouter.handle(context, text)
                ShopApi.instance.markApp("common_question", text)
            }
            else -> {
            }
        }
        // Kinds 0 and 1 always return Unit.
        return Unit
    }
}
