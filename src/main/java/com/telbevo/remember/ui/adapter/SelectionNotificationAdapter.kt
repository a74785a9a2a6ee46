/*
 * Lists NotificationBean items as rows with a name and a check icon, and marks the row whose id
 * equals selectedId. A full bind sets the text, icon, ripple background and click handler. A bind
 * carrying payloadKey only swaps the icon, so a caller can change selectedId and refresh just the
 * affected rows. Clicks are routed through ClickActionLambda, which gets the adapter, the bean and
 * the holder.
 */
package com.telbevo.remember.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.feedback.NotificationHandler
import app.color.ColorUtils
import app.ui.handlers.ClickActionLambda
import app.util2.ViewUtils2
import app.util2.ViewUtils3
import com.telbevo.remember.R
import com.telbevo.remember.databinding.SelectionNotificationItemBinding
import com.telbevo.remember.net.data.NotificationBean
import com.telbevo.remember.ui.base.BaseDataAdapter
import com.telbevo.remember.ui.base.BaseViewBindingViewHolder

/**
 * selectedId is mutable and may be null. While it is null, no row shows as checked.
 */
class SelectionNotificationAdapter(context: Context, var selectedId: Long?) : BaseDataAdapter(context) {
    // Payload that only refreshes the check icon of an item
    val payloadKey = 1
    var host: NotificationHandler? = null

    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int) {
        val bean = getItem(holder) as NotificationBean
        fun <VB: ViewBinding>VB.asType() = (this as SelectionNotificationItemBinding)
        holder.binding.asType().apply {
            messageText.text = bean.name
            ViewUtils2.fadeIn(iconView, 0L, null, 15)
            // A row is checked only when selectedId is non-null and equal to this bean's id.
            if (selectedId != null && selectedId == bean.id) {
                iconView.setImageResource(R.drawable.selected_box)
            }else {
                iconView.setImageResource(R.drawable.unchecked_box)
            }
            // The pressed color is a darkened form of the base color.
            ViewUtils3.applyRippleBackground(contentLayout, -1, ColorUtils.darken(-1), 0)
            ViewUtils3.setDebouncedClickListener(contentLayout, ClickActionLambda(this@SelectionNotificationAdapter, bean, holder, 15))
        }
    }

    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payloadKey rebind swaps the icon without any fade. Other payloads, and an empty list,
        // go to the base adapter.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)else {
            val bean = getItem(holder) as NotificationBean
            payloads.forEach { payload ->
                if (payload == payloadKey) {
                    fun <VB: ViewBinding>VB.asType() = (this as SelectionNotificationItemBinding)
                    holder.binding.asType().apply {
                        iconView.apply {
                            if (selectedId != null && selectedId == bean.id) {
                                setImageResource(R.drawable.selected_box)
                            }else setImageResource(R.drawable.unchecked_box)
                        }
                    }
                } else super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.selection_notification_item, parent, false)
        return SelectionNotificationItemBinding.bind(view)
    }
}
