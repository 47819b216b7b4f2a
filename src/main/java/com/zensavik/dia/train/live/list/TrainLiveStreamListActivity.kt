/*
 * Hosts the live list screen by adding a TrainLiveListFragment to the layout's content container
 * with a fade-in and fade-out.
 */
package com.zensavik.dia.train.live.list

import android.view.View
import databinding.TrainLiveStreamListBinding
import com.zensavik.dia.R
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin

class TrainLiveStreamListActivity : BaseActivityUseKotlin() {
    private lateinit var binding : TrainLiveStreamListBinding
    override fun getLayoutView(): View {
        binding = TrainLiveStreamListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // Checking the tag first prevents a second fragment from being added when the fragment
        // manager has already restored the first after activity recreation.
        if (supportFragmentManager.findFragmentByTag("TrainLiveStreamingCourseFragment") == null) supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.abc_fade_in,
                R.anim.abc_fade_out
            )
            .add(binding.flContent.id, TrainLiveListFragment.createInstance(), "TrainLiveStreamingCourseFragment")
            .commit()
    }

}
