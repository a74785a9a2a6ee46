package handlers

import app.ui.handlers.ClickActionLambda
import com.telbevo.remember.ui.base.BaseActivity

/**
 * One of ClickActionLambda's cases, run later (AppUtils.run posts it on the main thread): case 12
 * is the unit list's add button, which opens the new-unit name sheet unless the unit limit is
 * reached. The click is not a forced one, so the limit applies.
 */
class DeferredAction(
    owner: Any?,
    activity: BaseActivity<*>,
    payload: Any?,
    caseIndex: Int
) : Runnable {

    // activity goes in as extra and payload (the fragment) as payload: the (owner, extra, payload)
    // constructor is picked by typing activity as Any?.
    private val action = ClickActionLambda(owner, activity as Any?, payload, caseIndex)

    /**
     * Runs on the thread it is posted to. The lambda is built once, at construction.
     */
    override fun run() {
        action.invoke(false)
    }
}
