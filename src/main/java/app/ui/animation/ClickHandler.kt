/*
 * Click-style callback whose action is picked by an integer kind, with target cast to the type
 * that kind needs. Kinds 0 to 3 return Unit after toggling a SelectTypeView, confirming a sound
 * choice, opening the store page for an update, or leaving a payment dialog for the recharge
 * fragment. Other kinds pass the argument on as an index and return the callback's result.
 */
package app.ui.animation

import com.telbevo.remember.widget.SelectTypeView

class ClickHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> { val v = target as SelectTypeView
                v.isExpanded = !v.isExpanded
                val listener = v.listener
                // The listener receives the state after the toggle.
                if (listener != null) listener.setSelectable(v.isExpanded)
                return kotlin.Unit
            }
            1 -> { val dialog = target as ui.dialog.SoundSelectDialog
                dialog.dismiss()
                val selected = dialog.selectedType
                // No callback when the user kept the type already set.
                if (selected != dialog.type) {
                    dialog.onSelected(selected)
                }
                return kotlin.Unit
            }
            2 -> { val dialog = target as ui.dialog.UpdateDialog
                try {
                    val uri = android.net.Uri.parse("market://details?id=" + dialog.getContext().packageName)
                    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, uri)
                    // NEW_TASK lets the start succeed even when the context is not an Activity.
                    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                    dialog.getContext().startActivity(intent)
                } catch (e: Exception) {
                    val ctx = dialog.getContext()
                    val intent2 = android.content.Intent(android.content.Intent.ACTION_VIEW)
                    intent2.action = android.content.Intent.ACTION_VIEW
                    val dl = dialog.bean.updateUrl
                    intent2.data = android.net.Uri.parse(
                        if (app.image2.StringUtils.isEmpty(dl)) "https://app.example/product" else dl)
                    ctx.startActivity(intent2)
                }
                return kotlin.Unit
            }
            3 -> { val dialog = target as ui.dialog.PaymentDialog
                dialog.dismiss()
                val fragment = com.telbevo.remember.ui.fragment.MemberRechargeFragment()
                com.telbevo.remember.ui.base.BaseActivity.attachFragment(
                    dialog.owner as com.telbevo.remember.ui.base.BaseActivity<*>, fragment)
                return kotlin.Unit
            }
            else -> { val index = (arg as Number).toInt()
                return (target as app.util.IndexCallback).onIndex(index)
            }
        }
    }
}
