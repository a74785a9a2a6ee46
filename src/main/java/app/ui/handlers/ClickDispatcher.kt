/*
 * Routes many screens' clicks through one View.OnClickListener. The action code picks a branch,
 * and target is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException on click. Branches open a web address, expand or collapse a price panel, and
 * save a bundled image to shared storage. Others flip the shopping-list sort and reload, toggle an
 * agreement icon, rotate a barcode card, clear inputs, and dismiss panels or dialogs. The only
 * state it changes is fields on the targets.
 */
package app.ui.handlers

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import com.telbevo.remember.R
import com.telbevo.remember.ui.fragment.AboutFragment
import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment
import com.telbevo.remember.ui.fragment.MemberRechargeFragment
import com.telbevo.remember.ui.fragment.NotificationAndSoundCustomFragment
import com.telbevo.remember.ui.fragment.PreviewImagesFragment
import com.telbevo.remember.ui.fragment.ShoppingListFragment
import com.telbevo.remember.ui.fragment.UserFragment
import com.telbevo.remember.ui.slideview.ScanSlideView
import com.telbevo.remember.widget.AndroidSwitcher
import anim.AnimationInterpolators
import app.slide.BarcodeDisplaySlideView
import app.slide.EditNameSlideView
import app.slide.EditNameWithColorDialog
import app.slide.RedeemCodeSlideView
import app.slide.RefreshAction
import app.slide2.SlidePanel
import ui.dialog.UpdateDialog
import ui.dialog.PaymentDialog
import app.toast.ToastMessenger
import com.telbevo.remember.app.RememberApplication as AppContext
import app.util2.getLocalizedString
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs

/**
 * Both values are fixed at construction. Codes with no branch of their own, including 8, fall
 * through to the PaymentDialog branch.
 */
