/*
 * Shows a short-lived result dialog after a task commit. It displays an error or success icon
 * chosen from an error code, plus a message and a sub-message. After 2.5 seconds it optionally
 * opens a route and then dismisses itself. The companion show packs the arguments into a Bundle
 * and adds the fragment under a fixed tag, skipping the call if a fragment with that tag already
 * exists. initView unpacks the arguments, fills the views and posts dismissRunnable, while onStart
 * sizes and styles the dialog window.
 */
package app.taskdialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.res16.DrawableIds
import app.res16.StyleIds
import app.router3.RouterJumpUtils
import app.task.binding.DialogTaskCommitStateBinding
import com.zensavik.dia.ui.widget.base.BaseBindingDialogFragment
import com.lornerel.platform.yysrouter.RouterBean

class TaskCommitStateDialogFragment : BaseBindingDialogFragment<DialogTaskCommitStateBinding>() {

    companion object {

        fun show(
            fragmentActivity: FragmentActivity, errorCode: Int, msg: String,
            subMessage: String = "",
            bean: RouterBean? = null,
            routingType:String = "",
            routingParameter: String = "",
        ) {
            // The same tag is passed to show below, so repeated calls while a dialog is attached
            // do not stack a second one.
            if (fragmentActivity.supportFragmentManager.findFragmentByTag("TaskCommitStateV3900DialogFragment") == null) {
                TaskCommitStateDialogFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("RouterBean", bean)
                        putInt("errorCode", errorCode)
                        putString("msg", msg)
                        putString("subMessage", subMessage)
                        putString("routingType", routingType)
                        putString("routingParameter", routingParameter)
                    }
                    show(fragmentActivity.supportFragmentManager, "TaskCommitStateV3900DialogFragment")
                }
            }
        }
    }

    private var routerBean: RouterBean? = null
    private var routingParameter: String = ""
    private var routingType: String = ""

    /**
     * If the view is no longer alive nothing happens; with a null routerBean it only dismisses,
     * without navigating.
     */
    private val dismissRunnable = Runnable {
        if (isViewAlive()) {
            routerBean?.apply {
                // Builds JSON from this fragment's own routingType and routingParameter arguments,
                // which are separate from the RouterBean fields of the same names passed to
                // openRoute below.
                val json = RouterJumpUtils.buildRouterJson(
                    this@TaskCommitStateDialogFragment.routingType,
                    this@TaskCommitStateDialogFragment.routingParameter,
                    this@TaskCommitStateDialogFragment.routingType
                )
                RouterJumpUtils.openRoute(
                    requireActivity(),
                    routerBean!!.routingType,
                    routerBean?.routingParameter,
                    routerBean?.url,
                    json
                )
            }
            dismiss()
        }
    }

    override fun initView() {
        super.initView()
        // Missing routing keys default to "", so the runnable always has non-null strings to build
        // JSON from.
        arguments?.apply {
            routerBean = getSerializable("RouterBean") as? RouterBean
            routingParameter = getString("routingParameter", "")
            routingType = getString("routingType", "")

        }
        val errorCode = arguments?.getInt("errorCode")?:0
        val subMessage = arguments?.getString("subMessage")?:""
        val msg = arguments?.getString("msg") ?: ""
        val delayed =   2500L
        // Codes 0 and 2 show the success icon and any other value, e.g. 1 or -1, shows the error
        // icon; a missing errorCode reads as 0, which counts as success.
        if (errorCode != 0 && errorCode != 2) {
            binding.ivTaskState.setImageResource(DrawableIds.task_error)
        }else{
            binding.ivTaskState.setImageResource(DrawableIds.task_success)
        }
        binding.tvTaskStateMessage.text = msg
        binding.tvTaskErrorMessage.text = subMessage
        // Fires dismissRunnable 2500 ms after the view is set up, through the root view's handler.
        binding.root.postDelayed(dismissRunnable, delayed)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogTaskCommitStateBinding {
        return DialogTaskCommitStateBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window ?: return
        setCanCancel(false)
        // ColorDrawable(0) is fully transparent, so only the layout's own background is drawn.
        dialogWindow.setBackgroundDrawable(ColorDrawable(0))
        val lp = dialogWindow.attributes
        lp.gravity = Gravity.CENTER
        lp.dimAmount = 0.7f
        lp.windowAnimations = StyleIds.CenterDialog_AnimationStyle
        val screenWidth = resources.displayMetrics.widthPixels
        // Width keeps a 345/375 ratio of the screen: a 1080 px wide screen gives 1080 * 345 / 375
        // = 993.6, truncated to 993 px.
        lp.width = (screenWidth * 345f / 375f).toInt()
        dialogWindow.attributes = lp
    }
}
