package common

/**
 * A permission request told in four steps: onShow before the system prompt (to explain it), onHide
 * when it returns, then onProceed when everything asked for was granted, or onProceedWith(the
 * granted permissions) when only part of it was.
 */
abstract class RequestCallback : PermissionCallback {
    abstract fun onProceed()

    abstract fun onProceedWith(list: ArrayList<*>)

    abstract fun onShow()

    abstract fun onHide()

    override fun onBeforeRequest() = onShow()

    override fun onAfterResult() = onHide()

    override fun onResult(result: Map<String, Boolean>) {
        val granted = ArrayList(result.filterValues { it }.keys)
        // An empty result is not full success, and when nothing was granted neither onProceed nor
        // onProceedWith is called.
        if (result.isNotEmpty() && granted.size == result.size) {
            onProceed()
        } else if (granted.isNotEmpty()) {
            onProceedWith(granted)
        }
    }
}
