package common

/** Hears a runtime-permission request made through BaseActivity.requestPermissions. */
interface PermissionCallback {
    /** Called just before the system prompt is shown (not when every permission is already granted). */
    fun onBeforeRequest() {}

    /** Called when the request returns, before onResult. */
    fun onAfterResult() {}

    /** Permission name to granted; empty when the request was cancelled. */
    fun onResult(result: Map<String, Boolean>)
}
