/*
 * Wires the payment dialog's buttons: confirm runs onConfirm before dismissing, and close finishes
 * the hosting SplashActivity.
 */
package ui.dialog

import com.telbevo.remember.ui.activity.SplashActivity

/**
 * 按钮点击监听器 - 处理确定和关闭按钮的点击事件
 */
fun PaymentDialog.setupButtonClickListeners() {
    binding.confirmButton.setOnClickListener {
        onConfirm.invoke()
        dismiss()
    }

    binding.closeButton.setOnClickListener {
        (activity as SplashActivity).finish()
    }
}
