/*
 * Runs callback once with an empty string and true; both kind branches make the same call.
 */
package app.util2

class CallbackRunnable(
    private val callback: (String, Boolean) -> Unit,
    private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                callback("", true)
            }

            else -> {
                callback("", true)
            }
        }
    }
}
