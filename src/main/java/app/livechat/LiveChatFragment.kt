/*
 * A fragment that shows a live room's group chat. It loads history pages through
 * GroupMessageViewModel and puts them ahead of the messages already in the list behind
 * MessageListAdapter, adds new IM messages and the user's own sent messages at the end, and sends
 * the text typed in the input. Login state from the activity-scoped GroupChatViewModel turns the
 * input and list on or off; when the list is still empty at login success, it joins the room and
 * may ask for history. Senders with no cached role are gathered and fetched in batches.
 * firstPageAsked links setListener's request to the login observer, and the lateinit adapter must
 * exist before any callback touches it.
 */
package app.livechat

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.group.GroupChatViewModel
import app.chat.group.GroupMemberRoleCache
import app.chat.group.GroupMessageViewModel
import app.res4.LastItemSpacingDecoration
import databinding.TrainImChatListBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import analytics.CourseEvents
import chat.message.MessageListAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import ui.recycler.DisplayUtils
import app.res2.ImManager
import app.res2.LoginState

class LiveChatFragment : BaseFragment<TrainImChatListBinding>() {

    /**
     * Scoped to this fragment, so it holds the send, history and member results across the
     * fragment's views.
     */
    private val chatViewModel by viewModels<GroupMessageViewModel>()
    /**
     * Shared with the host activity; it supplies the IM room login state and joins the room.
     */
    private val liveRoomViewModel by activityViewModels<GroupChatViewModel>()

    private lateinit var adapter: MessageListAdapter
    private var messageListener: V2TIMAdvancedMsgListener? = null

    private var groupId: String = ""
    private var liveId: String = ""

    /**
     * Kept oldest first: history pages go in at index 0 and new messages go at the end.
     */
    private val messages = ArrayList<V2TIMMessage>()

    /**
     * The oldest message at the time of the last history request; null means that request was for
     * the newest page, and only then does onHistoryResult scroll to the bottom.
     */
    private var latestMessage: V2TIMMessage? = null

    // 收到消息中尚未缓存的发送者，满 20 个后批量请求
    private val msgIds: MutableSet<String> = HashSet()

    // Set when setListener's first-page request went to an IM already logged in, so the next login
    // success does not ask for the same page again while that answer may still be on its way.
    private var firstPageAsked = false

    private var textWatcher: TextWatcher? = null

