/*
 * Shows one user's profile page: a header image, avatar, name, sex icon, signature, counters,
 * follow or edit buttons and an embedded posts list. initData sets routerBean, and every later
 * step reads it. onResume asks UserDetailViewModel to load the user, and the observer registered
 * in observeUserData passes the result to bindUserDetail, which caches it in userDetailBean and
 * redraws the views. Click handlers read that cached bean and do nothing until it exists. Follow
 * changes go through UserFansViewModel, whose observer patches the cached bean and reloads the
 * detail. Pull-to-refresh and load-more talk to the posts fragment through FragmentManager
 * results.
 */
package com.zensavik.dia.user.association.myself

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelLazy
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.userinfo.SexEnum
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.core.bean.v3910.IUserFollow
import com.zensavik.dia.core.bean.v3910.UserDetailBean
import com.zensavik.dia.core.bean.v3910.UserFansFollowStatusManager
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.imagepreview.ImagePreviewUtils
import com.lornerel.platform.yysrouter.RouterBean
import app.user.binding.UserDetailBinding
import ui.recycler.DisplayUtils.dpToPx
import app.follow2.UserFollowHelper
import app.res4.TimedLoadingOverlay
import services.PostsFeatureService
import services.ServiceLocator
import app.res8.DrawableRes
import app.router3.RouterJumpUtils
import app.res7.ShareHelper
import app.user.UserDetailViewModel
import app.user.UserFansViewModel
import kotlin.math.min
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

/**
 * Depends on the base class calling getLayoutView before initView, setListener and setViewData,
 * because they all touch binding.
 */
class UserDetailActivity : BaseActivityUseKotlin() {

    private lateinit var binding: UserDetailBinding
    /**
     * Scoped to this activity's viewModelStore and created on the first read of value, so each
     * access below reaches the same instance.
     */
    private val userViewModelLazy: Lazy<UserDetailViewModel> = ViewModelLazy(
        UserDetailViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    private val followViewModelLazy: Lazy<UserFansViewModel> = ViewModelLazy(
        UserFansViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Holds the viewed user's id as a string in routingParameter and the page type in routingType;
     * it is lateinit and is only assigned in initData.
     */
    private lateinit var routerBean: RouterBean
    /**
     * The 154 dp value is only a starting point; initView replaces it with a width-scaled height,
     * and both the scroll fade and the pull stretch are measured against it.
     */
    private var headerBgDefaultHeight = dpToPx(154f)
    /**
     * Page index sent to the posts fragment: reset to 1 on refresh and raised by one on each
     * load-more, with no upper bound kept here.
     */
    private var pageNumber = 1
    /**
     * Stays null until bindUserDetail resolves a bean; every click handler returns early while it
     * is null.
     */
    private var userDetailBean: UserDetailBean? = null

    /**
     * Created on first use in showLoadingDialog and then reused for later follow requests.
     */
    private var loadingDialogHelper: TimedLoadingOverlay? = null

    /**
     * Handles results from UpdateUserBackgroundActivity for both the background and the avatar,
     * since both flows launch through this one launcher; each extra is applied only when
     * non-empty.
     */
    private val updateBackgroundLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val background = result.data?.getStringExtra("background") ?: ""
            val avatar = result.data?.getStringExtra("avatar") ?: ""
            YLogger.d("============= updateUserBackgroundLauncher:background:$background")
            YLogger.d("============= updateUserBackgroundLauncher:avatar:$avatar")

            if (background.isNotEmpty()) {
                // Writes the new URL into the cached bean so the redraw below and later taps do
                // not wait for the next reload.
                userDetailBean?.background = background
                ImageLoaderUtil.loadImage(
                    binding.headerBackground,
                    background, DrawableRes.icon_user_detail_top_bg_default
                )
            }

            if (avatar.isNotEmpty()) {
                userDetailBean?.avatar = avatar
                ImageLoaderUtil.loadCircleImage(binding.userAvatar,
                    avatar, DrawableRes.icon_placeholder_small_circle)
            }
        }
    }

    /**
     * Result of the signature editor; an empty returned string leaves the current signature
     * unchanged.
     */
    private val updateSignatureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val signature = result.data?.getStringExtra("signature") ?: ""
            YLogger.d("============= updateUserSignatureLauncher:$signature")

