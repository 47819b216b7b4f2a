/*
 * Shows a training live stream screen: a video area whose fragment depends on the stream's live
 * state, a notice widget, an appointment button and a two-tab pager for introduction and
 * discussion. initData reads the RouterBean from the intent. initView adds the
 * TrainLiveStreamFragment once and starts observing viewModel.infoResult. Each successful result
 * goes through applyInfo, which on the first non-null info also sets up the tabs, the IM notice
 * fragment and the cancel-dialog result listener, and on every result rebuilds the video fragment.
 * liveStreamingInfo holds the latest info and is shared by the tabs, the cancel dialog and the
 * watch-state logging in onDestroy.
 */
package com.zensavik.dia.train.live

import com.zensavik.dia.common.base.TabPagerAdapter
import analytics.CourseEvents
import analytics.WebcastEvents
import android.content.res.Configuration
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import train.appointment.TrainLiveStreamingCancelDialog
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.train.model.FeedbackDetailBean
import com.zensavik.dia.train.model.LiveState
import com.zensavik.dia.train.model.TrainLivePlayerBean
import com.zensavik.dia.train.model.TrainLiveStreamingInfoBean
import com.zensavik.dia.train.model.TrainLiveStreamingPlayerBean
import com.zensavik.dia.train.model.YRouterBean
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import databinding.TrainLiveStreamingBinding
import keyboard.KeyboardHelper
import livechat.ChatInitFragment
import app.livechat.LiveChatFragment
import app.livechat.LiveStatusFragment
import app.liveplayer.LivePlayerFragment
import app.liveplayer.TrainLiveIntroFragment
import app.liveplayer.TrainLiveStreamFragment
import app.liveplayer.TrainLiveStreamingPlayerStateNotStartFragment
import app.liveplayer.TrainLiveStreamingPlayerStateOtherFragment
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.base.TabItem
import countdown.TrainVideoFragment
import app.train.viewmodel.LiveStreamListViewModel

class TrainLiveStreamingActivity : BaseActivityUseKotlin() {
    /**
     * Created in getLayoutView. Every method that touches the views depends on that having run
     * first.
     */
    private lateinit var binding: TrainLiveStreamingBinding
    /**
     * Set in initData and then read by the player beans, the tabs and every analytics call, so
     * initData must run before any of them.
     */
    private lateinit var routerBean: RouterBean
    /**
     * Replaced on every successful load, even with null. While it is null, the cancel dialog does
     * not open and onDestroy skips the watch-state log.
     */
    private var liveStreamingInfo: TrainLiveStreamingInfoBean? = null
    private val viewModel: LiveStreamListViewModel by viewModels()

    /**
     * Stays true until setupOnFirstLoad's body has run once. This keeps later results from adding
     * the tabs and the result listener a second time.
     */
    private var firstLoad = true
    private fun setupOnFirstLoad() {
        if (firstLoad) {
            // Runs only once, on the first loaded info
            SystemUtils.setLightStatusBarAndFullScreen(this)
            // Starts in the portrait size; onConfigurationChanged switches it later.
            updateVideoLayout(false)
            // The discussion tab reads liveStreamingInfo?.imChatId, so the info must already be
            // stored, which applyInfo does before calling here.
            setupTabs()
            addImNoticeFragment()
            firstLoad = false
            // The watch state logged as true here is paired with the false logged in onDestroy.
            liveStreamingInfo?.let {
                WebcastEvents.logWebcastDetail(
                    it.trainLiveStreamingIdStr,
                    it.trainLiveStreamingName,
                    it.liveType.desc
                )
                WebcastEvents.logWebcastWatchState(
                    it.trainLiveStreamingIdStr,
                    it.liveType.desc,
                    true
                )
            }

            // The request key is the same string as the dialog tag in showCancelDialog. The
            // returned bean is read under "TrainLiveStreamingInfoBean" and becomes null if it is
            // missing or of another type.
            supportFragmentManager.setFragmentResultListener("TrainLiveStreamingCancelAppointmentDialogFragment",
                this
            ) { requestKey, result ->
                when (requestKey) {
                    "TrainLiveStreamingCancelAppointmentDialogFragment" -> {
                        val bean = result.getSerializable("TrainLiveStreamingInfoBean") as? TrainLiveStreamingInfoBean
                        // Passes the possibly null bean to the view model as it is.
                        viewModel.postSuccess(bean)
                    }
                }

            }
        }
    }

    /**
     * 加载详细信息
     * */
    private fun observeInfoLoad() {
        // The observer is bound to this activity's lifecycle. A null result or any status other
        // than SUCCESS or ERROR is ignored.
        viewModel.infoResult.observe(this, Observer<LoadDataResult<TrainLiveStreamingInfoBean>> { result ->
            when (result?.status) {
                // 成功加载远程数据
                LoadDataStatus.SUCCESS -> {
                    applyInfo(result.data)
                }
                // 远程数据加载失败
                LoadDataStatus.ERROR -> if (result.msg.isNotEmpty()) {
                    ToastUtils.showCenterToast(mContext, result.msg)
                }
                else -> {
                }
            }
        })
    }

