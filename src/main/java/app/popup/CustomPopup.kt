/*
 * Builds one of four small popup menus, picked by which constructor is called, and shows it
 * shifted from the requested position. Each constructor inflates its own layout and sets the
 * popup's height and animation. It gives the menu buttons the same rounded background and stores
 * the object it was given in `owner`. The click handlers read `owner` back when tapped. The user
 * menu casts it to `FragmentResultListener`, and the folder list calls it as a function.
 * `showAtLocation` sets up the background, focus and the parent window's clipping each time before
 * it places the popup.
 */
package app.popup

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.color.ColorUtils
import app.diag.FragmentResultListener
import app.diag.LogStore
import app.slide.FolderData as ImageFolder
import app.ui.handlers.DialogDismissAction
import app.ui.handlers.QrCornerListener
import app.util2.dpToPx
import app.util2.getLocalizedString
import app.util2.setDebouncedClickListener
import app.util2.setShapeBackground
import com.bumptech.glide.Glide
import com.telbevo.remember.R
import com.telbevo.remember.databinding.MaterialMorePopupBinding
import com.telbevo.remember.databinding.PhotoLongMorePopupBinding
import com.telbevo.remember.databinding.SelectImageFolderPopupBinding
import com.telbevo.remember.databinding.UserMorePopupBinding
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.fragment.PhoneVerifyFragment
import com.telbevo.remember.ui.fragment.UserInfoFragment
import com.telbevo.remember.widget.ClipImageView
import com.xiaomi.push.service.l1IIi11i
import ui.dialog.ButtonStyle
import ui.dialog.TipsDialog

class CustomPopup : PopupWindow {
    // Which layout this popup was built with; the folder list (2) is shown without offset
    val variant: Int
    /**
     * Kept so that `showAtLocation` can convert dp offsets and folder rows can start Glide loads
     * after construction.
     */
    val context: Context
    /**
     * Read at tap time, not at construction. The user menu's handlers cast it to
     * `FragmentResultListener` and throw if it was replaced with another type. The folder list
     * invokes it only if it is a function, and otherwise does nothing.
     */
    var owner: Any? = null

    /**
     * Photo menu (variant 0). The long-click listener becomes `owner`.
     */
    constructor(mainContext: Context, longClickListener: l1IIi11i) : super(mainContext) {
        variant = 0
        context = mainContext
        owner = longClickListener

        val photoLongMorePopupBinding = PhotoLongMorePopupBinding.bind(
            LayoutInflater.from(mainContext).inflate(R.layout.photo_long_more_popup, null, false)
        )

        this.contentView = photoLongMorePopupBinding.rootLayout

        // The menu height is the sum of two separate dp conversions, 110dp plus 30dp; the folder
        // list uses 470dp plus 30dp.
        this.height = mainContext.dpToPx(110F) + mainContext.dpToPx(30F)

        this.animationStyle = R.style.AnimPopup

        // Both buttons get the same fill with a darkened stroke colour, but `strokeWidth` 0.
        photoLongMorePopupBinding.left.setShapeBackground(
            color = -328966,
            strokeColor = ColorUtils.darken(-328966),
            strokeWidth = 0
        )

        photoLongMorePopupBinding.right.setShapeBackground(
            color = -328966,
            strokeColor = ColorUtils.darken(-328966),
            strokeWidth = 0
        )

        // Each button's action gets this popup plus an index, 0 for right and 1 for left, and the
        // same action class serves both buttons.
        photoLongMorePopupBinding.right.setDebouncedClickListener(MainBatchDialogAction(this, 0))

        photoLongMorePopupBinding.left.setDebouncedClickListener(MainBatchDialogAction(this, 1))
    }

    /**
     * Material menu (variant 1). It uses the same height, styling and 0/1 button indexes as the
     * photo menu, with `NotificationDialogAction`.
     */
    constructor(
        mainContext: Context,
        layoutListener: LogStore
    ) : super(mainContext) {
        variant = 1
        context = mainContext
        owner = layoutListener

        val materialMorePopupBinding = MaterialMorePopupBinding.bind(
            LayoutInflater.from(mainContext).inflate(R.layout.material_more_popup, null, false)
        )

        this.contentView = materialMorePopupBinding.rootLayout

        this.height = mainContext.dpToPx(110F) + mainContext.dpToPx(30F)

        this.animationStyle = R.style.AnimPopup

        materialMorePopupBinding.right.setShapeBackground(
            color = -328966,
            strokeColor = ColorUtils.darken(-328966),
            strokeWidth = 0
        )

        materialMorePopupBinding.left.setShapeBackground(
            color = -328966,
            strokeColor = ColorUtils.darken(-328966),
            strokeWidth = 0
        )

        materialMorePopupBinding.right.setDebouncedClickListener(NotificationDialogAction(this, 0))

        materialMorePopupBinding.left.setDebouncedClickListener(NotificationDialogAction(this, 1))
    }

