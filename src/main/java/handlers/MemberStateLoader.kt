package handlers

import com.telbevo.remember.ui.fragment.MemberRechargeFragment
import kotlinx.coroutines.CoroutineScope

/** Loads the user's membership state (/user/info) into the membership screen. */
class MemberStateLoader(private val fragment: MemberRechargeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadRechargeList()
    }
}
