package handlers

import app.openapi.base.AbstractDataHolder

/** Reports a failed call (no answer) to its holder like an empty answer: error message, code -1, finish. */
class CallbackRunnable(private val holder: AbstractDataHolder<*>, private val kind: Int) : Runnable {
    override fun run() {
        // The same order as a failed answer: the messages first, then onFinish last.
        holder.onErrorMessage("")
        holder.onErrorCode("", -1)
        holder.onFinish()
    }
}
