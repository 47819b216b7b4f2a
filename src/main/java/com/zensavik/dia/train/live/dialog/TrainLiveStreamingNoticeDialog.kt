/*
 * A bottom-anchored dialog fragment that shows a rich-text notice passed in as a string.
 * newInstance stores the text in the arguments under "content" and initView loads it into the
 * binding's rich-text view. onStart positions and sizes the window, and onDestroyView releases the
 * rich-text view before the base class handles view teardown.
 */
package com.zensavik.dia.train.live.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.res18.AppResources
import databinding.TrainLiveStreamingNoticeBinding
import com.zensavik.dia.ui.widget.base.BaseBindingDialogFragment

class TrainLiveStreamingNoticeDialog : BaseBindingDialogFragment<TrainLiveStreamingNoticeBinding>() {
    companion object {
        /**
         * Create the dialog through this factory so the content travels in the arguments bundle,
         * which Android restores when the fragment is recreated.
         */
        fun newInstance(content: String): TrainLiveStreamingNoticeDialog {
            val fragment = TrainLiveStreamingNoticeDialog()
            val args = Bundle()
            args.putString("content", content)
            fragment.setArguments(args)
            return fragment
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun initView() {
        super.initView()
        // Missing arguments and a missing key both become an empty string, so loadRichText never
        // receives null.
        val content = getArguments().let { it?.getString("content", "") }
        binding.lorneRelWebViewLayout.loadRichText(content ?: "")
        binding.tvCloseDialog.setOnClickListener { onCloseClicked(it) }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TrainLiveStreamingNoticeBinding {
        return TrainLiveStreamingNoticeBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        binding.lorneRelWebViewLayout.onDestroy()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        // With no dialog or no window there is nothing to style, so the method stops here.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.dimAmount = 0.6f
        params.windowAnimations = AppResources.BottomDialog_AnimationStyle
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // Height stays in a 550:375 ratio to screen width. On a 1080 px wide screen it is 1080 *
        // 550 / 375 = 1584 px, and integer division drops any remainder.
        params.height =
            resources.displayMetrics.widthPixels * 550 / 375
        window.attributes = params
    }
}