    /**
     * A null info clears liveStreamingInfo but leaves the current views untouched.
     */
    private fun applyInfo(info: TrainLiveStreamingInfoBean?) {
        liveStreamingInfo = info
        info?.let {
            // Guarded by its tag, so later results do not add a second chat init fragment.
            addChatInitFragment()
            setupOnFirstLoad()
            binding.trainLiveStreamingNoticeWidget.setNotice(it.notice, it.noticedDetail)
            // The video fragment is rebuilt on every result, so a change of live state swaps the
            // player.
            showLiveFragment(it)
            binding.tvLiveAppointment.visibility =
                if (it.isAppointmentTrainLiveStreaming) View.VISIBLE else View.GONE
        }

    }

    /**
     * Used only for the replay player. It passes the replay URL where the live player bean passes
     * the stream URL and push time.
     */
    private fun createPlayerBean(info: TrainLiveStreamingInfoBean): TrainLivePlayerBean {
        return TrainLivePlayerBean(
            info.trainLiveStreamingName,
            info.getTrainLiveStreamingViewCountStr(1),
            info.trainLiveStreamingCoverImgUrl,
            info.replayUrl,
            info.customShareDetail,
            FeedbackDetailBean(YRouterBean(routerBean.routingType, routerBean.routingParameter, routerBean.url))
        )
    }


    private fun showLiveFragment(info: TrainLiveStreamingInfoBean) {
        val transaction = supportFragmentManager.beginTransaction()
        // Removes every fragment under a known video tag in the same transaction that adds the new
        // one, so the container holds one video fragment at a time.
        liveFragmentTags.forEach { tag ->
            supportFragmentManager.findFragmentByTag(tag)?.let {
                transaction.remove(it)
            }
        }
        // LIVING shows the live player and NORMAL shows the not-started view. STOP or END shows
        // the replay when there is one, and every other case shows the "other" state view.
        when (info.liveType) {
            LiveState.LIVING -> transaction.add(
                binding.flVideoContainer.id,
                LivePlayerFragment.newInstance(
                    TrainLiveStreamingPlayerBean(
                        info.trainLiveStreamingName,
                        info.getTrainLiveStreamingViewCountStr(1),
                        info.trainLiveStreamingCoverImgUrl,
                        info.liveStreamingUrl,
                        info.livePushTime,
                        info.customShareDetail, FeedbackDetailBean(YRouterBean(routerBean.routingType, routerBean.routingParameter, routerBean.url)))
                ),
                "TrainLiveStreamingPlayerFragment"
            )
            LiveState.NORMAL -> transaction.add(
                binding.flVideoContainer.id,
                TrainLiveStreamingPlayerStateNotStartFragment.newInstance(info),
                "fragment_train_live_streaming_state_not_start"
            )
            LiveState.STOP,
            LiveState.END -> {
                // For example, END with an empty replayUrl falls through to the "other" state
                // fragment.
                if (info.replayUrl.isNotEmpty()) {
                    transaction.add(
                        binding.flVideoContainer.id,
                        TrainVideoFragment.newInstance(createPlayerBean(info)),
                        "TrainPlayerFragment"
                    )
                } else {
                    transaction.add(
                        binding.flVideoContainer.id,
                        TrainLiveStreamingPlayerStateOtherFragment.newInstance(info),
                        "fragment_train_live_streaming_state_other"
                    )
                }
            }
            else -> transaction.add(
                binding.flVideoContainer.id,
                TrainLiveStreamingPlayerStateOtherFragment.newInstance(info),
                "fragment_train_live_streaming_state_other"
            )
        }
        transaction.commit()
    }

