package livechat

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.chat.group.GroupChatViewModel
import app.res2.LoginState
import com.zensavik.dia.common.bean.im.ImInfoBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

/**
 * A fragment without a view that sets up IM and logs the live room in, with the signature the
 * server gives, once it is added.
 */
class ChatInitFragment : Fragment() {
    private val roomViewModel by activityViewModels<GroupChatViewModel>()

    companion object {
        fun newInstance() = ChatInitFragment()
    }

    override fun onStart() {
        super.onStart()
        if (roomViewModel.getRoomState().value != null) {
            return
        }
        Api.get(HttpUrlList.GET_IM_USER_SIGN, javaClass.simpleName, object : OnServerCallBack<HttpResult<ImInfoBean>, ImInfoBean>() {
            override fun onSuccess(info: ImInfoBean?) {
                if (info == null) {
                    roomViewModel.getRoomState().value = LoginState.LOGIN_FAIL
                    return
                }
                roomViewModel.connect(info.sdkAppId)
                roomViewModel.login(info.imAccount, info.userSig)
            }

            override fun onFailure(code: Int, error: String) {
                roomViewModel.getRoomState().value = LoginState.LOGIN_FAIL
            }
        })
    }
}
