/*
 * Builds the video page header from an inflated layout: a back button, a scrolling title, an
 * optional description line, and feedback and share buttons. Callers pass data in through the
 * PlayerHeaderActions and FeedbackShareActions overrides. Each setter shows or hides its button
 * and sets or clears its click listener, depending on whether the input is null. Clicks are
 * handled by FeedbackClickListener and ShareClickListener, which each lock their button for 600
 * ms.
 */
package com.lornerel.live.service.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.train.model.ITrainFeedback
import com.zensavik.dia.train.model.ITrainShare
import com.lornerel.live.service.R
import databinding.TrainPlayerHeaderControllerBinding
import player.FeedbackShareActions
import player.PlayerHeaderActions

/**
 * 视频页面头部控制器
 * */
class TrainPlayerHeaderControllerWidget@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) ,PlayerHeaderActions,FeedbackShareActions{
    private val binding:TrainPlayerHeaderControllerBinding

    init {
        setBackgroundResource(R.drawable.bg_video_header)
        // Inflating with this as the parent attaches the layout's views directly into this
        // FrameLayout.
        binding=TrainPlayerHeaderControllerBinding.inflate(LayoutInflater.from(context),this)
        binding.ibBack.setOnClickListener { v ->
            onBack(context)
        }
        binding.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10f)
    }

    override fun setTitleAndDesc(title: String, desc: String) {
        binding.loopTitle.setViewData(title)
        // An empty description sets the view to GONE, so it takes no space, instead of showing
        // blank text.
        if (desc.isEmpty()){
            binding.tvDesc.visibility=View.GONE
        }else{
            binding.tvDesc.visibility=View.VISIBLE
            binding.tvDesc.text=desc
        }
    }

    override fun getStatusBarHeight():Int{
        // The qualified super call picks the PlayerHeaderActions default for the status bar
        // height.
        return super<PlayerHeaderActions>.getStatusBarHeight()
    }

    override fun setFeedbackInfo(feedback: ITrainFeedback?) {
        super.setFeedbackInfo(feedback)
        val router= feedback?.routerInfo()
        // When there is no router info, including when feedback itself is null, the button is
        // hidden and disabled and its listener is cleared, so a listener from an earlier call
        // cannot fire.
        if (router==null){
            binding.ibFeedback.visibility=View.GONE
            binding.ibFeedback.isEnabled=false
            binding.ibFeedback.setOnClickListener(null)
        }else{
            binding.ibFeedback.visibility=View.VISIBLE
            binding.ibFeedback.isEnabled=true
            // One listener is built per call and reused for every tap. The wrapper below leaves
            // landscape first, so the rotation happens before feedback starts.
            val feedbackClick=FeedbackClickListener(binding.ibFeedback, 600,this,router)
            binding.ibFeedback.setOnClickListener { v ->
                // 横纵屏切换
                if (ScreenUtils.isLandscape()) {
                    ScreenUtils.rotateScreen(context, false)
                }
                feedbackClick.onClick(v)
            }
        }
    }

    override fun setShareInfo(share: ITrainShare?) {
        super<FeedbackShareActions>.setShareInfo(share)
        if (null==share){
            binding.ibShare.visibility=View.GONE
            binding.ibShare.isEnabled=false
            binding.ibShare.setOnClickListener(null)
        }else{
            binding.ibShare.visibility=View.VISIBLE
            binding.ibShare.isEnabled=true
            // Each call installs a new listener that holds the new share; 600 is the lockout in
            // milliseconds.
            binding.ibShare.setOnClickListener(ShareClickListener(binding.ibShare, 600,share,this))
        }
    }

    override fun onBack(context: Context) {
        // This only forwards to the interface default; the back button set up in init also reaches
        // it.
        super.onBack(context)
    }

}
