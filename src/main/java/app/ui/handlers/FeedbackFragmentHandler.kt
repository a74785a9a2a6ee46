package app.ui.handlers

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.util2.setDebouncedClickListener
import app.util2.dpToPx
import app.util2.fadeIn
import app.util2.fadeInvisible
import app.util2.postToParent
import app.util2.setFadeVisible
import com.google.gson.internal.LinkedTreeMap
import com.telbevo.remember.ui.fragment.FeedbackFragment
import com.telbevo.remember.ui.fragment.ReplyFeedbackFragment

/**
 * Type 0 goes back and type 1 opens ReplyFeedbackFragment. Any other type fills the header from a
 * nullable map of feedback settings.
 */
class FeedbackFragmentHandler(private val fragment: FeedbackFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (type) {
            0 -> fragment.baseActivity?.onBackPressed()
            1 -> fragment.baseActivity?.attachFragment(ReplyFeedbackFragment())
            else -> {
                val bean = obj as HashMap<*, *>?
                val showAll = bean?.get("showAll") as? Boolean
                if (showAll == true) {
                    fragment.binding.titleText.fadeIn()
                } else {
                    fragment.binding.titleText.fadeInvisible()
                }
                val allJump = bean?.get("allJump") as? String
                // This runs after the showAll branch, so a missing or blank allJump hides the
                // title even when showAll is true.
                if (allJump == null || allJump.isBlank()) {
                    fragment.binding.titleText.fadeInvisible()
                }
                // The listener is always attached. With a null allJump a click does nothing.
                fragment.binding.titleText.setDebouncedClickListener { view -> allJump?.let { TextActionLambda(it, 0).invoke(view) } }
                (bean?.get("commonQuestions") as? ArrayList<*>)?.forEach { data ->
                    if (data is LinkedTreeMap<*, *>) {
                        // Items without a string title or jump are skipped and add no view.
                        val title = data["title"] as? String ?: return@forEach
                        val jump = data["jump"] as? String ?: return@forEach
                        // Inflate one common-question item into the header layout
                        val itemView = LayoutInflater.from(fragment.context).inflate(2131492912, fragment.binding.headerLayout, false)
                        // Fails at once if the inflated layout lacks the title view, naming the
                        // missing resource.
                        val titleView = ViewBindings.findChildViewById<TextView>(itemView, 2131296926)
                            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131296926))
                        val root = itemView as LinearLayout
                        titleView.text = title
                        fragment.binding.headerLayout.addView(root)
                        // The question link goes through the app's link handling and is counted as
                        // "common_question".
                        root.setDebouncedClickListener(TextActionLambda(jump, 1))
                        // Passes 10 dp converted to pixels for the current screen density.
                        postToParent(dpToPx(fragment.context, 10f), root)
                    }
                }
                // Shown only when the header holds at least one child. An absent or empty list
                // leaves it hidden.
                fragment.binding.contentLayout.setFadeVisible(fragment.binding.headerLayout.childCount > 0)
            }
        }
    }

}
