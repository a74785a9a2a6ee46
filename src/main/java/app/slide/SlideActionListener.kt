/*
 * Handles taps in the tag filter panel, with the integer given at construction choosing the
 * action: close the panel, clear the selection, select every tag, or invert the selection. The
 * selection lives in the panel's selectedTagIds. Each selection action edits that collection,
 * redraws every row with payload 1 and rewrites the subtitle. Select-all and invert first play the
 * heavy haptic pattern.
 */
package app.slide

import android.content.Context.VIBRATOR_SERVICE
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import app.util2.HapticEffect
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.net.data.GoodsTagData
import com.telbevo.remember.ui.slideview.SearchTagFilterAdapter as SearchTagFilterAdapter

/**
 * Codes 0, 1 and 2 are matched exactly; every other value, including negatives, runs the invert
 * branch.
 */
class SlideActionListener(val slideView: SearchTagFilterSlideView, private val action : Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                slideView.onDismiss()
            }

            1 -> {
                // The clear happens before the adapter type check, so with any other adapter the
                // selection is still emptied but the rows and subtitle stay as they were.
                slideView.selectedTagIds.clear()
                slideView.binding.recycler.adapter.apply {
                    when (this) {
                        is SearchTagFilterAdapter -> {
                            // Payload 1 reaches the adapter's payload-aware bind for every row
                            // instead of a plain full rebind.
                            notifyItemRangeChanged(0, items.size, 1)
                            slideView.binding.subtitleText.text = getLocalizedString(R.string.tag_filter_empty)
                        }
                    }
                }

            }

            2 -> {
                // Repeat index -1 plays the waveform once; timings, amplitudes and pattern are
                // read from the IMPACT_HEAVY receiver of apply.
                HapticEffect.IMPACT_HEAVY.apply {
                    val vibrator = slideView.context.getSystemService(VIBRATOR_SERVICE) as Vibrator
                    val vibrationEffect = if (vibrator.hasAmplitudeControl()) {
                        // 使用波形数据创建 VibrationEffect
                        VibrationEffect.createWaveform(timings, amplitudes, -1)
                    } else {
                        // 对于没有振幅控制的设备，只用 pattern 创建 VibrationEffect
                        VibrationEffect.createWaveform(pattern, -1)
                    }
                    vibrator.vibrate(vibrationEffect)
                }
                slideView.selectedTagIds.clear()
                slideView.binding.recycler.adapter.apply {
                    when (this) {
                        is SearchTagFilterAdapter -> {
                            // Only GoodsTagData items count, and items with a null id are skipped,
                            // so the selected count can be lower than items.size.
                            slideView.selectedTagIds.addAll(items.filterIsInstance<GoodsTagData>().mapNotNull {
                                it.id
                            })

                            notifyItemRangeChanged(0, items.size, 1)
                            // The tag_filter_selected text is formatted with the count; for
                            // example, three selected ids put 3 into its placeholder.
                            if (slideView.selectedTagIds.isNotEmpty()) {
                                slideView.binding.subtitleText.text =
                                    getLocalizedString(R.string.tag_filter_selected).format(slideView.selectedTagIds.size)
                            } else {
                                slideView.binding.subtitleText.text = getLocalizedString(R.string.tag_filter_empty)
                            }
                        }
                    }
                }

            }

            else -> {
                HapticEffect.IMPACT_HEAVY.apply {
                    val vibrator = slideView.context.getSystemService(VIBRATOR_SERVICE) as Vibrator
                    val vibrationEffect = if (vibrator.hasAmplitudeControl()) {
                        // 使用波形数据创建 VibrationEffect
                        VibrationEffect.createWaveform(timings, amplitudes, -1)
                    } else {
                        // 对于没有振幅控制的设备，只用 pattern 创建 VibrationEffect
                        VibrationEffect.createWaveform(pattern, -1)
                    }
                    vibrator.vibrate(vibrationEffect)
                }
                slideView.binding.recycler.adapter.apply {
                    when (this) {
                        is SearchTagFilterAdapter -> {
                            // The copy is taken before clearing, because the filter below must
                            // compare against the old selection after the collection has been
                            // emptied.
                            val selectTagIds = slideView.selectedTagIds.toList()
                            slideView.selectedTagIds.clear()
                            // Example: items with ids 1, 2 and 3 and an old selection of {1} leave
                            // {2, 3}; old ids that match no current item are dropped.
                            slideView.selectedTagIds.addAll(items.filterIsInstance<GoodsTagData>().mapNotNull {
                                it.id
                            }.filter {
                                it !in selectTagIds
                            })

                            notifyItemRangeChanged(0, items.size, 1)
                            if (slideView.selectedTagIds.isNotEmpty()) {
                                slideView.binding.subtitleText.text =
                                    getLocalizedString(R.string.tag_filter_selected).format(slideView.selectedTagIds.size)
                            } else {
                                slideView.binding.subtitleText.text = getLocalizedString(R.string.tag_filter_empty)
                            }
                        }
                    }
                }
            }
        }
    }
}
