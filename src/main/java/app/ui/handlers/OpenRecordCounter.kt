/*
 * Sets the controls on the item detail screen from the number of selected open records.
 */
package app.ui.handlers

import android.content.Context
import com.telbevo.remember.ui.adapter.OpenRecordAdapter
import com.telbevo.remember.ui.fragment.ItemDetailFragment
import app.util2.ViewUtils2 as ViewUtils
import app.util2.ViewUtils3

class OpenRecordCounter(private val fragment: ItemDetailFragment, private val maxCount: Int, private val context: Context, private val adapter: OpenRecordAdapter, private val enabledLimit: Int, private val totalCount: Int) {

    /**
     * 更新开盒记录数字
     *
     * @param opCount 选中的记录数
     */
    fun updateCount(opCount: Int) {
        // Zero or fewer turns off selection mode and disables both buttons. The count text is left
        // as it was.
        if (opCount <= 0) {
            adapter.isSelect = (false)
            fragment.binding.priceIcon.isEnabled = (false)
            fragment.binding.editOpenRecord.isEnabled = (false)
        } else if (opCount != 1) {
            ViewUtils3.setImageTint(fragment.binding.editOpenRecord, -2565928)
            fragment.binding.priceIcon.isEnabled = (true)
            fragment.binding.editOpenRecord.isEnabled = (false)
            val format = "(%d)"
            val argCount = 1
            com.umeng.analytics.pro.iIi1I11l_2.ll11i1Ii(arrayOf<Any?>(opCount), argCount, format, fragment.binding.photoCountText)
        } else {
            // Exactly one record enables both buttons, uses a different tint and shows "(1)".
            ViewUtils3.setImageTint(fragment.binding.editOpenRecord, -10986144)
            fragment.binding.priceIcon.isEnabled = (true)
            fragment.binding.editOpenRecord.isEnabled = (true)
            val format = "(%d)"
            val argCount = 1
            com.umeng.analytics.pro.iIi1I11l_2.ll11i1Ii(arrayOf<Any?>(opCount), argCount, format, fragment.binding.photoCountText)
        }
    }
}
