/*
 * Binds recharge options (RechargeBean items) into rows showing name, description and yuan price,
 * and highlights the row whose sku matches selectedBean. A full bind sets the colors at once,
 * while a bind carrying payloadKey only animates the title, price and background toward the
 * selected or unselected colors. setData makes the first item the selection before the base
 * adapter gets the list. updateSelectedBean mirrors the current choice into the level text of the
 * MemberRechargeFragment reached through host, so host has to be set for that text to follow the
 * selection.
 */
package com.telbevo.remember.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.collections.ListUtils
import app.ui.handlers.ClickActionLambda
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import app.util2.getLocalizedString
import com.telbevo.remember.R
import com.telbevo.remember.databinding.RechargeMemberItemBinding
import com.telbevo.remember.databinding.SpecialMemberFragmentBinding
import com.telbevo.remember.net.data.RechargeBean
import com.telbevo.remember.net.data.toYuanString
import com.telbevo.remember.ui.base.BaseDataAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder
import com.telbevo.remember.ui.fragment.MemberRechargeFragment
import com.umeng.analytics.pro.iIi1I11l_2
import model.HostHolder

class SPMemberGoodsAdapter(context: Context) : BaseDataAdapter(context) {
    /**
     * Rows are matched to this by sku, not by object identity, so a bean from a fresh list with
     * the same sku still shows as selected.
     */
    var selectedBean: RechargeBean? = null
    // Payload that only refreshes the selection colors of an item
    val payloadKey = 1
    /**
     * Its host must be a MemberRechargeFragment, or the cast in updateSelectedBean throws.
     */
    var host: HostHolder? = null

    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int) {
        val bean = getItem(holder) as RechargeBean
        fun <VB: ViewBinding>VB.asType() = (this as RechargeMemberItemBinding)
        holder.binding.asType().apply {
            badgeText.text = bean.name
            originalPriceText.text = bean.desc
            priceText.text = bean.toYuanString() // 显示价格
            // Changing selectedBean alone repaints nothing; a row picks up the new state only when
            // it is rebound, either fully or with payloadKey.
            val isChecked = bean.sku == selectedBean?.sku
            val tintColor: Int; val txtColor: Int
            if (isChecked) {
                tintColor = -32375
                txtColor = -1422199
            } else {
                tintColor = 0
                txtColor = -16313040
            }
            titleText.setTextColor(txtColor)
            priceText.setTextColor(txtColor)
            ViewUtils3.tintBackground(tintColor, rootView)
            // The row click goes through ClickActionLambda, which is built from this bean, the
            // adapter and the holder.
            val select = ClickActionLambda(bean, this@SPMemberGoodsAdapter, holder, 14)
            ViewUtils3.setDebouncedClickListener(rootView) { select.invoke(it) }
        }
    }

    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list defers to the base adapter. Each payload equal to payloadKey runs
        // only the color animation, and any other payload is also handed to the base adapter.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)else {
            val bean = getItem(holder) as RechargeBean
            payloads.forEach { payload ->
                if (payload == payloadKey) {
                    fun <VB: ViewBinding>VB.asType() = (this as RechargeMemberItemBinding)
                    holder.binding.asType().apply {
                        // This uses the same sku test and colors as the full bind, so an animated
                        // row ends with the look a full rebind would give.
                        val isChecked = bean.sku == selectedBean?.sku
                        var tintColor: Int; var txtColor: Int
                        if (isChecked) {
                            tintColor = -32375
                            txtColor = -1422199
                        }else {
                            tintColor = 0
                            txtColor = -16313040
                        }
                        ViewUtils2.animateTextChange(titleText, null, txtColor, 51)
                        ViewUtils2.animateTextChange(priceText, null, txtColor, 51)
                        // The background fades over 200 ms, and the text colors change through the
                        // helper's own parameters.
                        ViewUtils3.animateBackgroundColor(tintColor, 200L, rootView)
                    }
                } else super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun setData(data: List<Any>) {
        // The selection is set before the base adapter stores the list, so the first bind already
        // highlights the first item. When firstOrNull yields null, the selection is cleared and
        // the level text falls back to the prompt.
        updateSelectedBean(ListUtils.firstOrNull(data) as RechargeBean?)
        super.setData(data)
    }

    fun updateSelectedBean(bean: RechargeBean?) {
        selectedBean = bean
        // With no host, only the field changes and the fragment's text stays as it was.
        val host = host ?: return
        val fragment = host.host as MemberRechargeFragment
        // A null bean shows the prompt string, and any other bean shows the description string
        // combined with its price.
        if (bean == null) {
            fragment.binding.levelText.text = getLocalizedString(R.string.str_select_pay_level)
        } else {
            val view = fragment.binding.levelText
            val tips = getLocalizedString(R.string.str_desc_pay_level)
            // Formats the tips with the price and shows it in the level text
            iIi1I11l_2.ll11i1Ii(arrayOf<Any>(bean.toYuanString()), 1, tips, view)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val context = context
        val view = LayoutInflater.from(context).inflate(R.layout.recharge_member_item, parent, false)
        return RechargeMemberItemBinding.bind(view).apply {
            rootView.background = ViewUtils3.createRoundedDrawable(-1, ViewUtils2.dipToPx(context, 6f))
            rootView.background = ViewUtils3.createRoundedDrawable(0, ViewUtils2.dipToPx(context, 8f))
        }
    }
}
