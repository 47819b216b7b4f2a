/*
 * Shows a points total above a two-page pager with tabs: a score page and an exchange-record page.
 * Each onStart asks the view model to reload the score, and the observer registered in setViewData
 * writes the result into the total text. Two text entries open router destinations.
 */
package com.zensavik.dia.ralnonia

import android.view.View
import androidx.activity.viewModels
import adapter.YanZhiPagerAdapter
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import app.ralnonia.RalnoNiaDetailedBinding
import exchangerecord.ExchangeRecordFragment
import app.router3.RouterJumpUtils
import score.ScoreFragment
import viewmodel.RalnoNiaDetailedViewModel

class RalnoNiaDetailedActivity : BaseActivityUseKotlin() {

    private val viewModel: RalnoNiaDetailedViewModel by viewModels()
    /**
     * Assigned in getLayoutView; any use before that throws.
     */
    private lateinit var binding: RalnoNiaDetailedBinding

    override fun getLayoutView(): View {
        binding = RalnoNiaDetailedBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back from a routed page reloads the total.
        viewModel.loadScore()
    }

    override fun setListener() {
        super.setListener()
        binding.returnButton.setOnClickListener(this::onBackClicked)
        // Each entry is disabled for 600 ms after a tap to ignore repeated clicks.
        val rankingListText = binding.rankingListText
        rankingListText.setOnClickListener {
            rankingListText.isClickable = false
            RouterJumpUtils.openRoute(this, "my_point_list", "", "")
            rankingListText.postDelayed({ rankingListText.isClickable = true }, 600)
        }
        val taskListText = binding.taskListText
        taskListText.setOnClickListener {
            taskListText.isClickable = false
            RouterJumpUtils.openRoute(this, "md_mission_center", "", "")
            taskListText.postDelayed({ taskListText.isClickable = true }, 600)
        }
    }

    override fun setViewData() {
        super.setViewData()
        // List order sets page order: page 0 is the score, page 1 the exchange record.
        binding.viewPager.adapter =
            YanZhiPagerAdapter(this, listOf(ScoreFragment(), ExchangeRecordFragment()))
        binding.tabWidget.setViewPage2(binding.viewPager)
        observeScore()
    }

    private fun observeScore() {
        viewModel.score.observe(this) {
            // A null value or any other status, such as loading, leaves the shown total unchanged.
            when (it?.status) {
                LoadDataStatus.ERROR -> setScoreText(null)
                LoadDataStatus.SUCCESS -> setScoreText(it.data)
                else -> Unit
            }
        }
    }

    private fun setScoreText(integer: Int?) {
        // A null falls back to "0": ERROR shows "0", SUCCESS with 25 shows "25", SUCCESS with null
        // data shows "0".
        binding.totalText.text = integer?.toString() ?: "0"
    }

    /**
     * The unused view parameter lets this match the click-listener signature as a method
     * reference.
     */
    private fun onBackClicked(view: View) {
        onBackPressed()
    }
}
