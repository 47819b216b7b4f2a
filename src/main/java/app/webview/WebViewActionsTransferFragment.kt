/*
 * Carries a message from web content to the host activity by briefly adding a fragment with no
 * view. show removes any earlier instance under the same tag and adds a new one with the message
 * as an argument. On attach the fragment acts on the message through the activity-scoped
 * TaskExtensionsViewModel, then removes itself.
 */
package app.webview

import android.content.Context
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.bravevia.TaskExtensionsViewModel

class WebViewActionsTransferFragment : Fragment() {

    private val mTaskExtensionsViewModel: TaskExtensionsViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing argument becomes an empty string, which matches no action.
        val msg = arguments?.getString("msg") ?: ""
        if (TextUtils.equals(msg, "appShare")) {
            // activityViewModels returns the instance the host activity and its other fragments
            // share, so they see this feedback.
            mTaskExtensionsViewModel.postFeedback()
        }
        // Removing itself right after attach leaves no instance behind. The commit is scheduled
        // rather than immediate.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    companion object {
        fun show(activity: Context, msg: String) {
            // Only a FragmentActivity has a supportFragmentManager, so any other context is
            // ignored without an error.
            if (activity !is FragmentActivity) {
                return
            }
            val fm = activity.supportFragmentManager
            val fragmentTag = "WebViewActionsTransferFragment"
            val oldFragment = fm.findFragmentByTag(fragmentTag)
            val transaction = fm.beginTransaction()
            // Removing and adding in one transaction keeps at most one instance under the tag.
            if (null != oldFragment) {
                transaction.remove(oldFragment)
            }
            val fragment = WebViewActionsTransferFragment().apply {
                arguments = bundleOf("msg" to msg)
            }
            // Adding without a container id attaches the fragment with no view.
            transaction.add(fragment, fragmentTag).commit()
        }

    }
}
