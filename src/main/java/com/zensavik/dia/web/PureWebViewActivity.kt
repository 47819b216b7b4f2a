/*
 * A full-screen activity that hosts a single web view layout and decides, from the RouterBean
 * passed in its intent, whether to load a page itself, hand off to a task fragment or forward to
 * another route and close. Routing results arrive as a URL through TaskWebViewModel, whose
 * observer stores the URL on routerBean, installs the JavaScript bridge and loads it.
 * Toolbar-style actions from TaskExtensionsViewModel lead to a cancel dialog, feedback or share.
 * routerBean is read everywhere, so initData must assign it before setViewData starts observing
 * and routing.
 */
package com.zensavik.dia.web

import app.resource.JsScripts
import app.resource.JsToAndroidBridge
import app.resource.TaskRouter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zensavik.dia.common.config.MessageEvent
import com.zensavik.dia.common.utils.GsonUtils
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.core.yyswebview.model.H5DataType
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import backconfirm.BackConfirmSignFragment
import app.bravevia.CancelTaskAction
import app.bravevia.CloseAction
import app.bravevia.FeedbackAction
import app.bravevia.ModelBase
import app.bravevia.TaskExtensionsViewModel
import app.bravevia.TaskWebViewFragment
import app.bravevia.TaskWebViewModel
import app.bravevia.UserConfigRouteFragment
import databinding.PureWebViewBinding
import app.router3.RouterJumpUtils
import app.res7.ShareHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import feedback.FeedbackManager

/**
 * 纯webview容器
 */
class PureWebViewActivity : BaseActivityUseKotlin() {

    private lateinit var binding: PureWebViewBinding
    private lateinit var routerBean: RouterBean

    /**
     * Emits ModelBase actions consumed by handleEvent; only three action objects are matched and
     * any other value is ignored.
     */
    private val eventViewModel: TaskExtensionsViewModel by viewModels()
    private val urlViewModel: TaskWebViewModel by viewModels()

    private fun observeEvents() {
        eventViewModel.state.observe(this) { handleEvent(it) }
    }

    private fun observeUrl() {
        // Every emitted URL, including the empty one from initRouting, becomes the current
        // routerBean.url and is loaded, with a fresh bridge added each time.
        urlViewModel.result.observe(this) { url ->
            routerBean.url = url
            attachWebInterface(url)
        }
    }

    private fun handleEvent(action: ModelBase) {
        when (action) {
            CancelTaskAction -> showCancelDialog()
            CloseAction -> feedback()
            FeedbackAction -> tryShare()
        }
    }

    private fun initRouting() {
        val routingType = routerBean.routingType
        val url = routerBean.url

        // handleRoutingType runs inside the branch conditions, so its side effects happen while
        // branches are picked. A non-empty URL is loaded here only when isPureWebView accepts it;
        // otherwise the routing type gets a chance, and failing that the URL goes to the "md_web"
        // route with the bean as JSON and this activity finishes. With no URL and an unhandled
        // type, an empty URL is loaded.
        when {
            !url.isNullOrEmpty() -> {
                if (RouterJumpUtils.isPureWebView(url)) {
                    urlViewModel.setResult(url)
                } else if (!handleRoutingType(routingType)) {
                    RouterJumpUtils.openRoute(
                        this, "md_web",
                        "", url, RouterJumpUtils.toJson(routerBean)
                    )
                    finish()
                }
            }

            !handleRoutingType(routingType) -> urlViewModel.setResult("")
            else -> { /* 无操作 */
            }
        }
    }

    /**
     * 向H5页面发送消息
     */
    private fun postMessage(data: Any?) {
        // A null payload is logged and dropped rather than sent as "null".
        if (data == null) {
            YLogger.e("${PureWebViewActivity::class.java.simpleName}:postMessage error:data is null")
            return
        }
        // Catches failures from JSON conversion or from posting, so a bad payload only logs.
        try {
            binding.lorneRelWebViewLayout.postMessage(GsonUtils.toJson(data))
        } catch (e: Exception) {
            YLogger.e("${PureWebViewActivity::class.java.simpleName}:postMessage error:$e")
        }
    }

    private fun attachWebInterface(url: String) {
        // The bridge is added before setUrl so it is in place when the page starts loading.
        binding.lorneRelWebViewLayout.addJavascriptInterface(
            JsToAndroidBridge(mContext, routerBean)
        )
        binding.lorneRelWebViewLayout.setUrl(url)
    }

    /**
     * 适配键盘
     */
    private fun adjustForIme(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The keyboard's bottom inset becomes the web layout's bottom margin, e.g. an 800 px
        // keyboard gives an 800 px margin, and a hidden keyboard gives 0, restoring full height.
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        YLogger.d("imeVisible:$imeVisible imeHeight:$imeHeight")
        // The cast requires the web layout to sit in a FrameLayout; any other parent throws
        // ClassCastException.
        val params = binding.lorneRelWebViewLayout.layoutParams as FrameLayout.LayoutParams
        params.bottomMargin = imeHeight
        // 设置新的布局参数
        binding.lorneRelWebViewLayout.layoutParams = params
        // Insets are returned unconsumed so child views still receive them.
        return insets
    }

