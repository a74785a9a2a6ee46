/*
 * Runs one of two tag-screen actions picked by caseIndex: 0 presses back on the host activity, and
 * any other value pops GoodsTagFragment and then dismisses the TipsDialog passed in.
 */
package app.ui.handlers

import com.telbevo.remember.ui.fragment.GoodsTagFragment
import ui.dialog.TipsDialog
import kotlin.jvm.internal.Lambda

class GoodsTagFragmentAction(@JvmField val fragment: GoodsTagFragment, @JvmField val caseIndex: Int) : Lambda<Unit>(1), (Any?) -> Unit {

	override fun invoke(v: Any?) {
		when (caseIndex) {
			0 -> {
				val base = fragment.baseActivity
				if (base != null) {
					base.onBackPressed()
				}
			}
			else -> {
				val dialog = v as TipsDialog
				val base = fragment.baseActivity
				if (base != null) {
					base.popFragment(GoodsTagFragment::class.java)
				}
				dialog.dismiss()
			}
		}
	}
}
