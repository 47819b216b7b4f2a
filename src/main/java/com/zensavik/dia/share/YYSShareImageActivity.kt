/*
 * Shows a dialog-styled screen that previews a share image and lets the user send it to a WeChat
 * chat or to Moments, save it, or close. Button clicks call ShareImageViewModel, and its
 * shareResult and saveResult LiveData drive one shared loading overlay and the enabled state of
 * the buttons. A successful share result carries image bytes, which are wrapped in a
 * SendMessageToWX request through a WeChat API object that is created on the first share and
 * detached in onDestroy. The screen subscribes to EventBus in onStart and finishes when a
 * "SHARE_SUCCESS" event reports the outcome.
 */
package com.zensavik.dia.share

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.res4.LoadingOverlay
import app.res7.DrawableIds
import app.res7.ShareImageData
import app.res7.WeChatConfig
import app.share.ActivityShareImageBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.ShareModel
import com.zensavik.dia.common.config.MessageEvent
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.WxUtils
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.PermissionUtils
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YYSCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class YYSShareImageActivity : BaseActivityUseKotlin() {

    private lateinit var binding: ActivityShareImageBinding

    /**
     * Created in shareImage on the first share; until then sendImageToWeChat does nothing.
     */
    private var wxApi: IWXAPI? = null

    private lateinit var shareModel: ShareModel

    private var shareUrl = ""

    private val viewModel: ShareImageViewModel by viewModels()
    private var loadingDialog = LoadingOverlay()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; its callback is onPermissionResult.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onPermissionResult(it) }

    override fun getLayoutView(): View {
        binding = ActivityShareImageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A missing extra or one of the wrong type falls back to a default ShareModel, so
        // shareModel is never left uninitialized.
        shareModel = with(YYSCompat) {
            intent.getSerializableExtraCompat<ShareModel>("share_bean")
        } as? ShareModel ?: ShareModel()
        shareUrl = shareModel.getShareIdAndTryUpdateShareUrl()

        // Tapping outside the dialog does not close it; the close button, a share event or a
        // successful save end the screen.
        this.setFinishOnTouchOutside(false)
    }


    override fun initView() {
        super.initView()

        val screenWidth = resources.displayMetrics.widthPixels
        // Scales a 180x320 design size on a 750-px-wide design to the real screen. On a 1080-px
        // screen the width is 180*1080/750 = 259.2 and the height is 259.2*320/180 = 460.8, which
        // become 259 and 460 px.
        val wightWidth = 180f * screenWidth / 750
        val wightHeight = wightWidth * 320 / 180
        val para = binding.shareImage.layoutParams
        para.width = wightWidth.toInt()
        para.height = wightHeight.toInt()
        binding.shareImage.layoutParams = para
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackInfo(event: MessageEvent<Any?>?) {
        if (event?.tag == "SHARE_SUCCESS") {
            // The data is an integer result code: 0 shows success, -2 shows cancel and any other
            // code shows failure. A non-Int payload is read as 0 and so shows success.
            val errorCode = (event.data as? Int) ?: 0
            when (errorCode) {
                0 -> ToastUtils.showCenterToast(this@YYSShareImageActivity, "分享成功")
                -2 -> ToastUtils.showCenterToast(this@YYSShareImageActivity, "分享取消")
                else -> ToastUtils.showCenterToast(this@YYSShareImageActivity, "分享失败")
            }
            // Only the "SHARE_SUCCESS" tag closes the screen; events with other tags are ignored.
            finish()
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the guarded registration in onStart, so an instance that was never registered is
        // not unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        wxApi?.detach()
        wxApi = null
    }

    /**
     * 设置弹窗左右边距
     */
    override fun onStart() {
        super.onStart()
        val dm = resources.displayMetrics
        // Sets the width to 670/750 of the screen with integer math, which gives 964 px on a
        // 1080-px screen, and lets the height wrap the content.
        window.setLayout(dm.widthPixels * 670 / 750, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        // onStart can run more than once, and EventBus throws if the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun setListener() {
        super.setListener()
        binding.circleFriendText.setOnClickListener {
            val view = it
            // Each button ignores clicks for 600 ms, so a double tap does not start a second share
            // or save.
            view.isClickable = false
            shareImage("share_image_to_friend_circle")
            view.postDelayed({ view.isClickable = true }, 600L)
        }

        binding.friendText.setOnClickListener {
            val view = it
            view.isClickable = false
            shareImage("share_image_to_friend")
            view.postDelayed({ view.isClickable = true }, 600L)
        }

        binding.downloadText.setOnClickListener {
            val view = it
            view.isClickable = false
            checkStoragePermissionAndSave()
            view.postDelayed({ view.isClickable = true }, 600L)

        }

        binding.closeButton.setOnClickListener {
            val view = it
            view.isClickable = false
            finish()
            view.postDelayed({ view.isClickable = true }, 600L)

        }
    }

    override fun setViewData() {
        super.setViewData()
        loadPreviewImage()
        observeShareResult()
        observeSaveResult()
    }

    private fun loadPreviewImage() {
        ImageLoaderUtil.loadImageNoTransform(
            binding.shareImage, shareModel.shareImg, DrawableIds.icon_placeholder_big
        )
    }

    private fun shareImage(scene: String) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this@YYSShareImageActivity, WeChatConfig.APP_ID)
        }
        // Returns before the view model is called, so no loading state is shown when WeChat is
        // missing.
        if (wxApi?.isWXAppInstalled != true) {
            ToastUtils.showCenterToast(this@YYSShareImageActivity, "你还未安装微信客户端")
            return
        }
        viewModel.share(scene, shareModel.shareImg, shareType = ShareParams.ShareType.ImageShare)
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        binding.circleFriendText.isEnabled = enabled
        binding.friendText.isEnabled = enabled
        binding.downloadText.isEnabled = enabled
    }

    private fun sendImageToWeChat(scene: String, imageData: ByteArray) {
        val api = wxApi ?: return
        val imgObj = WXImageObject().apply { this.imageData = imageData }
        val msg = WXMediaMessage(imgObj)
        val req = SendMessageToWX.Req().apply {
            transaction = WxUtils.buildTransaction(shareModel.routingType)
            message = msg
            // Any scene string other than "share_image_to_friend" is sent to the timeline, which
            // is Moments.
            this.scene =
                if (scene == "share_image_to_friend") SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        }
        api.sendReq(req)
    }

    private fun checkStoragePermissionAndSave() {
        if (PermissionUtils.hasReadStoragePermission(this)) {
            saveImage()
        } else {
            storagePermissionLauncher.launch(PermissionUtils.READ_STORAGE_PERMISSION)
        }
    }

    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // Every requested permission must be granted. An empty result map also counts as granted,
        // because all() is true on an empty map.
        val granted = permissions.all { it.value }
        if (granted) {
            saveImage()
        } else {
            ToastUtils.showCenterToast(this@YYSShareImageActivity, "请打开存储卡权限")
        }
    }

    private fun saveImage() {
        viewModel.saveImage(shareModel.shareImg)
    }

    private fun observeShareResult() {
        viewModel.shareResult().observe(this) { result ->
            if (result == null) return@observe
            when (result.status) {
                LoadDataStatus.LOADING -> {
                    // The share and save observers use the same overlay and button toggles, so
                    // either flow blocks the other while it is loading.
                    loadingDialog.show(this@YYSShareImageActivity)
                    setButtonsEnabled(false)
                }

                LoadDataStatus.SUCCESS -> {
                    loadingDialog.hideOverlay()
                    // The screen stays open after the bytes are sent; it closes only when
                    // onBackInfo receives the outcome event.
                    setButtonsEnabled(true)
                    result.data?.let { handleShareResultData(it) }
                }

                LoadDataStatus.ERROR -> {
                    loadingDialog.hideOverlay()
                    setButtonsEnabled(true)
                    ToastUtils.showCenterToast(this@YYSShareImageActivity, "分享失败")
                }

                else -> {}
            }
        }
    }

    private fun observeSaveResult() {
        viewModel.saveResult().observe(this) { result ->
            if (result == null) return@observe
            when (result.status) {
                LoadDataStatus.LOADING -> {
                    loadingDialog.show(this@YYSShareImageActivity)
                    setButtonsEnabled(false)
                }

                LoadDataStatus.SUCCESS -> {
                    loadingDialog.hideOverlay()
                    setButtonsEnabled(true)
                    ToastUtils.showCenterToast(this@YYSShareImageActivity, "保存成功")
                    // Unlike a share, a successful save closes the screen at once.
                    finish()
                }

                LoadDataStatus.ERROR -> {
                    loadingDialog.hideOverlay()
                    ToastUtils.showCenterToast(this@YYSShareImageActivity, "保存失败")
                    setButtonsEnabled(true)
                }

                else -> {}
            }
        }
    }

    private fun handleShareResultData(data: ShareImageData?) {
        // Both checks show the same failure toast, so a null result and an empty image look the
        // same to the user.
        if (data == null) {
            ToastUtils.showCenterToast(this@YYSShareImageActivity, "分享失败")
            return
        }
        val bytes = data.imageBytes
        if (bytes.isEmpty()) {
            ToastUtils.showCenterToast(this@YYSShareImageActivity, "分享失败")
            return
        }
        // The tag echoed back in the result picks the scene. A tag other than the two scene
        // strings sends nothing and shows no toast.
        when (data.tag) {
            "share_image_to_friend" -> sendImageToWeChat("share_image_to_friend", bytes)
            "share_image_to_friend_circle" -> sendImageToWeChat(
                "share_image_to_friend_circle",
                bytes
            )
        }
    }
}