    /**
     * 取消参与
     */
    private fun showCancelDialog() {
        // Only the positive button touches the page, by running the cancel script; the negative
        // button just dismisses.
        AlertDialog.Builder(this)
            .setMessage("确定要取消参与本次抢单吗？")
            .setPositiveButton("确定") { _, _ ->
                binding.lorneRelWebViewLayout.evaluateJavascript(
                    JsScripts.TASK_APPLY_CANCEL_SCRIPT, null
                )
            }
            .setNegativeButton("再想想") { d, _ ->
                d.dismiss()
            }
            .create().show()
    }

    /**
     * Returns true when the routing type was handled here, even when handling means showing
     * UserConfigRouteFragment because no task URL could be resolved; false lets the caller pick a
     * fallback.
     */
    private fun handleRoutingType(routingType: String): Boolean {
        if (TaskRouter.isTaskDetailRoute(routingType)) {
            TaskWebViewFragment.open(this, routerBean)
            return true
        }

        if (TaskRouter.isTaskListRoute(routingType)) {
            val url = TaskRouter.resolveTaskUrl(routerBean)
            if (url.isEmpty()) {
                UserConfigRouteFragment.show(this, routerBean)
            } else {
                urlViewModel.setResult(url)
            }
            return true
        }

        return false
    }

    /**
     * 执行返回事件
     */
    private fun handleBack() {
        // The back sign takes priority: the page gets a backing message and decides itself, then
        // web history is tried, and only then the activity's default back handling.
        if (BackConfirmSignFragment.hasSign(this)) {
            postMessage(H5DataType.backing())  // HTML5 兼容返回事件
        } else if (binding.lorneRelWebViewLayout.canGoBack()) {
            binding.lorneRelWebViewLayout.goBack()
        } else {
            onBackPressed()
        }
    }

    /**
     * 分享操作
     */
    private fun shareInfo(shareMessage: String) {
        val currentTitle = binding.lorneRelWebViewLayout.webViewTitle
        val currentUrl = binding.lorneRelWebViewLayout.currentUrl
        val routingType = routerBean.routingType
        val routingParameter = routerBean.routingParameter
        ShareHelper.share(
            this, shareMessage, currentUrl, currentTitle,
            "", "", routingType, routingParameter
        )
    }

    /**
     * 反馈功能
     */
    private fun feedback() {
        // The feedback service may be absent, in which case nothing happens.
        val service = FeedbackManager.getInstance().feedbackService
        service?.startFeedback(
            mContext,
            routerBean.routingType,
            routerBean.routingParameter,
            binding.lorneRelWebViewLayout.currentUrl
        )
    }

    /**
     * 分享功能
     */
    private fun tryShare() {
        // Sharing waits for the page to supply its share message asynchronously before building
        // the share from the current title and URL.
        binding.lorneRelWebViewLayout.getWxShareMessage { shareMessage ->
            shareInfo(
                shareMessage
            )
        }
    }


    override fun getLayoutView(): View {
        SystemUtils.setDarkStatusBarAndFullScreen(this)
        binding = PureWebViewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A missing or wrong-typed extra yields an empty RouterBean, so routerBean is always
        // initialised after this.
        val bean = intent.getSerializableExtra("RouterBean") as? RouterBean
        routerBean = bean ?: RouterBean()
    }

    /**
     * 处理事件对应操作
     *
     * @param event 表示事件的扩展对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackInfo(event: MessageEvent<*>?) {
        // Only the "webViewReload" tag reloads; other events are ignored.
        if (event != null && TextUtils.equals(event.tag, "webViewReload")) {
            binding.lorneRelWebViewLayout.reloadPlus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration made in onStart is removed only here, so events keep arriving while the
        // activity is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed here so handleBack decides between page, history and exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        binding.lorneRelWebViewLayout.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.lorneRelWebViewLayout.onResume("")
    }

    override fun onStart() {
        super.onStart()
        // The check prevents a second registration when onStart runs again after the activity
        // returns to the foreground, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this@PureWebViewActivity)) {
            EventBus.getDefault().register(this@PureWebViewActivity)
        }
    }

    override fun setViewData() {
        super.setViewData()
        // Routes window insets to adjustForIme so the keyboard does not cover page content.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View, insets: WindowInsetsCompat ->
            adjustForIme(
                v,
                insets
            )
        }
        // Observers are attached before initRouting so a URL set synchronously during routing is
        // delivered.
        observeEvents()
        observeUrl()
        initRouting()
    }
}
