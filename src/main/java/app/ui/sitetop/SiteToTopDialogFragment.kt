/*
 * Bottom dialog for pinning or unpinning a site. show() packs the site id and the current pin flag
 * into the arguments, and initView reads them back and sets the label. Tapping the label returns
 * both values as a fragment result under the key "isTop" and then dismisses the dialog. The flag
 * is sent unchanged, so the receiver decides what toggling means.
 */
package app.ui.sitetop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import app.site.binding.DialogFragmentSiteToTopBinding
import com.zensavik.dia.ui.widget.base.BaseBindingDialogFragment

/**
 *
 * 地点置顶/取消置顶弹窗
 */
class SiteToTopDialogFragment : BaseBindingDialogFragment<DialogFragmentSiteToTopBinding>() {
    companion object {
        fun show(fm: FragmentManager, siteId: Int, isTop: Boolean) {
            val fragment = SiteToTopDialogFragment()
            fragment.arguments = bundleOf(
                "isTop" to isTop,
                "siteId" to siteId
            )
            fragment.show(fm, "SiteToTopDialogFragment")
        }
    }

    private var topFlag = false

    private var siteId = 0

    override fun initView() {
        // Missing arguments fall back to false and 0.
        topFlag = arguments?.getBoolean("isTop", false) ?: false
        siteId = arguments?.getInt("siteId", 0) ?: 0

        // A site that is already on top is offered "取消置顶" (unpin); any other site is offered "置顶"
        // (pin).
        binding.tvContent.text = if (topFlag) "取消置顶" else "置顶"

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvContent.setOnClickListener(
            TopToggleClickListener(
                binding.tvContent,
                600,
                this
            )
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentSiteToTopBinding {
        return DialogFragmentSiteToTopBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        showBottomStyle()
    }

    class TopToggleClickListener(
        private val view: View,
        private val delay: Long,
        private val fragment: SiteToTopDialogFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The label is disabled before the result is sent, which blocks repeated taps.
            // ClickableResetRunnable re-enables it after delay ms, which is 600 as passed from
            // initView.
            view.isClickable = false
            // To receive this result, a listener must be registered on the parent FragmentManager
            // with the request key "isTop".
            fragment.setFragmentResult(
                "isTop",
                bundleOf(
                    "isTop" to fragment.topFlag,
                    "siteId" to fragment.siteId,
                )
            )
            fragment.dismiss()
            view.postDelayed(ClickableResetRunnable(view), delay)
        }

        class ClickableResetRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }
}
