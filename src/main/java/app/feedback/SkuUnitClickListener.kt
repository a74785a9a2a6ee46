/*
 * Handles clicks on rows of the unit list, either choosing a unit or opening a rename editor for
 * it. A listener is built per row with that row's unit name, adapter and view holder, and invoke
 * receives the clicked View. In select mode it writes the new choice into the adapter, informs the
 * owning fragment and refreshes only the old and new rows; in edit mode it closes the row's swipe
 * layout and shows a name editor tied to the unit fragment.
 */
package app.feedback

import app.slide.EditNameSlideView
import app.ui.handlers.UnitFragmentDismissListener
import app.ui.handlers.UnitNameSubmitListener
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.ui.adapter.SkuUnitAdapter
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.databinding.AddObjFragmentBinding
import com.telbevo.remember.databinding.SkuUnitItemBinding
import com.telbevo.remember.ui.fragment.AddObjFragment
import com.telbevo.remember.ui.fragment.UnitFragment
import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * mode is fixed by which public constructor runs: adapter first gives 0 (select), viewHolder first
 * gives 1 (edit), so swapping the argument order changes the behavior.
 */
class SkuUnitClickListener private constructor(
    val mode: Int,
    val adapter: SkuUnitAdapter,
    val unitName: String,
    val viewHolder: BaseViewBindingViewHolder
) : Lambda<Unit>(1), (Any?) -> Unit {

    // 构造函数 1: 处理列表项点击
    constructor(
        adapter: SkuUnitAdapter,
        unitName: String,
        viewHolder: BaseViewBindingViewHolder
    ) : this(
        mode = 0,
        adapter = adapter,
        unitName = unitName,
        viewHolder = viewHolder
    )

    // 构造函数 2: 处理编辑按钮点击（隐藏 Slide & 显示编辑器）
    constructor(
        viewHolder: BaseViewBindingViewHolder,
        adapter: SkuUnitAdapter,
        unitName: String
    ) : this(
        mode = 1,
        adapter = adapter,
        unitName = unitName,
        viewHolder = viewHolder
    )

    override fun invoke(p1: Any?) {
        when (mode) {
            // 列表项点击 (0)
            0 -> {
                p1 as View
                val items = adapter.items
                val selectionHelper = adapter.selectionHelper

                // Index of the previous selection in items, taken before it is overwritten; -1
                // when that value is not in the list.
                var oldPos: Int

                if (selectionHelper == null) {
                    // 逻辑: 记录旧位置 -> 设置选中 -> 通知 UnitFragment
                    oldPos = items.indexOf(adapter.selectedSku)
                    adapter.selectedSku = unitName
                    val listener = adapter.listener
                    if (listener != null) {
                        val unitFragment = listener.fragment as UnitFragment
                        // The update is submitted right away only when pickerHost is null;
                        // otherwise the choice is just stored in the adapter.
                        if (unitFragment.pickerHost == null) {
                            UnitFragment.submitUnitUpdate(unitFragment)
                        }
                    }
                } else {
                    // 逻辑: 记录旧位置 -> 设置选中(Code) -> 更新 UI -> 返回 -> 收起下拉框
                    oldPos = items.indexOf(adapter.selectedCode)
                    adapter.selectedCode = unitName

                    // 强转 Helper 持有的 Fragment 并访问 Binding
                    val selectedFragment = selectionHelper.I1iii as AddObjFragment
                    // Both fragments are reached through casts on the helper's fields, so a helper
                    // holding other fragment types throws ClassCastException here or at the
                    // UnitFragment cast below.
                    val selector = (selectedFragment.binding as AddObjFragmentBinding).typeSelector

                    selector.currentSelectedItemText = unitName
                    selectedFragment.notificationTitle = unitName

                    // 获取父 Fragment 的 Activity 并返回
                    val parentFragment = selectionHelper.IlilIIi1 as UnitFragment
                    // Back is pressed only if the unit fragment still has an activity; the
                    // dropdown is collapsed either way.
                    parentFragment.baseActivity?.onBackPressed()

                    AddObjFragment.toggleCountTypeDropdown(
                        selectedFragment,
                        false
                    )
                }

                val payloadKey = adapter.payloadKey

                // 局部刷新逻辑
                if (oldPos != -1) {
                    // Example: items box, pcs, kg with box selected and kg clicked at position 2
                    // give oldPos 0, so rows 0 and 2 are rebound with payloadKey as a partial
                    // update; clicking the already selected row notifies that row twice.
                    adapter.notifyItemChanged(oldPos, payloadKey)
                }
                adapter.notifyItemChanged(viewHolder.bindingAdapterPosition, payloadKey)
            }

            // 编辑按钮点击 (1)
            else -> {
                p1 as View
                // 点击时先收起 Slide
                val binding = viewHolder.binding as SkuUnitItemBinding
                // The swipe layout closes first, even when no listener or activity is present, in
                // which case no editor appears.
                binding.slideLayout.closeItem()

                val listener = adapter.listener
                listener?.let { callback ->
                    val sku = unitName

                    // 链式调用到 UnitFragment 执行具体业务 UI
                    val unitFragment = callback.fragment as UnitFragment
                    val currentAct: BaseActivity<*>? = unitFragment.baseActivity

                    currentAct?.let { act ->
                        // 1. 初始化编辑中的 SlideView
                        val slideView = EditNameSlideView(
                            activity = act,
                            feature = getLocalizedString(R.string.edit_object_type),
                            initName = sku,
                            callback = UnitNameSubmitListener(
                                sku,
                                callback.adapter as SkuUnitAdapter,
                                unitFragment,
                                3
                            )
                        )

                        // 2. 设置销毁监听器
                        slideView.dismissListeners.add(
                            UnitFragmentDismissListener(unitFragment, 0)
                        )

                        // 3. 更新 Fragment 引用并显示
                        unitFragment.keyboardView = slideView
                        // The editor is stored on the fragment as keyboardView before it is shown,
                        // its dismiss listener is bound to the same fragment, and its submit
                        // listener gets the unit name together with the listener's adapter and
                        // that fragment.
                        slideView.show()
                    }
                }
            }
        }
    }
}
