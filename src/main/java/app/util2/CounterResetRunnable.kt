/*
 * Resets a shared Int counter to zero when run; the secondary constructor ignores its view.
 */
package app.util2

import android.widget.ImageView
import kotlin.jvm.internal.Ref

class CounterResetRunnable(private val count: Ref.IntRef) : Runnable {
    constructor(count: Ref.IntRef, view: ImageView) : this(count)

    override fun run() {
        count.element = 0
    }
}
