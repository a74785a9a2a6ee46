package handlers

import app.openapi.base.AbstractDataHolder

/** Hands a response body to its holder on the thread it is posted to. */
class DispatchRunnable(private val kind: Int, private val body: String?, private val holder: AbstractDataHolder<*>) : Runnable {
    override fun run() {
        // A null body reaches the holder as empty text, never as null.
        holder.parseResponse(body ?: "")
    }
}
