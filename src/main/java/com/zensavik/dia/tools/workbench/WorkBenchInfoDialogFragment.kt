/*
 * Shows a web page in a bottom-anchored dialog that covers 90% of the screen height. The companion
 * show method passes the URL in the arguments. It does nothing when a fragment with the same tag
 * is already attached, which prevents stacked copies. setViewData reads the URL back, attaches a
 * JavaScript bridge to the web view and makes a tap on handShankLayout dismiss the dialog.
 */
package com.zensavik.dia.tools.workbench

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding2.WorkBenchInfoDialogBinding
import app.resource.JsToAndroidBridge
import app.resources4.StyleRes
import com.zensavik.dia.ui.widget.base.BaseBindingDialogFragment

class WorkBenchInfoDialogFragment : BaseBindingDialogFragment<WorkBenchInfoDialogBinding>() {
    
    companion object {
        fun show(fragmentActivity: FragmentActivity, url: String) {
            val tag = "WorkBenchInfoDialogFragment"
            if (fragmentActivity.supportFragmentManager.findFragmentByTag(tag) != null) {
                return
            }
            WorkBenchInfoDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                }
            }.show(fragmentActivity.supportFragmentManager, tag)
        }
    }
    
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WorkBenchInfoDialogBinding {
        return WorkBenchInfoDialogBinding.inflate(inflater, container, false)
    }
    
    override fun onStart() {
        super.onStart()
        // 设置透明背景
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.dimAmount = 0.7f
            params.windowAnimations = StyleRes.BottomDialog_AnimationStyle
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // For example, a display 2000 px tall gives a dialog 1800 px tall, while the width
            // spans the whole screen.
            params.height = (resources.displayMetrics.heightPixels * 0.9).toInt()
            this.attributes = params
        }
    }
    
    override fun setViewData() {
        super.setViewData()
        // Missing arguments and a missing key both produce an empty URL.
        val url = arguments?.getString("url", "")?:""
        binding.webView.addJavascriptInterface(JsToAndroidBridge(requireContext()))
        binding.webView.setUrl(url)
        binding.handShankLayout.setOnClickListener {
            dismiss()
        }
    }
}