class ClickDispatcher(
    val target: Any,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {

            // Fires an ACTION_VIEW intent for a fixed web address through the fragment's host
            // activity; nothing happens when baseActivity is null.
            0 -> {
                @SuppressLint("IntentReset") val aboutFragment = target as AboutFragment
                aboutFragment.baseActivity?.let {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse("https://beian.miit.gov.cn/#/Integrated/index")
                    }
                    it.startActivity(intent)
                }
            }

            // Here isLoading acts as the price panel's expanded flag: true means it is open, so
            // this click collapses it. The flag is flipped at the end in both cases.
            1 -> with(target as AddGoodsItemsFragment) {
                if (isLoading) {
                    binding.priceLayout.apply {
                        // Animates the panel's current layout height down to 0 over 150 ms. Each
                        // frame is written into layoutParams and followed by requestLayout, so the
                        // parent lays the panel out again at the new height.
                        val animator = ValueAnimator.ofInt(
                            layoutParams.height, 0
                        ).apply {
                            duration = 150
                            interpolator = AnimationInterpolators.standard
                            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                                override fun onAnimationUpdate(animation: ValueAnimator) {
                                    val value = animation!!.animatedValue as Int
                                    layoutParams.height = value
                                    binding.priceLayout.requestLayout()
                                }
                            })
                        }
                        animator.start()

                        // The icon turns back to 0 degrees alongside the collapse, mirroring the
                        // -180 it gets on expand.
                        binding.detailIcon.animate().apply {
                            rotation(0F)
                            duration = 150
                            interpolator = AnimationInterpolators.standard
                        }.start()
                    }
                } else {
                    binding.priceLayout.apply {
                        // Measures the panel at its current width with unbounded height to learn
                        // the height its content needs, which becomes the end value. For example,
                        // a collapsed panel 0 px high whose rows need 240 px animates from 0 to
                        // 240.
                        measure(
                            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )

                        val animator = ValueAnimator.ofInt(
                            layoutParams.height, measuredHeight
                        ).apply {
                            duration = 150
                            interpolator = AnimationInterpolators.standard
                            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                                override fun onAnimationUpdate(animation: ValueAnimator) {
                                    val value = animation!!.animatedValue as Int
                                    layoutParams.height = value
                                    requestLayout()
                                }
                            })
                        }
                        animator.start()

                        binding.detailIcon.animate().apply {
                            rotation(-180F)
                            duration = 150
                            interpolator = AnimationInterpolators.standard
                        }.start()
                    }
                }
                // Flipped as soon as the animations start, so the next click takes the opposite
                // branch even while these are still running.
                isLoading = !isLoading
            }

            2 -> {
                // Here target must be a Context. The bundled image resource is decoded once, then
                // written by one of two storage paths chosen by OS level.
                @SuppressLint("NewApi") val bitmap = BitmapFactory.decodeResource((target as Context).resources, 2131623957)
                // From Android 10 (API 29), the image is added through MediaStore under
                // Pictures/<app name> instead of a direct file path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // 1. 准备 ContentValues
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, "时临微信公众号.png")
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + getLocalizedString(R.string.app_name))
                        // A pending entry is hidden from other apps until its bytes are written;
                        // the flag is set back to 0 after compression.
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                    }

                    // 2. 获取 ContentResolver
                    val contentResolver = AppContext.instance.contentResolver
                    val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    // insert can return null; then nothing is written and no toast shows.
                    val insertUri = contentResolver.insert(collection, contentValues) ?: return

                    // 3. 将 Bitmap 写入到 OutputStream
                    insertUri.let { uri ->
                        contentResolver.openOutputStream(uri)?.use { outputStream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream) // 100 表示最高质量
                        }

                        // 4. 更新 IS_PENDING 标记
                        contentValues.clear()
                        // Clearing first makes the update change only IS_PENDING, leaving name,
                        // type and path as inserted.
                        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        contentResolver.update(uri, contentValues, null, null)
                    }

                } else {
                    // --- Android 9 (API 28) 及以下版本 ---
                    // 1. 获取公共图片目录
                    val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    // Below Android 10, the PNG goes straight into the public DCIM folder under a
                    // fixed name, so a second save overwrites the same file.
                    val file = File(directory, "时临微信公众号.png")

                    val contentResolver = AppContext.instance.contentResolver
                    var fileUri: Uri? = null

                    try {
                        val stream = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        stream.flush()
                        stream.close()
                        // After the file is written, it is also inserted into the MediaStore image
                        // table and announced with a media-scanner broadcast, so gallery apps can
                        // list it.
                        MediaStore.Images.Media.insertImage(contentResolver, file.absolutePath, "", "")
                        AppContext.instance.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
                        fileUri = Uri.fromFile(file)
                    } catch (e: Exception) {
                        // Any exception while writing or registering returns from onClick, so the
                        // completion toast below is skipped.
                        return
                    }
                }
                // Reached only once the image is written.
                ToastMessenger.getInstance().showText(getLocalizedString(R.string.save_complete))


            }

            3 -> with(target as MemberRechargeFragment) {
                // Delegates to the fragment's own back button, so that button's handler decides
                // what leaving means.
                binding.backButton.callOnClick()
            }

            4 -> with(target as NotificationAndSoundCustomFragment) {
                baseActivity?.onBackPressed()
            }

            5 -> with(target as PreviewImagesFragment) {
                // Sends the current preview path with the inverse of isChecked to the transition
                // host. Nothing is sent when there is no current path or no host.
                transitionHost?.onPreviewClicked(getCurrentPath() ?: return, !isChecked)
            }

            6 -> with(target as ShoppingListFragment) {
                // Toggles between 0 and 1; any value other than 0 becomes 0.
                sortOrder = if (sortOrder == 0) 1 else 0
                binding.sortButton.animate().apply {
                    rotation(if (sortOrder == 1) -180f else 0f)
                    duration = 100
                    interpolator = AnimationInterpolators.standard
                    // The button is disabled for the 100 ms rotation and re-enabled when it ends,
                    // so it takes no clicks while turning.
                    withStartAction {
                        binding.sortButton.isEnabled = false
                    }
                    withEndAction {
                        binding.sortButton.isEnabled = true
                    }
                }
                // Paging state is reset before loadPage, so the list is fetched again from page 0
                // in the new order.
                pageNumber = 0
                isRequesting = false
                isLoading = false
                loadPage()
            }

            7 -> with(target as UserFragment) {
                // Flips the agreement flag. The icon shows the checked or unchecked drawable only
                // when the guest binding and its icon exist.
                agreementChecked = !agreementChecked
                (guest2Binding)?.apply {
                    iconImage?.setImageResource(
                        if (agreementChecked) com.telbevo.remember.R.drawable.ic_agreement_checked else com.telbevo.remember.R.drawable.ic_agreement_unchecked
                    )
                }
            }

            9 -> with(target as BarcodeDisplaySlideView) {
                // Acts only when the card sits at exactly +90 or -90 degrees, so clicks while it
                // is between angles are ignored.
                if (abs((binding.cardView.rotation)) == 90F) {
                    // The target is negated each time, so a card at 90 with a target of 90 turns
                    // from 90 to -90 over 200 ms.
                    rotateAngleTo = -rotateAngleTo
                    ValueAnimator.ofFloat(binding.cardView.rotation, rotateAngleTo).apply {
                        addUpdateListener { value ->
                            binding.cardView.rotation = value.animatedValue as Float
                        }
                        duration = 200
                    }.start()
                }
            }

            10 -> with(target as RefreshAction) {
                // Codes 10 to 13 each clear a single text input on their slide view or dialog.
                binding.inputEdit.setText(null)
            }

            11 -> with(target as EditNameSlideView) {
                binding.inputEdit.setText(null)
            }

            12 -> with(target as EditNameWithColorDialog) {
                binding.nameInput.setText(null)
            }

            13 -> with(target as RedeemCodeSlideView) {
                binding.inputEdit.setText(null)
            }

            // Codes 14 and 16 close their panels through onDismiss, while 17 and the fallback
            // dismiss their dialogs.
            14 -> with(target as ScanSlideView) {
                onDismiss()
            }

            15 -> {
                // The clicked switcher is passed as target to the static toggle.
                AndroidSwitcher.toggle(target as AndroidSwitcher)
            }

            16 -> with(target as SlidePanel<*>) {
                onDismiss()
            }

            17 -> with(target as UpdateDialog) {
                dismiss()
            }

            else -> with(target as PaymentDialog) {
                // Also reached for 8 and for any code below 0 or above 17, so target must be a
                // PaymentDialog for those.
                dismiss()
            }
        }
    }
}
