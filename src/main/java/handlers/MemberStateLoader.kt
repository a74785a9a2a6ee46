package handlers

import app.ui.handlers.animateMemberRecharge
import com.telbevo.remember.ui.fragment.MemberRechargeFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The membership screen's start coroutine (first commit: animateMemberRecharge): after a second
 * the card's shine runs across it, again and again. setupViews loads the membership state itself.
 */
class MemberStateLoader(private val fragment: MemberRechargeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The coroutine stays in this call for as long as animateMemberRecharge runs.
        animateMemberRecharge(fragment)
    }
}
