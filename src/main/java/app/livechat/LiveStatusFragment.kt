/*
 * Listens for incoming IM messages from one group and turns live-status notices into updates on
 * the activity-shared live stream view model. onCreate reads the group ID from the arguments and
 * registers a message listener, and onDestroy removes it. onViewCreated asks the group chat view
 * model to join that room once login succeeds. Each received message goes through handleImMessage,
 * which filters by group ID and message type, then deserializes the "content" field and posts it
 * to the view model.
 */
package app.livechat

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.chat.group.GroupChatViewModel
import app.chat.group.GroupMemberRoleCache
import app.train.viewmodel.LiveStreamListViewModel
import databinding.TrainImNoticeBinding
import com.zensavik.dia.common.utils.GsonUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.train.model.TrainLiveStreamingInfoBean
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import org.json.JSONObject
import app.res2.LoginState
import app.res2.ImManager

/**
 * IM通知管理器，只接收 Im 通知过来的消息，然后更新目标数据
 */
class LiveStatusFragment : Fragment() {
    private var listener: V2TIMAdvancedMsgListener? = null

    private val liveStatusViewModel: LiveStreamListViewModel by activityViewModels()
    private val imViewModel: GroupChatViewModel by activityViewModels()

    private var sourceGroupId: String = ""

    private fun registerImListener() {
        // Any earlier listener is removed first, so registering again never leaves two listeners
        // that would each post the same update.
        listener?.let {
            ImManager.instance.removeAdvancedMsgListener(it)
        }
        listener = null
        listener = object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                super.onRecvNewMessage(msg)
                handleImMessage(msg)
            }
        }
        ImManager.instance.addAdvancedMsgListener(listener)
    }

    companion object {

        /**
         * 新建 LiveStatusFragment 并传入消息发送群组的ID
         */
        fun newInstance(sourceGroupID: String): LiveStatusFragment {
            val args = Bundle()
            args.putString("sourceGroupID", sourceGroupID)
            val fragment = LiveStatusFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves the ID empty, and handleImMessage then drops every message.
        sourceGroupId = arguments?.getString("sourceGroupID", "") ?: ""
        this.registerImListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return TrainImNoticeBinding.inflate(inflater, container, false).root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal happens in onDestroy rather than onDestroyView to match registration in
        // onCreate, so messages keep arriving while the view is torn down and recreated.
        ImManager.instance.removeAdvancedMsgListener(listener)
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each LOGIN_SUCCESS value the observer receives triggers a join, including the current
        // value redelivered when the view is recreated; all other states are ignored.
        imViewModel.getRoomState().observe(viewLifecycleOwner) {
            when (it) {
                LoginState.LOGIN_SUCCESS -> {
                    imViewModel.joinAVChatRoom(sourceGroupId)
                }

                else -> {}
            }
        }
    }


    /**
     * 优先判断是否是本频道
     * 1. 只接收相应的通知
     * 2. 更新相应的通知内容
     */
    private fun handleImMessage(msg: V2TIMMessage?) {
        GroupMemberRoleCache.logMessageTag(msg, "im通知过来的消息 -->")

        if (sourceGroupId.isNullOrEmpty()) {
            return
        }

        if (msg == null || msg.groupID.isNullOrEmpty()) {
            return
        }

        // Only an exact group ID match passes: with sourceGroupId "g1", a message from "g2" is
        // dropped.
        if (!TextUtils.equals(sourceGroupId, msg.groupID)) {
            return
        }

        var jsonExt: String = ""

        if (msg.textElem != null) {
            jsonExt = msg.textElem.text ?: ""
        }

        if (jsonExt.isNullOrEmpty()) {
            return
        }

        try {
            var jsonObject = JSONObject(jsonExt)
            // getString throws when "type" is missing, and so does the JSONObject constructor for
            // text that is not a JSON object; either case falls into the catch below and is only
            // logged.
            val type = jsonObject.getString("type")

            if (!TextUtils.equals(type, "live_status_update")) {
                return
            }

            val contentJson = jsonObject.getString("content")
            // 用这个json 更新直播信息
            if (contentJson.isNullOrEmpty()) {
                return
            }
            val curLiveInfo =
                GsonUtils.fromJson(contentJson, TrainLiveStreamingInfoBean::class.java)

            // A null result from GsonUtils is skipped here, so nothing is posted.
            curLiveInfo?.let {
                liveStatusViewModel.postSuccess(it)
            }

        } catch (e: Exception) {
            // The raw text is logged with the error and the exception is not rethrown, so one
            // malformed message leaves the listener in place for later ones.
            YLogger.e("parse json error: ${e.message}")
            YLogger.e("error json:${jsonExt}")
        }
    }
}
