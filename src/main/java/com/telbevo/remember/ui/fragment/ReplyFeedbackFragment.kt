/*
 * A screen for writing a reply to an earlier feedback entry: the user types text, attaches images
 * in a horizontal list that can be reordered by dragging, and submits. initView sets up the
 * insets, rounded backgrounds, the image list, the drag helper and the submit button. Submitting
 * passes the adapter's image paths to ClickHandlerLambda with this fragment. The static
 * submitReply then reaches the private submitFeedback, which posts the trimmed text, the joined
 * file list and the reply id. The adapter's images list is the shared state: drags reorder it and
 * submit reads it.
 */
package com.telbevo.remember.ui.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ShopApi
import app.diag.LogStore
import com.gyf.immersionbar.ImmersionBar
import com.telbevo.remember.R
import com.telbevo.remember.databinding.ReplyFeedbackFragmentBinding
import com.telbevo.remember.ui.adapter.AddImageAdapter
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.widget.decoration.SpaceItemDecoration
import app.ui.handlers.ResponseCallback
import app.popup.ClickHandlerLambda
import app.image2.RequestParams
import app.util2.HapticEffect
import app.util2.ViewUtils2
import app.util2.getLocalizedString
import app.util2.createRoundedDrawable
import app.util2.setDebouncedClickListener
import app.util2.setRoundedBackground

class ReplyFeedbackFragment : BaseFragment<ReplyFeedbackFragmentBinding>() {
    override fun inflateBinding(): ReplyFeedbackFragmentBinding {
        return ReplyFeedbackFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(context: Context) {
        binding.emptyText.text = getLocalizedString(R.string.obv07)
        binding.root.let {
            // Only the top padding changes, to the status bar height, so content starts below the
            // status bar while the other paddings from the layout stay as they are.
            it.setPadding(
                it.paddingLeft,
                ImmersionBar.getStatusBarHeight(this),
                it.paddingRight,
                it.paddingBottom
            )
        }
        binding.backButton.setDebouncedClickListener {
            // Once the fragment is detached its activity is null, so the click does nothing
            // instead of crashing.
            val activity = activity ?: return@setDebouncedClickListener Unit
            activity.onBackPressed()
        }
        binding.inputText.background = createRoundedDrawable(
            Color.WHITE, ViewUtils2.dpToPx(
                context,
                6f
            )
        )
        binding.replyList.background = createRoundedDrawable(
            Color.WHITE, ViewUtils2.dpToPx(
                context,
                6f
            )
        )
        binding.submitText.setRoundedBackground(-8492844, ViewUtils2.dpToPx(
                context,
                4f
            )
        )
        binding.replyList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.replyList.addItemDecoration(
            SpaceItemDecoration(
                ViewUtils2.dpToPx(
                    context,
                    4f
                ), 0, 11,
                Rect(ViewUtils2.dpToPx(context, 10f), 0, 0, 0),
                Rect(0, 0, ViewUtils2.dpToPx(context, 10f), 0)
            )
        )
        binding.replyList.adapter = AddImageAdapter(context, 3, false)
        // The add tile opens the picker (LogStore's feedback branch, at most 3 images).
        (binding.replyList.adapter as AddImageAdapter).let { it.clipImageListener = LogStore(this, it, context, 1) }
        // Only dragging is enabled; swipe flags are always 0, so onSwiped never fires and stays
        // empty.
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
            ): Int {
                val adapter = recyclerView.adapter
                if (adapter == null || adapter !is AddImageAdapter) {
                    return makeMovementFlags(0, 0)
                }
                // The trailing "add" item cannot be dragged
                if (adapter.canAddMore() && viewHolder.bindingAdapterPosition == adapter.itemCount - 1) {
                    return makeMovementFlags(0, 0)
                }
                // Image tiles move only left or right, which matches the horizontal layout
                // manager.
                return makeMovementFlags(
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                    0
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean {
                val adapter = binding.replyList.adapter
                if (adapter == null || adapter !is AddImageAdapter) {
                    return true
                }
                // While the add tile is shown it sits last, and nothing may be dropped onto it or
                // moved from it. For example, with two images and the add tile, itemCount is 3, so
                // any move touching position 2 is refused.
                if (adapter.canAddMore() && (target.bindingAdapterPosition == adapter.itemCount - 1 || viewHolder.bindingAdapterPosition == adapter.itemCount - 1)) {
                    return false
                }
                // The backing list is changed in place, removed at the source and inserted at the
                // target, so its order stays in step with what is shown. For example, [a, b, c]
                // dragged from 0 to 2 becomes [b, c, a].
                val images = adapter.images
                val updateImage = images[viewHolder.absoluteAdapterPosition]
                if (viewHolder.absoluteAdapterPosition < images.size) {
                    images.removeAt(viewHolder.absoluteAdapterPosition)
                    images.add(target.absoluteAdapterPosition, updateImage)
                }
                // Each accepted step is reported as a move, so the list animates the swap without
                // rebinding all items.
                adapter.notifyItemMoved(
                    viewHolder.bindingAdapterPosition,
                    target.bindingAdapterPosition
                )
                HapticEffect.IMPACT_SOFT.performHaptic(context)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            }
        }).attachToRecyclerView(binding.replyList)
        binding.submitText.setDebouncedClickListener {
            // Whitespace-only text counts as empty, so no upload and no request is made.
            if (binding.inputText.text.toString().trim().isEmpty()) {
                return@setDebouncedClickListener Unit
            }
            // If the list has no adapter, or its adapter is of another type, the submit goes ahead
            // with an empty image list.
            val imagesList = binding.replyList.adapter?.let {
                if (it !is AddImageAdapter) {
                    return@let null
                }
                it.images
            } ?: emptyList<String>()
            // Local images are uploaded first (/help/upload), then submitReply sends the feedback.
            ClickHandlerLambda(12, this, context).invoke(imagesList)
        }
    }

    companion object {
        @JvmStatic
        fun submitReply(fragment: ReplyFeedbackFragment, files: List<String>) = fragment.submitFeedback(files)
    }

    private fun submitFeedback(files: List<String>) {
        // An empty file list is sent as null rather than an empty string, and several files are
        // joined with commas. rFeedbackId is read from the "reply_id" argument, so it is null when
        // the fragment has no arguments.
        ShopApi.instance.request(
            "/feedback/submit",
            RequestParams.buildParams(arrayOf(
                "content", binding.inputText.text.toString().trim(),
                "files", if (files.isEmpty()) null else files.joinToString(","),
                "rFeedbackId", arguments?.getLong("reply_id")), true
            ),
            ResponseCallback(this)
        )
    }
}
