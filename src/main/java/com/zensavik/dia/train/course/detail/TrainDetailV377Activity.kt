/*
 * Shows a training course's detail screen: a video player area, three tabs and an action bar for
 * writing a review or buying the course. initData reads the RouterBean from the intent and asks
 * CourseDetailViewModel to load the course, and setViewData then observes that load, so initData
 * must run first because setViewData reads routerBean. The first successful result triggers
 * one-time setup of the player, the tabs, the chapter-selection listener and the section load.
 * Later results only refresh the review count and the action bar. Selecting a chapter, playing the
 * first chapter, and finishing the review or purchase flows either swap the player fragment or
 * send fragment results to the hosted fragments.
 */
package com.zensavik.dia.train.course.detail

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import app.course.CourseIdViewModel
import app.course.EvaluateWriteContract
import app.train.ui.TrainDetailBinding
import app.braviren.BraviRenContract
import analytics.CourseEvents
import com.zensavik.dia.common.base.TabPagerAdapter
import comment.reply.CourseEvaluateFragment
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.train.model.FeedbackDetailBean
import com.zensavik.dia.train.model.TrainCourseChapterListBean
import com.zensavik.dia.train.model.TrainCourseDetailBean
import com.zensavik.dia.train.model.TrainPlayerBean
import com.zensavik.dia.train.model.YRouterBean
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import countdown.TrainVideoFragment
import com.zensavik.dia.common.base.TabItem
import oo.CourseChapterViewModel
import viewmodel.CourseDetailViewModel
import po.TrainCourseChapterFragment
import po.TrainCourseDetailFragment
import po.CourseDetailFragment

/**
 * Hosts the player in flVideoContainer under the tag "TrainPlayerFragment". Every player start
 * goes through startPlayer, and later code checks that tag to see whether a player already exists.
 */
class TrainDetailV377Activity : BaseActivityUseKotlin() {
    private lateinit var binding: TrainDetailBinding

    /**
     * Lateinit and set in initData. onDestroy reads it without a guard, so initData must have run
     * before the activity is destroyed.
     */
    private lateinit var routerBean: RouterBean
    /**
     * True only when routingType equals "inner_md_train_detail". It decides whether a default
     * section is preselected and which entry label reportCourseView logs.
     */
    private var isInnerDetail: Boolean = false
    private var courseDetail: TrainCourseDetailBean? = null
    /**
     * Set only on the inner-detail path. While it is null, initPlayer starts nothing and the
     * chapter tab is opened with chapter id 0.
     */
    private var currentChapter: TrainCourseChapterListBean? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private lateinit var adapter: TabPagerAdapter
    private val tabItems: ArrayList<TabItem> = ArrayList()

    /**
     * This and sectionViewModel are both CourseChapterViewModel obtained through viewModels() with
     * the default key, so they resolve to the same instance in this activity's ViewModelStore.
     */
    private val chapterListViewModel: CourseChapterViewModel by viewModels()
    private val courseDetailViewModel: CourseDetailViewModel by viewModels()
    private val sectionViewModel: CourseChapterViewModel by viewModels()
    private val evaluationViewModel: CourseIdViewModel by viewModels()

    /**
     * Guards the one-time setup in bindCourseDetail. After a refresh, the data is bound again
     * without rebuilding the tabs or the player.
     */
    private var firstLoad = true

    /**
     * Kept so the launcher callbacks can re-enable the clicked view. The click handlers disable it
     * to stop a second launch while a flow is open.
     */
    private var writeEvaluateButton: View? = null
    private var buyCourseButton: View? = null

    /**
     * Launchers are registered while the activity is being constructed, because
     * registerForActivityResult must be called before the activity is STARTED.
     */
    private val writeEvaluateLauncher = registerForActivityResult(EvaluateWriteContract()) { result ->
        writeEvaluateButton?.isEnabled = true
        onEvaluateResult(result)
    }

    private val buyCourseLauncher = registerForActivityResult(BraviRenContract()) { result ->
        buyCourseButton?.isEnabled = true
        onRefreshResult(result)
    }