    /**
     * User menu (variant 3). It needs a `FragmentResultListener` whose payload is a `Context` and
     * whose target is a `UserInfoFragment`.
     */
    constructor(
        mainContext: Context,
        permissionListener: FragmentResultListener
    ) : super(mainContext) {
        variant = 3
        context = mainContext
        owner = permissionListener

        val userMorePopupBinding = UserMorePopupBinding.bind(
            LayoutInflater.from(mainContext).inflate(R.layout.user_more_popup, null, false)
        )

        this.contentView = userMorePopupBinding.rootLayout

        this.height = mainContext.dpToPx(110F) + mainContext.dpToPx(30F)

        this.animationStyle = R.style.AnimPopup

        userMorePopupBinding.right.setShapeBackground(
            color = -328966,
            strokeColor = ColorUtils.darken(-328966),
            strokeWidth = 0
        )

        userMorePopupBinding.left.setShapeBackground(
            color = -328966,
            strokeColor = ColorUtils.darken(-328966),
            strokeWidth = 0
        )

        // Dismisses the menu first, then asks for confirmation in a two-button dialog. The confirm
        // and cancel labels both use the same string. The secondary button only closes the dialog,
        // through the shared `DismissListener`.
        userMorePopupBinding.right.setDebouncedClickListener {
            this.dismiss()
            // The listener's payload must be a `Context`; any other payload throws
            // `ClassCastException` here.
            val activity = ((owner as FragmentResultListener).context as Context)
            TipsDialog(
                context = activity,
                title = getLocalizedString(R.string.user_delete_account_message),
                cancelText = getLocalizedString(R.string.user_delete_account_title),
                style = ButtonStyle.DOUBLE,
                confirmText = getLocalizedString(R.string.user_delete_account_title),
                confirmCallback = QrCornerListener(activity, 5),
                secondaryText = getLocalizedString(R.string.cancel),
                secondaryCallback = DismissListener.INSTANCE
            ).show()
        }

        // Opens `PhoneVerifyFragment` with `verifyType` 2 on the fragment's activity. If that
        // activity is null, the tap only closes the menu.
        userMorePopupBinding.left.setDebouncedClickListener {
            this.dismiss()
            val activity =
                ((owner as FragmentResultListener).fragment as UserInfoFragment).baseActivity
            if (activity != null) {
                BaseActivity.attachFragment(activity, PhoneVerifyFragment().apply {
                    arguments = Bundle().apply {
                        putInt("verifyType", 2)
                    }
                })
            }
        }
    }


    /**
     * Folder list (variant 2), with one tappable row per folder.
     */
    constructor(mainContext: Context, list: ArrayList<*>) : super(mainContext) {
        variant = 2
        context = mainContext
        // The caller sets the owner afterwards: a tapped folder row hands it that folder.
        owner = null

        val selectImageFolderPopupBinding = SelectImageFolderPopupBinding.bind(
            LayoutInflater.from(mainContext).inflate(R.layout.select_image_folder_popup, null, false)
        )

        this.contentView = selectImageFolderPopupBinding.root

        this.height = mainContext.dpToPx(470F) + mainContext.dpToPx(30F)

        this.animationStyle = R.style.AnimPopup

        // The cast is unchecked, so an element that is not an `ImageFolder` only throws when the
        // loop reads its fields.
        @Suppress("UNCHECKED_CAST")
        val folders = list as ArrayList<ImageFolder>
        // Rows are added in list order; an empty list leaves the list container empty.
        folders.forEach {
            // Inflated against the folder list for its layout params but not attached here,
            // because `addView` below attaches it.
            val itemView = LayoutInflater.from(context).inflate(
                2131493061,
                selectImageFolderPopupBinding.folderList,
                false
            )
            // Each required child must exist in the row. A missing one throws a
            // `NullPointerException` naming the resource.
            val materialCountText = ViewBindings.findChildViewById<TextView>(itemView, 2131296509)
                ?: throw missingViewException(itemView, 2131296509)
            val coverImage = ViewBindings.findChildViewById<ClipImageView>(itemView, 2131296519)
                ?: throw missingViewException(itemView, 2131296519)
            val folderNameText = ViewBindings.findChildViewById<TextView>(itemView, 2131296926)
                ?: throw missingViewException(itemView, 2131296926)
            // The row's root view must be a `LinearLayout`, or this cast throws.
            val contentLayout = itemView as LinearLayout
            // Loads the folder's preview asynchronously, so the cover can appear after the popup
            // is already shown.
            Glide.with(context)
                .asDrawable()
                .load(it.previewImage)
                .centerCrop()
                .into(coverImage)
            contentLayout.setShapeBackground(
                color = -328966,
                strokeColor = ColorUtils.darken(-328966),
                strokeWidth = 0
            )
            folderNameText.text = it.name
            materialCountText.text = it.count.toString()

            // Captured per row, so each row passes its own folder to `owner`.
            val folder = it
            // Closes the popup before handing the folder to `owner`.
            contentLayout.setDebouncedClickListener {
                this.dismiss()
                @Suppress("UNCHECKED_CAST")
                (owner as? (Any?) -> Any?)?.invoke(folder)
            }

            selectImageFolderPopupBinding.folderList.addView(contentLayout)
        }
    }

    /**
     * `getResourceName` itself throws if the id is not a known resource.
     */
    private fun missingViewException(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Makes the popup focusable and stops outside touches from reaching it. It turns off clipping
     * on the parent's root view, and this clipping change is never undone.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        this.setBackgroundDrawable(BitmapDrawable())

        this.isFocusable = true
        this.isOutsideTouchable = false
        val decorView = parent?.rootView as? ViewGroup
        decorView?.let {
            it.clipToPadding = false
            it.clipChildren = false
        }
        // Subtracts the same dp value from both x and y. A photo menu requested at (200, 400)
        // opens 15dp further up and left, while the folder list uses 0dp.
        val dpValue = if (variant == 2) 0F else 15F
        super.showAtLocation(
            parent,
            gravity,
            x - context.dpToPx(dpValue),
            y - context.dpToPx(dpValue)
        )
    }
}

/** The user-info menu's listener (kind 6) holds the screen's context as payload and the fragment as target. */
private val FragmentResultListener.context: Any?
    get() = payload

/**
 * The user menu's left button reads this target and casts it to `UserInfoFragment`.
 */
private val FragmentResultListener.fragment: Any?
    get() = target
