package app.ui.handlers

import app.openapi.base.AbstractDataHolder
import com.telbevo.remember.net.data.BaseResp
import com.telbevo.remember.ui.fragment.UserInfoFragment

/** Result of /user/update/nickname: the saved name becomes the fragment's nickname. */
class NicknameUpdateCallback(private val nickname: String, private val fragment: UserInfoFragment) :
    AbstractDataHolder<BaseResp>(BaseResp::class.java) {
    override fun onSuccess(baseResp: BaseResp) {
        // Only on success; the name sent with the request is used, not one read from the response.
        fragment.nickName = nickname
    }
}