    override fun getLayoutView(): View {
        binding = TrainDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Falls back to an empty RouterBean when the extra is missing or is not a RouterBean, so
        // the later reads of routerBean do not fail.
        routerBean = intent.getSerializableExtra("RouterBean") as? RouterBean ?: RouterBean()

        isInnerDetail = TextUtils.equals("inner_md_train_detail", routerBean.routingType)

        CourseEvents.logCourseDetailClick(routerBean.routingParameter)
        // Starts the stay timer. onDestroy closes it with false.
        CourseEvents.trackCourseDetailStay(routerBean.routingParameter, true)

        courseDetailViewModel.loadCourseDetail(routerBean.routingParameter)
    }

    override fun initView() {
        super.initView()

        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Landscape makes the player container fill the screen. Portrait restores the 16:9 height
        // from updatePlayerLayout.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            SystemUtils.setLightStatusBarAndFullScreenLittleWhileDismiss(this)
            updatePlayerLayout(true)
        } else {
            SystemUtils.setLightStatusBarAndFullScreen(this)
            updatePlayerLayout(false)
        }
    }

    override fun onDestroy() {
        // Closes the stay tracking opened in initData, before the base teardown runs.
        CourseEvents.trackCourseDetailStay(routerBean.routingParameter, false)
        super.onDestroy()
        // The try also catches the case where binding was never initialised, for example if the
        // layout was never inflated. In that case it logs instead of crashing during teardown.
        try {
            val listener = pageChangeListener
            if (listener != null) {
                binding.viewPager.removeOnPageChangeListener(listener)
            }
            pageChangeListener = null
        } catch (error: Exception) {
            YLogger.e("$TAG onDestroy error:$error")
        }
    }

    override fun setListener() {
        super.setListener()
        binding.actionContainerWidget.setOnWriteEvaluationListener { view -> onWriteEvaluateClick(view) }
        binding.actionContainerWidget.setOnBuyCourseListener { view -> onBuyCourseClick(view) }
    }

    override fun setViewData() {
        super.setViewData()

        observeCourseDetail()

        // After recreation, the FragmentManager restores the tagged fragment itself, so the
        // fragment is added only when none exists. This prevents a duplicate stacked on
        // android.R.id.content.
        if (supportFragmentManager.findFragmentByTag("TrainCourseDetailFragment") == null)
            supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TrainCourseDetailFragment.newInstance(routerBean.routingParameter), "TrainCourseDetailFragment")
            .commit()
    }

    private fun bindCourseDetail(detail: TrainCourseDetailBean?) {
        courseDetail = detail
        // A null payload clears courseDetail but leaves the current UI as it is.
        if (detail == null) return
        val title = detail.courseTitle
        reportCourseView(title)
        if (firstLoad) {
            // The order matters: initDefaultPlaySection must set currentChapter before initPlayer
            // and initFunctionTabs read it.
            initCourseDetail()
            initDefaultPlaySection()
            initPlayer()
            initFunctionTabs()
            sectionViewModel.loadSections(routerBean.routingParameter)
            firstLoad = false
        }
        binding.tabWidget.setEvaluationNum(detail.courseCommentCount)
        // The first call passes the course data to the action bar and the second makes it visible.
        // Every successful load therefore shows the bar again.
        binding.actionContainerWidget.setViewData(courseDetail)
        binding.actionContainerWidget.setViewData(true)
    }

    private fun observeCourseDetail() {
        // Only SUCCESS results are handled. Loading and error states change nothing on screen.
        courseDetailViewModel.detailData.observe(this) { result ->
            if (result != null) {
                when (result.status) {
                    LoadDataStatus.SUCCESS -> bindCourseDetail(result.data)
                    else -> {}
                }
            }
        }
    }

    private fun initDefaultPlaySection() {
        if (isInnerDetail) {
            currentChapter = courseDetail?.defaultPlaySection
        }
        YLogger.d("initDefaultPlaySection:$currentChapter")
    }

    private fun initCourseDetail() {
        SystemUtils.setLightStatusBarAndFullScreen(this)
        updatePlayerLayout(false)
        // Review counts published by CourseIdViewModel keep the evaluation tab's number current
        // between detail loads.
        evaluationViewModel.getCourseId().observe(this) { count ->
            binding.tabWidget.setEvaluationNum(count)
        }
        // Chapter picks sent by the chapter list arrive here. The listener is tied to this
        // activity's lifecycle, so it stops after destruction.
        supportFragmentManager.setFragmentResultListener(
            "fragment_request_chapter_arguments_key",
            this
        ) { requestKey, result ->
            onChapterArgumentsResult(requestKey, result)
        }
        observeChapterList()
        YLogger.d("initCourseDetail")
    }

    private fun observeChapterList() {
        chapterListViewModel.chapterListData.observe(this) { result ->
            if (result != null) {
                when (result.status) {
                    LoadDataStatus.SUCCESS -> selectFirstChapter(result.data)
                    else -> {}
                }
            }
        }
    }

    /**
     * Plays the first chapter only if no fragment tagged "TrainPlayerFragment" is found. It starts
     * at position 0 and does not autoplay. An empty or null list does nothing.
     */
    private fun selectFirstChapter(chapters: List<TrainCourseChapterListBean>?) {
        val list = chapters.orEmpty()
        if (list.isEmpty()) return
        val first = list[0]
        if (supportFragmentManager.findFragmentByTag("TrainPlayerFragment") == null) {
            startPlayer(first, false, false)
        }
        YLogger.d("needSelectFirstChapter")
    }

    private fun onChapterArgumentsResult(requestKey: String, result: Bundle) {
        if ("fragment_request_chapter_arguments_key" == requestKey) {
            val section = result.getSerializable("IPlayerParameters") as? TrainCourseChapterListBean
            // A picked chapter replaces the current player and autoplays from the start, because
            // progressUpdate is false.
            section?.let { startPlayer(it, false, true) }
        }
    }

    /**
     * On a submitted review, it notifies listening fragments through a fragment result and logs
     * the success. A cancelled or failed review only re-enables the button.
     */
    private fun onEvaluateResult(evaluated: Boolean) {
        if (evaluated) {
            supportFragmentManager.setFragmentResult(
                "fragment_result_key_train_course_write_evaluate_state",
                bundleOf("write_evaluate_state" to true)
            )
            CourseEvents.logCourseEvaluationSuccess(routerBean.routingParameter)
        }
    }

    /**
     * After a purchase, it reloads the detail, which goes through bindCourseDetail again with
     * firstLoad already false. It then asks the current player to refresh.
     */
    private fun onRefreshResult(refresh: Boolean) {
        if (refresh) {
            courseDetailViewModel.refreshCourseDetail(routerBean.routingParameter)
            CourseEvents.logCoursePurchasesSuccess(routerBean.routingParameter)
            supportFragmentManager.setFragmentResult(
                "request_key_refresh_current_player",
                bundleOf("needRefresh" to true)
            )
        }
    }

    private fun initFunctionTabs() {
        if (courseDetail == null) return
        // A chapter id of 0 means no preselected section. Any other value is passed to the chapter
        // tab and makes it the opening page.
        val chapterId = currentChapter?.courseChapterId ?: 0
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Tab 2 is the evaluation tab, where the action bar is hidden
                binding.actionContainerWidget.setViewData(position != 2)
                if (position == 2) CourseEvents.logCourseEvaluationClick(routerBean.routingParameter)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        // The order in which tabs are added fixes their indexes: 0 is the introduction, 1 the
        // chapters and 2 the reviews. The page listener and the currentItem = 1 line both rely on
        // these indexes.
        tabItems.add(TabItem("介绍", CourseDetailFragment.create()))
        tabItems.add(TabItem("目录", TrainCourseChapterFragment.newInstance(routerBean.routingParameter, chapterId)))
        tabItems.add(TabItem("评价", CourseEvaluateFragment.newInstance(routerBean.routingParameter)))
        adapter = TabPagerAdapter(supportFragmentManager, tabItems)
        binding.viewPager.adapter = adapter
        // Setting the limit to the tab count (3) keeps every tab's fragment alive while the user
        // swipes between them.
        binding.viewPager.offscreenPageLimit = tabItems.size
        binding.tabWidget.setupWithViewPager(binding.viewPager, tabItems)
        pageChangeListener?.let { binding.viewPager.addOnPageChangeListener(it) }
        if (chapterId != 0) {
            binding.viewPager.currentItem = 1
        }
        YLogger.d("initCourseFunctionTabs")
    }

    /**
     * The checks run in order. "inner_md_train_list" also contains "md_train_list", so the second
     * branch excludes it explicitly. For example, source "inner_md_train_list" fails the second
     * test and is logged with the purchased-list label.
     */
    private fun reportCourseView(courseName: String) {
        if (isInnerDetail) {
            CourseEvents.logCourseDetailEnter(routerBean.routingParameter, courseName, "继续学习")
        } else if (routerBean.source.contains("md_train_list") && !routerBean.source.contains("inner_md_train_list")) {
            CourseEvents.logCourseDetailEnter(routerBean.routingParameter, courseName, "课程列表")
        } else if (routerBean.source.contains("inner_md_train_list")) {
            CourseEvents.logCourseDetailEnter(routerBean.routingParameter, courseName, "已购课程列表")
        } else if (routerBean.source.contains("app_home_page")) {
            CourseEvents.logCourseDetailEnter(routerBean.routingParameter, courseName, "首页")
        } else {
            CourseEvents.logCourseDetailEnter(routerBean.routingParameter, courseName, "未知")
        }
    }

    private fun onWriteEvaluateClick(view: View) {
        // Disabled until the launcher callback re-enables it.
        view.isEnabled = false
        writeEvaluateButton = view
        writeEvaluateLauncher.launch(routerBean.routingParameter)
    }

    private fun onBuyCourseClick(view: View) {
        view.isEnabled = false
        buyCourseButton = view
        buyCourseLauncher.launch(routerBean.routingParameter)
    }

    /**
     * Returns an empty string when the detail or its cover URL is null.
     */
    private fun courseCoverUrl(): String = courseDetail?.courseCoverUrl.orEmpty()

    private fun initPlayer() {
        if (courseDetail == null) return
        // Without a default section nothing is started here. Playback then waits for
        // selectFirstChapter or for a chapter pick.
        val chapter = currentChapter ?: return
        startPlayer(chapter, true, false)
        YLogger.d("iniPlayer")
    }

    /**
     * When progressUpdate is true, playback resumes at chapter.progress; otherwise it starts at 0.
     * The replace swaps out any existing player under the same tag.
     */
    private fun startPlayer(chapter: TrainCourseChapterListBean, progressUpdate: Boolean, autoPlay: Boolean) {
        val playerBean = TrainPlayerBean.Builder()
            .setSectionId(chapter.playerId)
            .setLnSectionId(chapter.inPlayerId)
            .setPlayName(chapter.playerTitle)
            .setCoverImgUrl(courseCoverUrl())
            .setPlayFilePath(chapter.playerUrl)
            .setPlayDuration(if (progressUpdate) chapter.progress else 0L)
            .setAutoPlay(autoPlay)
            .setIsAllowPlayback(chapter.currentChapterCanPlay())
            .setShareInfo(courseDetail?.customShareDetail)
            .setFeedbackInfo(FeedbackDetailBean(YRouterBean(routerBean.routingType, routerBean.routingParameter, chapter.playerUrl)))
            .build()
        supportFragmentManager.beginTransaction()
            .replace(binding.flVideoContainer.id, TrainVideoFragment.newInstance(playerBean), "TrainPlayerFragment")
            .commit()
    }

    private fun updatePlayerLayout(fullscreen: Boolean) {
        val params = binding.flVideoContainer.layoutParams
        if (fullscreen) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height is 9/16 of the screen width, using integer division, plus the status bar
            // height. For example, a width of 1080 gives 9720 / 16 = 607, and a status bar of 63
            // makes the height 670.
            params.height = ScreenUtils.getScreenWidth() * 9 / 16 + ScreenUtils.getStatusBarHeightWithDefaultValue()
        }
        binding.flVideoContainer.layoutParams = params
    }
}