    /**
     * On ACTION_DOWN outside the focused view, hides the keyboard and drops EditText focus. The
     * event always continues to super, so the tap still reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let { event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val view = currentFocus
                if (view != null) {
                    if (KeyboardHelper.isTouchOutside(view, event)) {
                        KeyboardHelper.hideKeyboard(this)
                        if (view is EditText) {
                            view.clearFocus()
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun addChatInitFragment() {
        // Returning early keeps later results from adding a second chat init fragment.
        if (this.supportFragmentManager.findFragmentByTag("ChatInitFragment") != null)
            return
        val transaction = this.supportFragmentManager.beginTransaction()
        transaction.add(
            binding.flChatInitContainer.id,
            ChatInitFragment.newInstance(),
            "ChatInitFragment"
        ).commit()

    }

    private fun addImNoticeFragment() {
        if (this.supportFragmentManager.findFragmentByTag("fragment_im_notice") == null) {
            val transaction = this.supportFragmentManager
                .beginTransaction()
            transaction.add(
                binding.flChatNoticeContainer.id,
                LiveStatusFragment.newInstance(liveStreamingInfo?.imNoticeId ?: ""),
                "fragment_im_notice"
            ).commit()
        }
    }

    override fun getLayoutView(): View {
        binding = TrainLiveStreamingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A missing or wrongly typed extra gives a default RouterBean instead of a crash.
        routerBean = intent.getSerializableExtra("RouterBean") as? RouterBean
            ?: RouterBean()
        // When parsing gives null, the enter event is logged with an empty routing type.
        val routerType = RouterJumpUtils.parseRouterBean(routerBean.source)
        WebcastEvents.logWebcastEnter(
            routerBean.routingParameter,
            routerType?.routingType ?: ""
        )
        // Paired with the false logged in onDestroy.
        WebcastEvents.logWebcastPageState(routerBean.routingParameter, true)
    }

    override fun initView() {
        super.initView()
        // Keeps the screen awake while this window is shown.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Observing starts before the init fragment is added, so no result from it is missed.
        observeInfoLoad()
        // The tag check stops a second init fragment from being added when a restored fragment
        // already exists.
        if (supportFragmentManager.findFragmentByTag("TrainLiveStreamingInitFragment") == null)
            supportFragmentManager.beginTransaction()
            .add(
                android.R.id.content,
                TrainLiveStreamFragment.newInstance(routerBean.routingParameter),
                "TrainLiveStreamingInitFragment"
            )
            .commit()
        binding.tvLiveAppointment.setOnClickListener {
            // Turns clicks off for 600 ms, so a fast double tap opens only one cancel dialog.
            it.isClickable = false
            showCancelDialog()
            it.postDelayed({ it.isClickable = true }, 600)
        }
    }

    private fun showCancelDialog() {
        // Does nothing until info has loaded.
        liveStreamingInfo?.let {
            TrainLiveStreamingCancelDialog.newInstance(it)
                .show(supportFragmentManager, "TrainLiveStreamingCancelAppointmentDialogFragment")
        }
    }

    /**
     * In portrait, the height is a 16:9 box of the screen width plus the status bar height. For
     * example, a width of 1080 gives 1080*9/16 = 607, and a status bar of 72 makes that 679.
     */
    private fun updateVideoLayout(isLandscape: Boolean) {
        binding.flVideoContainer.updateLayoutParams {
            if (isLandscape) {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height =
                    (ScreenUtils.getScreenWidth() * 9 / 16) + ScreenUtils.getStatusBarHeightWithDefaultValue()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape fills the screen; any other orientation returns to the portrait box.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            SystemUtils.setLightStatusBarAndFullScreenLittleWhileDismiss(this)
            updateVideoLayout(true)
        } else {
            SystemUtils.setLightStatusBarAndFullScreen(this)
            updateVideoLayout(false)
        }
    }


    /**
     * Filled once by setupTabs. Running it again would append duplicate tabs.
     */
    private val tabItems: ArrayList<TabItem> = ArrayList()
    private fun setupTabs() {
        tabItems.add(
            TabItem(
                "直播介绍",
                TrainLiveIntroFragment.newInstance()
            )
        )
        tabItems.add(
            TabItem(
                "课堂讨论", LiveChatFragment.newInstance(
                    routerBean.routingParameter,
                    liveStreamingInfo?.imChatId ?: ""
                )
            )
        )
        val adapter = TabPagerAdapter(
            supportFragmentManager,
            tabItems
        )
        binding.viewPage.adapter = adapter
        // Only page selection is used; the other two callbacks are empty.
        binding.viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Positions follow the order the tabs were added: 0 is the introduction and 1 is
                // the discussion.
                when (position) {
                    0 -> CourseEvents.
                            logWebcastIntroductionClick(routerBean.routingParameter)
                    1 -> CourseEvents.
                            logWebcastDiscussionClick(routerBean.routingParameter)
                }
            }
        })
        binding.tabWidget.setupWithViewPager(binding.viewPage, tabItems)
        // Sets the pager's bottom padding to the bottom window inset so the keyboard does not
        // cover the chat, forces the top padding to 0 and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.viewPage) { v, insets ->
            val imeBottom = insets.systemWindowInsetBottom
            v.setPadding(v.paddingLeft, 0, v.paddingRight, imeBottom)
            insets
        }
    }

    override
    fun onDestroy() {
        // Always logs the page as left. The watch state is logged only when info was loaded.
        WebcastEvents.logWebcastPageState(routerBean.routingParameter, false)
        liveStreamingInfo?.let {
            WebcastEvents.logWebcastWatchState(
                it.trainLiveStreamingIdStr,
                it.liveType.desc,
                false
            )
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Must list every tag that showLiveFragment adds. A tag missing here would leave an old
         * video fragment in the container.
         */
        private val liveFragmentTags = arrayListOf(
            "TrainLiveStreamingPlayerFragment",
            "fragment_train_live_streaming_state_not_start",
            "fragment_train_live_streaming_state_other",
            "TrainPlayerFragment"
        )
    }
}