    companion object {
        /**
         * initData reads these argument keys back, and the Bundle keeps them when the fragment is
         * recreated.
         */
        fun newInstance(liveId: String, sourceGroupID: String): LiveChatFragment {
            val fragment = LiveChatFragment()
            fragment.arguments = Bundle().apply {
                putString("sourceGroupID", sourceGroupID)
                putString("liveId", liveId)
            }
            return fragment
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TrainImChatListBinding {
        return TrainImChatListBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        super.initData()
        // With no arguments groupId is empty, and appendMessage then drops every message.
        groupId = arguments?.getString("sourceGroupID", "").orEmpty()
        liveId = arguments?.getString("liveId", "").orEmpty()
    }


    override fun onDestroy() {
        super.onDestroy()
        GroupMemberRoleCache.clearRoles()
        ImManager.getInstance().removeListener(messageListener)
        messageListener = null
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView so the watcher and IM listener stop reaching the
        // binding of a view that is being torn down.
        binding.etContent.removeTextChangedListener(textWatcher)
        textWatcher = null
        ImManager.getInstance().removeListener(messageListener)
        messageListener = null
        super.onDestroyView()
    }

    override fun initView() {
        super.initView()
        binding.rvChatList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val horizontal = DisplayUtils.dpToPx(15f)
        val vertical = DisplayUtils.dpToPx(12f)
        binding.rvChatList.addItemDecoration(
            LastItemSpacingDecoration(
                horizontal,
                vertical,
                horizontal,
                vertical
            )
        )
        // adapter is lateinit, so anything that uses it before this line throws.
        adapter = MessageListAdapter(requireContext(), messages)
        adapter.source = liveId
        binding.rvChatList.adapter = adapter
    }

    override fun setListener() {
        super.setListener()
        setupInput()
        registerMessageListener()
        binding.srlChat.setOnRefreshListener { onRefresh(it) }
        // If the IM is already ready, this request counts as the first page, and the next
        // LOGIN_SUCCESS will not ask for it again.
        firstPageAsked = ImManager.getInstance().isReady()
        // messages is empty here, so the cursor is null and the newest page is requested.
        fetchHistory()
    }

    override fun setViewData() {
        super.setViewData()
        chatViewModel.getSendResult().observe(viewLifecycleOwner) {
            when (it?.status) {
                LoadDataStatus.LOADING -> {
                    // Input stays locked until the send ends in SUCCESS or ERROR.
                    binding.etContent.isEnabled = false
                }
                LoadDataStatus.SUCCESS -> {
                    binding.etContent.setText("")
                    binding.etContent.isEnabled = true
                    GroupMemberRoleCache.logMessageTag(it.data, "我发送的消息 -->")
                    appendMessage(it.data)
                    scrollToBottom()
                }
                LoadDataStatus.ERROR -> {
                    binding.etContent.isEnabled = true
                    ToastUtils.showCenterToast(requireContext(), "消息发送失败，请重试")
                }
                else -> {

                }
            }
        }
        // The ViewModel outlives the view of a turned screen and hands the new view the page it
        // kept for the old one; setListener has asked for that page again, so that one is skipped.
        val kept = chatViewModel.getHistoryResult().value
        chatViewModel.getHistoryResult().observe(viewLifecycleOwner) {
            // The check compares identity, so a later result that only equals the kept one is
            // still handled.
            if (it === kept) return@observe
            when (it?.status) {
                LoadDataStatus.SUCCESS -> onHistoryResult(it.data)
                LoadDataStatus.ERROR -> onHistoryResult(null)
                else -> {}
            }
        }
        liveRoomViewModel.getRoomState().observe(viewLifecycleOwner) {
            when (it) {
                LoginState.LOGIN_SUCCESS -> {
                    binding.etContent.isEnabled = true
                    binding.rvChatList.isEnabled = true

                    // An empty list means no page has arrived yet. For example, if setListener
                    // asked while the IM was ready, the first success skips the fetch and clears
                    // the flag, so a later success with the list still empty fetches.
                    if (messages.isEmpty()) {
                        liveRoomViewModel.joinAVChatRoom(groupId)

                        if (!firstPageAsked) fetchHistory()
                        firstPageAsked = false
                    }
                }
                LoginState.LOGIN_ING -> {
                    binding.etContent.isEnabled = false
                    binding.rvChatList.isEnabled = false
                }
                LoginState.LOG_OUT -> {
                    binding.etContent.isEnabled = false
                    binding.rvChatList.isEnabled = false
                }
                LoginState.LOGIN_FAIL -> {
                    binding.etContent.isEnabled = false
                    binding.rvChatList.isEnabled = false
                }
                else -> {}
            }
        }
        observeClearEvents()
    }

    private fun onHistoryResult(list: List<V2TIMMessage>?) {
        // Stops the pull spinner every time, even on error or an empty page.
        binding.srlChat.finishRefresh()
        if (list.isNullOrEmpty()) return
        // Older page goes in front, e.g. [m5, m6] plus page [m3, m4] gives [m3, m4, m5, m6].
        messages.addAll(0, list)
        adapter.notifyDataSetChanged()
        if (latestMessage == null) {
            scrollToBottom()
        }
    }

    private fun fetchHistory() {
        // The current oldest message becomes the paging cursor; on an empty list it is null.
        latestMessage = messages.firstOrNull()
        chatViewModel.loadHistory(groupId, latestMessage)
    }

    private fun appendMessage(element: V2TIMMessage?) {
        // Only messages whose groupID matches this room's non-empty groupId are kept.
        if (groupId.isEmpty() || element == null) return
        val groupID = element.groupID ?: return
        if (groupID.isEmpty()) return
        if (!TextUtils.equals(groupId, groupID)) return
        // Both branches put the message at the end of the list.
        if (messages.isEmpty()) {
            messages.add(element)
        } else {
            messages.add(messages.lastIndex + 1, element)
        }
        adapter.notifyDataSetChanged()
    }

    private fun registerMessageListener() {
        messageListener = object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                super.onRecvNewMessage(msg)
                val sender = GroupMemberRoleCache.getSender(msg)
                // Only senders that are non-empty and not in the role cache are gathered; the set
                // ignores duplicates.
                if (sender.isNotEmpty() && !GroupMemberRoleCache.containsRole(sender)) {
                    msgIds.add(sender)
                    // For example, the 20th distinct uncached sender triggers a request with all
                    // 20 IDs. The set is cleared only when a member fetch succeeds, so until then
                    // each further new sender sends the grown set again.
                    if (msgIds.size >= 20) {
                        sendMsgIds()
                    }
                }
                GroupMemberRoleCache.logMessageTag(msg, "收到新消息 -->")
                appendMessage(msg)
                scrollToBottom()
            }
        }
        ImManager.getInstance().addListener(messageListener)
    }

    private fun setupInput() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Text made only of spaces counts as empty, so the hint stays visible.
                val text = s?.toString()?.trim()?.toString() ?: ""
                binding.tvEtContentHint.isGone = text.isNotEmpty()
            }
        }
        binding.etContent.addTextChangedListener(textWatcher)
        binding.etContent.setOnEditorActionListener { v, actionId, event ->
            val text = binding.etContent.text.toString().trim().toString()
            // Returning false leaves the editor's default action handling in place after the send.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) {
                sendText(text)
            }
            false
        }
    }

    private fun scrollToBottom() {
        // Posted so the scroll runs after the list change has been laid out.
        binding.rvChatList.post(this::scrollToLastItem)
    }

    private fun scrollToLastItem() {
        binding.rvChatList.scrollToPosition(messages.lastIndex)
    }

    private fun sendText(text: String) {
        // Text is already trimmed, so input made only of spaces is refused here.
        if (text.isEmpty()) {
            ToastUtils.showCenterToast(requireContext(), "消息内容不能为空")
            return
        }
        // The analytics event is logged before the send result is known.
        CourseEvents.logWebcastIntroductionSent(liveId)
        chatViewModel.sendMessage(text, groupId)
    }

    /**
     * Pull-to-refresh asks for the page older than the current first message.
     */
    private fun onRefresh(it: RefreshLayout) {
        fetchHistory()
    }

    private fun observeClearEvents() {
        // Observed with the fragment as owner rather than its view, so it stays active until the
        // fragment itself is destroyed.
        chatViewModel.getMemberResult().observe(this) {
            when (it?.status) {
                LoadDataStatus.SUCCESS -> {
                    // Clearing lets the next uncached senders start a new batch; every row is then
                    // redrawn.
                    msgIds.clear()
                    adapter.notifyDataSetChanged()
                }
                else -> {

                }
            }
        }
    }

    private fun sendMsgIds() {
        // toList passes a copy, so later changes to msgIds do not alter the request's list.
        chatViewModel.fetchGroupMembers(groupId, msgIds.toList())
    }
}
