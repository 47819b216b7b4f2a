/*
 * Exposes IM login, connection and AV chat room joining to the UI as LiveData. login and connect
 * hand roomState to ImManager, which receives it as a holder to update. connect reports its
 * outcome synchronously from the boolean that connectIm returns. joinAVChatRoom posts loading and
 * then resolves through a callback that posts success or error into joinResult.
 */
package app.chat.group

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.utils.YLogger
import com.tencent.imsdk.v2.V2TIMCallback
import app.res2.ConnectState
import app.res2.ImManager
import app.res2.LoginState

class GroupChatViewModel(application: Application) : AndroidViewModel(application) {

    private val connectState = MutableLiveData<ConnectState>()
    private val joinResult = MutableLiveData<LoadDataResult<Boolean>>()
    private val roomState = MutableLiveData<LoginState>()

    fun getConnectState(): MutableLiveData<ConnectState> {
        return connectState
    }

    fun getRoomState(): MutableLiveData<LoginState> {
        return roomState
    }
    fun getJoinResult(): MutableLiveData<LoadDataResult<Boolean>> {
        return joinResult
    }

    fun login(userID: String, userSig: String) {
        ImManager.getInstance().login(userID, userSig, roomState)
    }

    fun connect(connectType: Int) {
        // setValue is used, so connect must run on the main thread; CONNECT_ING is delivered to
        // active observers before connectIm runs, and the final state follows within the same
        // call.
        connectState.value = ConnectState.CONNECT_ING
        val success = ImManager.getInstance().connectIm(getApplication(), connectType, false, roomState)
        if (success) {
            connectState.setValue(ConnectState.CONNECT_SUCCESS)
        } else {
            connectState.value = ConnectState.CONNECT_ERROR
        }
    }

    fun joinAVChatRoom(groupID: String) {
        YLogger.d("joinAVChatRoom start:$groupID")
        // Both this loading value and the callback's result use postValue; if the callback posts
        // before the main thread handles this one, observers only see the later value.
        joinResult.postValue(LoadDataResult.loading())
        ImManager.getInstance().joinAVChatRoom(groupID, JoinRoomCallback(groupID, this))
    }

    /**
     * Keeps groupID only for logging and the view model as the place to write results; it uses
     * postValue, so the callback may run on any thread.
     */
    private class JoinRoomCallback(private val groupID: String, private val viewModel: GroupChatViewModel) : V2TIMCallback {
        override fun onError(code: Int, desc: String?) {
            YLogger.e("joinAVChatRoom error:$groupID,code:$code,desc:$desc")
            // A null desc becomes an empty string, so the error result always carries a non-null
            // message.
            viewModel.getJoinResult().postValue(LoadDataResult.error(code, desc ?: ""))
        }

        override fun onSuccess() {
            YLogger.d("joinAVChatRoom success:$groupID")
            viewModel.getJoinResult().postValue(LoadDataResult.success(true))
        }
    }
}
