/*
 * Routes a third-party login result to one of two screens chosen by type. Type 0 treats the
 * fragment as a UserFragment and logs in with the returned token; any other type treats it as a
 * UserInfoFragment and binds the account through ShopApi. Every branch, whether error, success or
 * cancel, ends by dismissing that fragment's loading dialog.
 */
package app.ui.handlers

import android.content.Context
import app.api.ShopApi
import com.telbevo.remember.ui.base.BaseActivity
import com.telbevo.remember.ui.base.BaseFragment
import com.telbevo.remember.ui.fragment.UserFragment
import com.telbevo.remember.ui.fragment.UserInfoFragment
import app.image2.TagSelectListener
import login.LoginCallback
import org.json.JSONException
import org.json.JSONObject
import app.toast.ToastMessenger

class MainActivityCallback(private val fragment: BaseFragment<*>, private val context: Context, private val type: Int) : LoginCallback {

    /**
     * 错误返回
     */
    override fun onError(errorMessage: TagSelectListener) {
        // The casts follow type, so a fragment of the wrong class throws ClassCastException. Type
        // 0 also requires context to be a BaseActivity.
        when(type) {
            0 -> {
                // errorMessage is cast to String, so a null or non-string value throws before the
                // dialog is dismissed.
                ToastMessenger.getInstance().showText(errorMessage.errorMessage as String)
                (fragment as UserFragment).getLoadingDialog(context as BaseActivity<*>)?.dismiss2()
            }
            else -> {
                ToastMessenger.getInstance().showText(errorMessage.errorMessage as String)
                (fragment as UserInfoFragment).getLoadingDialog(context)?.dismiss2()
            }
        }
    }


    /**
     * 成功返回
     *
     * @param o 第三方请求返回json数据
     */
    override fun onSuccess(o: JSONObject) {
        when(type) {
            0 -> {
                val userFragment = fragment as UserFragment
                // Both keys are read with getString, which throws JSONException when either is
                // missing. The exception is only printed, and the dialog is still dismissed below.
                try {
                    //第3方登陆 请求我们自己的服务
                    userFragment.thirdPartyLogin(1, o.getString("access_token"), o.getString("openid"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                userFragment.getLoadingDialog(context as BaseActivity<*>)?.dismiss2()
            }
            else -> {
                val userInfoFragment = fragment as UserInfoFragment
                try {
                    //用户手动绑定
                    val accessToken = o.getString("access_token")
                    val openId = o.getString("openid")
                    ShopApi.instance.bindThird(
                        1, UserInfoCallback(userInfoFragment, 1),
                        accessToken, openId
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                userInfoFragment.getLoadingDialog(context)?.dismiss2()
            }
        }
    }

    override fun onCancel() {
        when(type) {
            0 -> {
                (fragment as UserFragment).getLoadingDialog(context as BaseActivity<*>)?.dismiss2()
            }
            else -> {
                (fragment as UserInfoFragment).getLoadingDialog(context)?.dismiss2()
            }
        }
    }
}
