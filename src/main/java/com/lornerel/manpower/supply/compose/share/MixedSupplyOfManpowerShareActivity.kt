/*
 * Shows a share panel anchored to the bottom of the screen, for a bean passed in through the
 * intent, with poster sharing and mini-program sharing. start puts the bean into an extra,
 * onCreate reads it back (falling back to an empty bean), and the Compose content takes its share
 * fields from it. Poster sharing calls ShareHelper directly and closes the panel at once.
 * Mini-program sharing dispatches to the view model and shares the bytes of any ShareImage event
 * the collector receives. Share results arrive later as EventBus messages tagged SHARE_SUCCESS,
 * which show a toast and close the activity.
 */
package com.lornerel.manpower.supply.compose.share

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.res7.ShareHelper
import com.zensavik.dia.common.bean.ShareModel
import com.zensavik.dia.common.config.MessageEvent
import com.zensavik.dia.common.utils.ToastUtils
import com.lornerel.manpower.supply.compose.bean.MixedSupplyOfManpowerShareInfoBean
import com.lornerel.platform.compose.base.ui.theme.YYSTheme
import manpower.supply.share.MixedSupplyOfManpowerSharePage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MixedSupplyOfManpowerShareActivity : ComponentActivity() {

    private val viewModel: MixedSupplyOfManpowerShareViewModel by viewModels()
    
    /**
     * Assigned in onCreate before setContent, so the composition and the click handlers can read
     * it without an initialization check.
     */
    private lateinit var shareInfoBean: MixedSupplyOfManpowerShareInfoBean
    /**
     * Runs on the main thread for posts made while this activity is registered; messages with any
     * other tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackInfo(messageEvent: MessageEvent<Any>?) {
        if(messageEvent?.tag == "SHARE_SUCCESS") {
            // 0 means success, -2 means cancelled, anything else is a failure
            when (messageEvent.data as? Int ?: 0) {
                0 -> {
                    ToastUtils.showCenterToast(this, "分享成功")
                }
                -2 -> {
                    ToastUtils.showCenterToast(this, "分享取消")
                }
                else -> {
                    ToastUtils.showCenterToast(this, "分享失败")
                }
            }
            // The panel closes after every SHARE_SUCCESS message, whatever the result code.
            finish()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // get share data from previous activity
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            shareInfoBean = intent.getSerializableExtra(
                "MixedSupplyOfManpowerShareInfoBean",
                MixedSupplyOfManpowerShareInfoBean::class.java
            ) ?: MixedSupplyOfManpowerShareInfoBean()
        } else {
            shareInfoBean =
                intent.getSerializableExtra("MixedSupplyOfManpowerShareInfoBean") as? MixedSupplyOfManpowerShareInfoBean
                    ?: MixedSupplyOfManpowerShareInfoBean()
        }

        setContent {
            val context = LocalContext.current
            YYSTheme {

                // Keyed on Unit, so the collector starts once when the content enters composition
                // and runs until it leaves.
                LaunchedEffect(Unit) {
                    viewModel.viewEvents.collect { event ->
                        when (event) {
                            is ViewEvent.MixedSupplyOfManpowerShareShowMessage -> {
                                ToastUtils.showCenterToast(context, event.content)
                            }

                            is ViewEvent.ShareImage -> {
                                // Uses the bytes from the view model as the mini-program image,
                                // with the path and title taken from the bean.
                                ShareHelper.shareMiniProgram(
                                    context,
                                    shareInfoBean.taskSharePath.orEmpty(),
                                    shareInfoBean.taskShareTitle.orEmpty(),
                                    "",
                                    event.content
                                )
                            }
                        }
                    }
                }
                MixedSupplyOfManpowerSharePage(
                    onShareImgClick = {
                        // share the poster image and close the panel
                        ShareHelper.shareImage(
                            context,
                            ShareModel.createImageShare(
                                shareInfoBean.taskPoster.orEmpty(),
                                "",
                                shareInfoBean.shareId.orEmpty()
                            ),
                        )
                        finish()
                    },
                    onShareMiniProgramClick = if (viewModel.uiState.shareMiniProgramBtnCanClick) {
                        {
                            // Hands the picture URL and share id to the view model instead of
                            // sharing here.
                            viewModel.dispatch(
                                ShareEvent.ShareMiniProgram(
                                    shareInfoBean.taskSharePicture.orEmpty(),
                                    shareId = shareInfoBean.shareId.orEmpty()
                                )
                            )
                        }
                    } else null
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Full width and content height at the bottom gravity make the activity appear as a bottom
        // panel.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(Gravity.BOTTOM)
        // onStart runs each time the activity comes back to the foreground, and the check keeps it
        // from registering twice, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only here keeps result messages arriving while the activity is stopped,
        // for example while another app handles the share.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        fun start(context: Context, bean: MixedSupplyOfManpowerShareInfoBean?) {
            // A null bean launches nothing.
            if (bean == null) {
                return
            }

            Intent(context, MixedSupplyOfManpowerShareActivity::class.java).also {
                // The key must match the one onCreate reads.
                it.putExtra("MixedSupplyOfManpowerShareInfoBean", bean)
                context.startActivity(it)
            }
        }
    }
}