            if (signature.isNotEmpty()) {
                userDetailBean?.signature = signature
                refreshSignature()
            }
        }
    }

    override fun getLayoutView(): View {
        // Sets the full-screen, light status bar style before inflating, so the header can draw
        // under the status bar.
        SystemUtils.setLightStatusBarAndFullScreen(this)
        binding = UserDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Without a RouterBean extra, the page falls back to the logged-in user's own homepage,
        // using the id from GlobalData.
        routerBean = intent.getSerializableExtra("RouterBean") as? RouterBean
            ?: RouterBean().apply {
                routingType = "md_user_homepage"
                routingParameter = GlobalData.getInstance().userId
            }
    }

    override fun initView() {
        super.initView()
        val width = resources.displayMetrics.widthPixels
        // Scales a 154-unit header from a 375-unit-wide design to the screen; for example, 1080 px
        // width gives 1080 * 154 / 375 = 443.52, stored as 443.
        headerBgDefaultHeight = (width * 154.0 / 375.0).toInt()
        // Resets the real header image to the default height, with no pull offset.
        applyHeaderOffset()
        binding.headerBackgroundDefault.let {
            it.layoutParams = it.layoutParams.apply { height = headerBgDefaultHeight }
        }
        binding.headerBackgroundPreload.let {
            // The preload views are made square to the screen width.
            it.layoutParams = it.layoutParams.apply { height = width }
        }
        binding.avatarPreloadImage.let {
            it.layoutParams = it.layoutParams.apply { height = width }
        }
        binding.headerLayout.let {
            val statusBarHeight = ScreenUtils.getStatusBarHeightWithDefaultValue()
            // The header bar's top padding equals the status bar height so its buttons sit below
            // the status bar in full-screen mode.
            it.setPadding(it.paddingLeft, statusBarHeight, it.paddingRight, it.paddingBottom)
        }

        bindScrollListener()

        val userId = routerBean.routingParameter
        binding.attributePointWidget.setPageInfo(userId, routerBean.routingType)
    }

    private fun bindScrollListener() {
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            // Fraction of the header height scrolled so far, capped at 1
            val scrollRatio = min(1.0, scrollY * 1.0 / headerBgDefaultHeight)
            // Slides the header image up by the scrolled distance until it is fully hidden; with
            // height 443 and scrollY 200 the ratio is about 0.45 and the shift is -200, and past
            // 443 it stays at -443.
            binding.headerBackground.translationY = -(scrollRatio * headerBgDefaultHeight).toFloat()

            // Header bar opacity runs from 0 to 255; at a ratio of 0.5 alpha is 127, still below
            // 128, so the status bar style only flips once the bar is more than half opaque.
            val alpha = (255 * scrollRatio).toInt()
            binding.headerLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255))

            if (alpha < 128) {
                SystemUtils.setAndroidNativeLightStatusBar(this, false)
            } else {
                SystemUtils.setAndroidNativeLightStatusBar(this, true)
            }

            // The button tint fades from white (255) to dark gray (34); at a ratio of 0.5 it is
            // 255 - (221 * 0.5).toInt() = 145.
            val color = 255 - ((255 - 34) * scrollRatio).toInt()
            val tintList = ColorStateList.valueOf(Color.argb(255, color, color, color))
            binding.closeButton.imageTintList = tintList
            binding.shareButton.imageTintList = tintList

            // The title becomes visible once the top of the "all articles" label has scrolled
            // under the bottom of the header bar.
            if (scrollY + binding.headerLayout.measuredHeight > binding.allArticlesText.top) {
                binding.titleText.visibility = View.VISIBLE
            } else {
                binding.titleText.visibility = View.INVISIBLE
            }
            YLogger.d("nestedScrollView Moving scrollY:$scrollY headerBgDefaultHeight:$headerBgDefaultHeight ${scrollRatio * 100},binding.allArticlesText.top:${binding.allArticlesText.top} ${binding.allArticlesText.measuredHeight}")
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so edits made on other screens show up when the user comes
        // back.
        userViewModelLazy.value.loadUserDetail(routerBean)
    }

    override fun setListener() {
        super.setListener()
        binding.closeButton.setOnClickListener {
            onBackPressed()
        }

        // Each click disables the view and re-enables it after 600 ms to block repeated clicks
        binding.shareButton.setOnClickListener {
            it.isClickable = false
            tryShare()
            it.postDelayed({ it.isClickable = true }, 600L)
        }

        binding.editUserInfoText.setOnClickListener {
            it.isClickable = false
            openRoute("my_info")
            it.postDelayed({ it.isClickable = true }, 600L)
        }

        binding.applyCertificationText.setOnClickListener {
            it.isClickable = false
            openRoute("md_user_identification_log")
            it.postDelayed({ it.isClickable = true }, 600L)
        }

        binding.followStateIcon.setOnClickListener {
            it.isClickable = false
            requestFollowUpdate()
            it.postDelayed({ it.isClickable = true }, 600L)
        }

        binding.userIntroduceText.setOnClickListener {
            it.isClickable = false
            openSignatureEditor()
            it.postDelayed({ it.isClickable = true }, 600L)
        }

        binding.userAvatar.setOnClickListener {
            it.isClickable = false
            onAvatarClicked()
            it.postDelayed({ it.isClickable = true }, 600L)
        }

        binding.headerBackgroundDefault.setOnClickListener {
            it.isClickable = false
            onBackgroundClicked()
            it.postDelayed({ it.isClickable = true }, 600L)
        }

        // The follow observer is registered here, alongside the click handlers that trigger follow
        // requests.
        observeFollowData()

        binding.allArticlesText.setOnClickListener {
            // Target scroll puts the label's bottom edge at the bottom of the header bar; if it is
            // not positive, the list is already at or above that point and nothing scrolls.
            val scrollY = binding.allArticlesText.bottom - binding.headerLayout.measuredHeight
            if (scrollY > 0) {
                binding.scrollView.smoothScrollTo(0, scrollY)
            }
        }
    }

    override fun setViewData() {
        super.setViewData()
        observeUserData()
    }

    private fun loadBackgrounds() {
        // The visible header gets a default placeholder, while the preload view gets 0, meaning no
        // placeholder.
        val bean = userDetailBean ?: return
        ImageLoaderUtil.loadImage(
            binding.headerBackground,
            bean.backgroundImg, DrawableRes.icon_user_detail_top_bg_default
        )
        ImageLoaderUtil.loadImage(binding.headerBackgroundPreload, bean.backgroundImg, 0)
    }

    private fun loadAvatars() {
        val bean = userDetailBean ?: return
        ImageLoaderUtil.loadCircleImage(binding.userAvatar,
            bean.avatar, DrawableRes.icon_placeholder_small_circle)
        ImageLoaderUtil.loadImage(binding.avatarPreloadImage,
            bean.avatar, 0)
    }

    /**
     * Pull-to-refresh passes the drag offset so the header image stretches by that many pixels;
     * the default of 0 restores the base height.
     */
    private fun applyHeaderOffset(yAxis: Int = 0) {
        binding.headerBackground.let {
            val params = it.layoutParams
            params.height = headerBgDefaultHeight + yAxis
            it.layoutParams = params
        }
    }

    /**
     * On the user's own profile the signature line is always shown, ending in an edit icon, with a
     * prompt when it is empty; for other users it is hidden when empty and shown as plain text
     * otherwise.
     */
    private fun refreshSignature() {
        val bean = userDetailBean ?: return
        val signature = bean.signature
        if (bean.isSelf) {
            binding.userIntroduceText.visibility = View.VISIBLE
            // The three trailing spaces matter: buildSignatureSpan swaps the last character for
            // the icon, so two spaces stay between the text and the icon.
            binding.userIntroduceText.text = if (signature.isEmpty()) buildSignatureSpan("请填写简介内容~   ")
            else buildSignatureSpan("$signature   ")
        } else {
            if (signature.isEmpty()) {
                binding.userIntroduceText.visibility = View.GONE
                binding.userIntroduceText.text = ""
            } else {
                binding.userIntroduceText.visibility = View.VISIBLE
                binding.userIntroduceText.text = signature
            }
        }
    }

    /**
     * Own profile: the edit button is shown and the certification entry stays visible until
     * identification succeeds. Other users: the follow icon shows the mutual, following or
     * not-following state.
     */
    private fun refreshActionButtons() {
        val bean = userDetailBean ?: return
        if (bean.isSelf) {
            binding.editUserInfoText.visibility = View.VISIBLE
            binding.followStateIcon.visibility = View.GONE
            binding.applyCertificationText.visibility = if (bean.isIdentificationSuccess) View.GONE else
                View.VISIBLE
        } else {
            binding.editUserInfoText.visibility = View.GONE
            binding.applyCertificationText.visibility = View.GONE
            binding.followStateIcon.visibility = View.VISIBLE
            when (bean.followStatus) {
                UserFansFollowStatusManager.UserFansFollowStatus.each -> {
                    binding.followStateIcon.setImageResource(DrawableRes.icon_user_follow_each_v3910)
                }
                UserFansFollowStatusManager.UserFansFollowStatus.already -> {
                    binding.followStateIcon.setImageResource(DrawableRes.icon_user_follow_already_v3910)
                }
                else -> {
                    // Any status other than mutual or already-following, including unknown ones,
                    // shows the not-followed icon.
                    binding.followStateIcon.setImageResource(DrawableRes.icon_user_follow_not_v3910)
                }
            }
        }
    }

    private fun hideLoadingDialog() {
        loadingDialogHelper?.hide()
    }

    private fun showLoadingDialog() {
        if (loadingDialogHelper == null) {
            loadingDialogHelper = TimedLoadingOverlay()
        }
        loadingDialogHelper?.show(this)
    }

    /**
     * Finishes the refresh animation first, so the spinner stops even when the load failed and
     * nothing is bound.
     */
    private fun bindUserDetail(bean: UserDetailBean?) {
        binding.refreshLayout.finishRefresh()

        // On error the bean is null; only the viewer's own page can fall back to cached data, and
        // otherwise the screen keeps what it shows.
        val userDetail = resolveUserDetail(bean) ?: return

        // Safe to call again: setupPostsFragment skips its work when the tagged fragment already
        // exists.
        setupPostsFragment()

        userDetailBean = userDetail
        loadBackgrounds()

        loadAvatars()

        binding.authenticationLabel.visibility = if (userDetail.isIdentificationSuccess) View.VISIBLE
        else View.INVISIBLE
        binding.userInfoGroup.visibility = View.VISIBLE
        binding.userNameText.text = userDetail.nickName

        when (userDetail.sexEnum) {
            SexEnum.man -> {
                binding.sexIcon.setImageResource(DrawableRes.icon_user_sex_man_v3910)
            }
            SexEnum.women -> {
                binding.sexIcon.setImageResource(DrawableRes.icon_user_sex_woman_v3910)
            }
            else -> {
                // Resource 0 clears the icon for any sex value other than man or woman.
                binding.sexIcon.setImageResource(0)
            }
        }

        refreshSignature()

        binding.attributePointWidget.setCounts(
            userDetail.articleCountFormat, userDetail.likeCountFormat,
            userDetail.fansCountFormat, userDetail.followCountFormat
        )

        refreshActionButtons()
    }

    /**
     * Returns the loaded bean when present. When it is null and the page shows the logged-in user,
     * it builds one from GlobalData's cached user info. The positional arguments must stay in the
     * order of UserDetailBean's constructor.
     */
    private fun resolveUserDetail(bean: UserDetailBean?): UserDetailBean? {
        return bean ?: run {
            if (routerBean.routingParameter == GlobalData.getInstance().userId) {
                GlobalData.getInstance().userInfo?.let { userInfo ->
                    YLogger.i("${UserDetailActivity::class.java.simpleName}:transform userInfo to UserDetailBean")
                    UserDetailBean(
                        userInfo.articleCountFormat, userInfo.avatar, userInfo.background,
                        userInfo.fansCountFormat, userInfo.followCountFormat, userInfo.userId,
                        userInfo.identificationStatus, true, userInfo.likeCountFormat,
                        userInfo.nickname, userInfo.sex, userInfo.signature
                    )
                }
            } else null
        }
    }

    private fun setupPostsFragment() {
        // A null source counts as empty; sources containing the live-homepage marker get neither
        // the posts list nor its result listeners.
        val source = routerBean.source ?: ""
        // The tag lookup stops a second fragment being added on repeated calls and after
        // recreation, when the fragment manager restores the existing fragment.
        if (supportFragmentManager.findFragmentByTag("PostsListInUserDetailFragment") == null
            && !source.contains("md_user_homepage_from_live")
        ) {
            val postsService = ServiceLocator.getInstance().getService(PostsFeatureService::class.java)
            if (postsService != null) {
                val fragment = postsService.createPostsListInUserDetailFragment(routerBean.routingParameter)
                if (fragment != null) {
                    supportFragmentManager.beginTransaction()
                        .add(binding.articleContainer.id, fragment, "PostsListInUserDetailFragment")
                        .commit()
                }
            }

            // Fragment codes: 1 ends a load-more, 2 ends it with no more data, and anything else,
            // including a missing value (read as 0), ends a refresh.
            supportFragmentManager.setFragmentResultListener(
                "requestDataResult", this
            ) { key, bundle ->
                if (TextUtils.equals("requestDataResult", key)) {
                    when (bundle.getInt("requestDataResult", 0)) {
                        1 -> binding.refreshLayout.finishLoadMore()
                        2 -> binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        else -> binding.refreshLayout.finishRefresh()
                    }
                }
            }
            // The fragment sends this result after post actions; reloading the detail keeps the
            // counters in step.
            supportFragmentManager.setFragmentResultListener(
                "postsActionsResult", this
            ) { key, _ ->
                if (TextUtils.equals("postsActionsResult", key)) {
                    userViewModelLazy.value.loadUserDetail(routerBean)
                }
            }
        }
    }

    private fun setupRefreshAndHeader() {
        // A refresh reloads the profile and asks the fragment for page 1 again.
        binding.refreshLayout.setOnRefreshListener {
            userViewModelLazy.value.loadUserDetail(routerBean)

            pageNumber = 1
            supportFragmentManager.setFragmentResult(
                "onRefreshOrLoadMore",
                bundleOf("onRefreshOrLoadMore" to pageNumber)
            )
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Load-more asks the fragment for the next page; deciding whether more data exists is
            // left to the fragment's requestDataResult reply.
            pageNumber++
            supportFragmentManager.setFragmentResult(
                "onRefreshOrLoadMore",
                bundleOf("onRefreshOrLoadMore" to pageNumber)
            )
        }

        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight)
                YLogger.d("onHeader Moving percent:$percent,offset:$offset,headerHeight:$headerHeight,maxDragHeight:$maxDragHeight")
                // Stretches the header image by the current pull distance while the refresh header
                // moves.
                applyHeaderOffset(offset)
            }
        })
    }

    /**
     * LOADING and any other status are ignored, while ERROR binds null so resolveUserDetail can
     * try the cached fallback.
     */
    private fun observeUserData() {
        userViewModelLazy.value.let { vm ->
            vm.userDetailLiveData.observe(this) { userDetail ->
                when (userDetail.status) {
                    LoadDataStatus.SUCCESS -> bindUserDetail(userDetail.data)
                    LoadDataStatus.ERROR -> bindUserDetail(null)
                    else -> {}
                }
            }
        }

        // Adds the posts list right away, without waiting for the first profile result, and wires
        // the refresh callbacks.
        setupPostsFragment()
        setupRefreshAndHeader()
    }

    /**
     * SUCCESS patches the cached follow status, redraws the buttons, reloads the profile for fresh
     * counts and hides the overlay. ERROR hides the overlay and shows the server message. LOADING
     * shows the overlay.
     */
    private fun observeFollowData() {
        followViewModelLazy.value.let { vm ->
            vm.followLiveData.observe(this) { follow ->
                when (follow.status) {
                    LoadDataStatus.SUCCESS -> {
                        follow.data?.let {
                            userDetailBean?.updateFollowStatus(it.followStatus.code)
                            refreshActionButtons()
                        }

                        userViewModelLazy.value.loadUserDetail(routerBean)
                        hideLoadingDialog()
                    }
                    LoadDataStatus.ERROR -> {
                        hideLoadingDialog()
                        ToastUtils.showCenterToast(this, follow.msg)
                    }
                    LoadDataStatus.LOADING -> {
                        showLoadingDialog()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * When withType is false the editor receives an empty updateType instead of the given one.
     */
    private fun buildUpdateIntent(
        imgUrl: String, updateType: String, withType: Boolean
    ): Intent {
        val intent = Intent(this, UpdateUserBackgroundActivity::class.java)
        intent.putExtra("imgUrl", imgUrl)
        if (withType) {
            intent.putExtra("updateType", updateType)
        } else {
            intent.putExtra("updateType", "")
        }
        return intent
    }

    private fun requestFollowUpdate() {
        val bean = userDetailBean ?: return
        // A non-numeric routing parameter becomes user id 0.
        val userId = routerBean.routingParameter.toIntOrNull() ?: 0
        // Both ids are the viewed user's id, and the follow status is read from the bean at call
        // time. The update callbacks write to this adapter object, not to the bean; the bean is
        // updated later by observeFollowData.
        followViewModelLazy.value.followUserFromHome(object : IUserFollow {
            override fun getFollowStatus(): UserFansFollowStatusManager.UserFansFollowStatus {
                return bean.followStatus
            }

            override fun getUserId(): Int {
                return userId
            }

            override fun getViewUserId(): Int {
                return userId
            }

            override fun updateFollowStatus(followStatus: Int) {
                UserFollowHelper.setFollowStatus(this, followStatus)
            }

            override fun updateFollowCount(followCount: String) {
                UserFollowHelper.setFollowRemark(this, followCount)
            }
        })
    }

    private fun openRoute(code: String, gotoRouter: String = "", source: String = "") {
        // Passes the current routerBean as JSON so the target screen gets this page's routing
        // context.
        RouterJumpUtils.openRoute(this, code, gotoRouter, source, RouterJumpUtils.toJson(routerBean))
    }

    /**
     * Other users' backgrounds open in a preview when a URL exists, while the owner's opens the
     * background editor with a shared-element transition.
     */
    private fun onBackgroundClicked() {
        val bean = userDetailBean ?: return
        val imgUrl = bean.backgroundImg

        if (!bean.isSelf) {
            if (imgUrl.isNotEmpty()) {
                ImagePreviewUtils.showImagePreview(this, arrayListOf(imgUrl), 0)
            }
            return
        }

        // bean.isSelf is already known to be true here, so updateType is always "background".
        updateBackgroundLauncher.launch(
            buildUpdateIntent(
                imgUrl, "background",
                bean.isSelf
            ),
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                binding.headerBackground, binding.headerBackground.transitionName
            )
        )
    }

    private fun onAvatarClicked() {
        val bean = userDetailBean ?: return
        val imgUrl = bean.avatar

        if (!bean.isSelf) {
            if (imgUrl.isNotEmpty()) {
                ImagePreviewUtils.showImagePreview(this, arrayListOf(imgUrl), 0)
            }
            return
        }

        // The avatar editor returns through updateBackgroundLauncher, whose callback reads the
        // "avatar" extra.
        updateBackgroundLauncher.launch(
            buildUpdateIntent(
                imgUrl, "avatar",
                true
            ),
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                binding.userAvatar, binding.userAvatar.transitionName
            )
        )
    }

    /**
     * Builds the signature text with an edit icon. The span covers the last character, so the text
     * must not be empty; both callers append three spaces to guarantee that.
     */
    private fun buildSignatureSpan(text: String): SpannableString {
        val spannableString = SpannableString(text)
        val imageSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageSpan(this, DrawableRes.icon_user_introduce_update_v3910, ImageSpan.ALIGN_BASELINE)
        } else {
            ImageSpan(this, DrawableRes.icon_user_introduce_update_v3910, ImageSpan.ALIGN_BASELINE)
        }
        // The edit icon replaces the last character of the text
        spannableString.setSpan(
            imageSpan, text.length - 1, text.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Only the profile owner can open the signature editor; the current signature is passed in to
     * prefill it.
     */
    private fun openSignatureEditor() {
        val bean = userDetailBean ?: return
        if (!bean.isSelf) {
            return
        }

        updateSignatureLauncher.launch(Intent(this, UserSignatureUpdateActivity::class.java).apply {
            putExtra("signature", bean.signature)
        })
    }

    /**
     * Does nothing until the profile, including its share info, has loaded. When shareId is null
     * or empty, the routed user id is used as the share id, and desc is passed for two of the
     * share fields.
     */
    private fun tryShare() {
        val bean = userDetailBean ?: return
        val shareInfo = bean.shareInfo ?: return
        ShareHelper.share(
            this,
            shareInfo.desc, shareInfo.shareUrl, shareInfo.title, shareInfo.desc,
            shareInfo.imgUrl, routerBean.routingType, if (shareInfo.shareId.isNullOrEmpty()) {
                routerBean.routingParameter
            } else {
                shareInfo.shareId
            }
        )
    }
}
