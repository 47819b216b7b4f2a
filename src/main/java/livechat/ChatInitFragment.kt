package livechat

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.chat.group.GroupChatViewModel

/**
 * A fragment without a view that logs the live room into IM once it is added.
 */
class ChatInitFragment : Fragment() {
    private val roomViewModel by activityViewModels<GroupChatViewModel>()

    companion object {
        fun newInstance() = ChatInitFragment()
    }

    override fun onStart() {
        super.onStart()
        if (roomViewModel.roomState.value == null) {
            roomViewModel.login(requireContext())
        }
    }
}
