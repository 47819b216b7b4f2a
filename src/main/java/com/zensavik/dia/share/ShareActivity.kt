/*
 * Shows a share sheet pinned to the bottom of the screen for a ShareModel passed in the intent,
 * offering WeChat friend, Moments or mini-program sharing, copying the link and the system share
 * chooser. initData reads the model, works out shareId and tags the URL with web=1, and
 * setViewData picks the visible buttons and starts observing ShareViewModel. A WeChat button calls
 * loadShareImage, which lazily creates the IWXAPI, checks that WeChat is installed and asks the
 * view model for a thumbnail. When that load succeeds, the observer passes the result to
 * shareWebPage or shareMiniProgram by the channel the result carries. The activity is registered
 * with EventBus from onStart to onDestroy and closes when a SHARE_SUCCESS event arrives.
 */
package com.zensavik.dia.share

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.analytics.EventBuilder
import app.res7.DrawableIds
import app.res7.ShareImageData
import app.res7.WeChatConfig
import app.share.ActivityShareBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.ShareModel
import com.zensavik.dia.common.config.MessageEvent
import com.zensavik.dia.common.utils.ClipboardManagerUtils
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.WxUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.share.ShareImageSource.ShareImageType
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShareActivity : BaseActivityUseKotlin() {

    /**
     * Set in initData; because it is lateinit, any share or copy path that runs before initData
     * would throw.
     */
    private lateinit var shareModel: ShareModel
    /**
     * Stays null until the first WeChat button press, and both send methods return without sending
     * or tracking while it is null.
     */
    private var wxApi: IWXAPI? = null
    private lateinit var binding: ActivityShareBinding
    /**
     * Filled in initData from the URL's shareId parameter, otherwise routingParameter, otherwise
     * routingType, and may stay empty; it feeds both analytics and trackShare.
     */
    private var shareId: String = ""

    private val viewModel: ShareViewModel by viewModels()

    /**
     * Appends the current millis to the prefix, so prefix "news" at millis 12345 gives
     * "news12345"; an empty prefix yields the digits alone.
     */
    private fun generateTransactionId(prefix: String): String {
        return if (TextUtils.isEmpty(prefix)) {
            System.currentTimeMillis().toString()
        } else {
            "$prefix${System.currentTimeMillis()}"
        }
    }
    //复制链接
    private fun copyUrl() {
        ClipboardManagerUtils.copy(mContext, shareModel.url)
        finish()
    }

    private fun shareToSystem() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareModel.url)
        startActivity(Intent.createChooser(shareIntent, "分享至"))
        finish()
    }

    /**
     * Maps channel keys to the labels sent to analytics; any other key, including
     * "share_mini_program", falls back to the friend label.
     */
    private fun getShareChannelName(channel: String?): String {
        return if (channel == "share_web_page_friend") {
            "微信好友"
        } else if (channel == "share_web_page_friend_circle") {
            "朋友圈"
        } else {
            "微信好友"
        }
    }

    /**
     * Routes by the channel stored in the loaded image result rather than by the button state, and
     * an unrecognised channel sends nothing.
     */
    private fun dispatchShare(shareImage: ShareImageData) {
        when (shareImage.channel()) {
            "share_web_page_friend_circle" -> shareWebPage(
                "share_web_page_friend_circle",
                shareImage.thumbData()
            )
            "share_mini_program" -> shareMiniProgram(shareImage.thumbData())
            "share_web_page_friend" -> shareWebPage(
                "share_web_page_friend",
                shareImage.thumbData()
            )
        }
    }

    /**
     * Disables the four share buttons while a thumbnail loads so a second request cannot start;
     * the cancel button is left alone.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        binding.btnShareCircleFriend.isEnabled = enabled
        binding.btnShareFriend.isEnabled = enabled
        binding.btnShareCopy.isEnabled = enabled
        binding.btnShareMore.isEnabled = enabled
    }

    private fun shareWebPage(channel: String, thumbData: ByteArray?) {
        val api = wxApi ?: return

        val webPageObject = WXWebpageObject()
        webPageObject.webpageUrl = shareModel.url
        val message = WXMediaMessage(webPageObject)
        // Empty titles and descriptions are replaced by two spaces before sending.
        message.title = if (TextUtils.isEmpty(shareModel.title)) "  " else shareModel.title
        message.description = if (TextUtils.isEmpty(shareModel.desc)) "  " else shareModel.desc
        message.thumbData = thumbData
        val req = SendMessageToWX.Req()
        req.transaction = generateTransactionId(shareModel.routingType)
        req.message = message
        // Only the friend channel goes to a chat session; every other value passed here goes to
        // the Moments timeline.
        req.scene = if (channel == "share_web_page_friend") {
            SendMessageToWX.Req.WXSceneSession
        } else {
            SendMessageToWX.Req.WXSceneTimeline
        }
        // The analytics event and trackShare fire as soon as the request is sent, before WeChat
        // reports the outcome through the SHARE_SUCCESS event.
        api.sendReq(req)
        reportShareEvent(channel)
        trackShare()
    }

    private fun shareMiniProgram(thumbData: ByteArray?) {
        val api = wxApi ?: return

        val webPageObject = WXMiniProgramObject()
        webPageObject.webpageUrl = "https://www.share-site.example/"
        webPageObject.miniprogramType = 0
        webPageObject.userName = "YOUR_MINI_PROGRAM_ID" // 小程序原始id
        webPageObject.path = shareModel.path //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        val message = WXMediaMessage(webPageObject)
        // Unlike shareWebPage, title and description are passed through unchanged, and the scene
        // below is always a chat session.
        message.title = shareModel.title
        message.description = shareModel.desc
        message.thumbData = thumbData
        val req = SendMessageToWX.Req()
        req.transaction = WxUtils.buildTransaction("miniProgram")//transaction字段用于唯一标识一个请求
        req.message = message
        req.scene = SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
        reportShareEvent("share_mini_program")
        trackShare()
    }

    private fun trackShare() {
        // An empty shareId is tracked as "default".
        viewModel.setTrackId(shareId.ifEmpty { "default" })
    }

    /**
     * The thumbnail result comes back through the resultData observer in setViewData, not as a
     * return value.
     */
    private fun loadShareImage(channel: String) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, WeChatConfig.APP_ID)
        }
        val api = wxApi
        // When WeChat is missing, only a toast is shown, so the view model is never asked and the
        // buttons stay enabled.
        if (api == null || !api.isWXAppInstalled) {
            ToastUtils.showCenterToast(mContext, "你还未安装微信客户端")
            return
        }
        if (channel == "share_mini_program") {
            // A non-zero imageDrawable from the model overrides the default mini-program drawable.
            val drawableId = if (shareModel.imageDrawable != 0) {
                shareModel.imageDrawable
            } else {
                DrawableIds.share_mini_program
            }
            viewModel.requestImage(
                channel,
                shareModel.miniProgramImgUrl,
                drawableId,
                ShareImageType.MiniProgramCover
            )
            return
        }

        // Web-page icons are requested at 100 by 100 from the model's imgUrl, or from a fixed logo
        // URL when imgUrl is empty.
        val iconUrl = if (shareModel.imgUrl.isNotEmpty()) {
            ImageLoaderUtil.getImageUrl(
                shareModel.imgUrl, 100, 100
            )
        } else {
            ImageLoaderUtil.getImageUrl(
                "http://assets.share-site.example/app_logo_new.png", 100, 100
            )
        }
        viewModel.requestImage(channel, iconUrl, DrawableIds.icon_logo, ShareImageType.WebPageShareIcon)
    }

    private fun reportShareEvent(channel: String) {
        EventBuilder.create(mContext, "shareType", "选择分享方式")
            .put("shareSource", shareModel.routingType, "分享入口")
            .put("shareId", shareId, "分享主键")
            .put("shareType", getShareChannelName(channel), "分享方式(微信好友/朋友圈)")
            .track()
    }

    override fun getLayoutView(): View {
        binding = ActivityShareBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // A missing or wrongly typed extra falls back to a default ShareModel instead of failing.
        shareModel = intent.getSerializableExtra("share_bean") as? ShareModel ?: ShareModel()
        if (shareModel.url.isNullOrEmpty().not()) {
            try {
                val uri = Uri.parse(shareModel.url)
                // Opaque URIs such as mailto: skip both the shareId lookup and the web=1 tagging,
                // so the URL is left unchanged.
                if (uri.isHierarchical) {
                    // Hash-routed pages carry their query inside the fragment.
                    val fragment = uri.encodedFragment
                    val queryUri = if (uri.encodedQuery.isNullOrEmpty() && fragment != null && fragment.contains("?")) Uri.parse(fragment) else uri
                    //获取参数
                    shareId = queryUri.getQueryParameter("shareId") ?: ""
                    //拼接web标识参数
                    val queryParameterNames = queryUri.queryParameterNames
                    if (queryParameterNames.isNullOrEmpty()) {
                        shareModel.url = "${shareModel.url}?web=1"
                    } else {
                        val webType = queryUri.getQueryParameter("web")
                        if (webType.isNullOrEmpty()) {
                            shareModel.url = "${shareModel.url}&web=1"
                        }
                    }
                }
            } catch (e: Exception) {
                // A parse failure is only logged; shareId then comes from the routing fields
                // below.
                YLogger.d("share parse ${shareModel.url} error:${e.message}")
            }
        }
        //如果未从链接参数中获取到shareId,则取routingParameter或routingType
        if (shareId.isEmpty()) {
            if (shareModel.routingParameter.isNotEmpty()) {
                shareId = shareModel.routingParameter
            } else if (shareModel.routingType.isNotEmpty()) {
                shareId = shareModel.routingType
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackInfo(event: MessageEvent<Any>?) {
        if (event != null && event.tag == "SHARE_SUCCESS") {
            // A missing or non-Int payload becomes 0 and shows the success toast; -2 means
            // cancelled and any other code shows the failure toast.
            val data: Int = event.getData() as? Int ?: 0
            when (data) {
                -2 -> ToastUtils.showCenterToast(mContext, "分享取消")
                0 -> ToastUtils.showCenterToast(mContext, "分享成功")
                else -> ToastUtils.showCenterToast(mContext, "分享失败")
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check keeps unregister from running on an instance that never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Releases the WeChat API object when one was created.
        wxApi?.detach()
    }

    override fun onStart() {
        super.onStart()
        // Full-width, content-high window, which together with the bottom gravity makes the
        // activity show as a bottom sheet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        //设置对话框布局位置
        window.setGravity(Gravity.BOTTOM)
        // onStart can run again after onStop, while unregistering only happens in onDestroy, so
        // the guard avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun setListener() {
        super.setListener()
        // Each handler turns clickability off for 600 ms to swallow rapid repeat taps; the copy,
        // more and cancel buttons finish the activity right away anyway.
        binding.btnShareCircleFriend.setOnClickListener {
            binding.btnShareCircleFriend.isClickable = false
            loadShareImage("share_web_page_friend_circle")
            binding.btnShareCircleFriend.postDelayed({ binding.btnShareCircleFriend.isClickable = true }, 600)
        }
        binding.btnShareFriend.setOnClickListener {
            binding.btnShareFriend.isClickable = false
            // The friend button sends a mini program instead of a web page when the model's
            // shareChannel asks for one.
            if (TextUtils.equals("share_mini_program", shareModel.shareChannel)) {
                loadShareImage("share_mini_program")
            } else {
                loadShareImage("share_web_page_friend")
            }
            binding.btnShareFriend.postDelayed({ binding.btnShareFriend.isClickable = true }, 600)
        }
        binding.btnShareCopy.setOnClickListener {
            binding.btnShareCopy.isClickable = false
            copyUrl()
            binding.btnShareCopy.postDelayed({ binding.btnShareCopy.isClickable = true }, 600)
        }
        binding.btnShareMore.setOnClickListener {
            binding.btnShareMore.isClickable = false
            shareToSystem()
            binding.btnShareMore.postDelayed({ binding.btnShareMore.isClickable = true }, 600)
        }
        binding.btnCancel.setOnClickListener {
            binding.btnCancel.isClickable = false
            finish()
            binding.btnCancel.postDelayed({ binding.btnCancel.isClickable = true }, 600)
        }
    }

    override fun setViewData() {
        super.setViewData()
        // In mini-program mode, the friend button is the only share button shown.
        if (TextUtils.equals("share_mini_program", shareModel.shareChannel)) {
            binding.btnShareCircleFriend.visibility = View.GONE
            binding.btnShareFriend.visibility = View.VISIBLE
            binding.btnShareCopy.visibility = View.GONE
            binding.btnShareMore.visibility = View.GONE
        } else {
            binding.btnShareCircleFriend.visibility = View.VISIBLE
            binding.btnShareFriend.visibility = View.VISIBLE
            binding.btnShareCopy.visibility = View.VISIBLE
            binding.btnShareMore.visibility = View.VISIBLE
        }

        // LOADING disables the share buttons, and ERROR re-enables them with a failure toast.
        // SUCCESS re-enables them and shares, and other statuses are ignored.
        viewModel.resultData().observe(this) {
            if (it == null) return@observe
            when (it.status) {
                LoadDataStatus.LOADING -> setButtonsEnabled(false)
                LoadDataStatus.ERROR -> {
                    setButtonsEnabled(true)
                    ToastUtils.showCenterToast(mContext, "分享失败")
                }
                LoadDataStatus.SUCCESS -> {
                    setButtonsEnabled(true)
                    // A SUCCESS result with null data re-enables the buttons but sends nothing.
                    it.data?.let { shareImage ->
                        dispatchShare(shareImage)
                    }
                }
                else -> {
                }
            }
        }
    }

}
