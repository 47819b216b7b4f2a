/*
 * Shows one home notice as a centered, wrap-content dialog-style screen. Callers start it through
 * navigation, which stores the notice under the "HomeAdNoticeBean" extra. initData reads it back
 * with getNoticeInfo, marks it read through the view model, then sizes and loads the image and
 * wires the image and close button. Tapping the image opens the notice's route and finishes, and
 * touches outside the window are ignored.
 */
package com.lornerel.platform.notice

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import app.home.message.HomeAdReadViewModel
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.bean.userinfo.HomeAdNoticeBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.notice.databinding.ActivityNoticeDialogBinding
import java.io.Serializable

class NoticeDialogActivity : BaseActivityUseKotlin() {

    private lateinit var noticesBean: HomeAdNoticeBean

    private val viewModel:HomeAdReadViewModel by viewModels()

    companion object {
        // Returns null when the intent is null, the extra is missing, or the extra holds another
        // type.
        fun getNoticeInfo(intent: Intent?): HomeAdNoticeBean? {
            val objData: Serializable? = intent?.getSerializableExtra("HomeAdNoticeBean")
            return if (objData is HomeAdNoticeBean)
                objData
            else
                null
        }

        fun navigation(context: Context, data: HomeAdNoticeBean?) {
            // A null notice starts nothing.
            data ?: return
            val intent = Intent(context, NoticeDialogActivity::class.java)
            intent.putExtra("HomeAdNoticeBean", data)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityNoticeDialogBinding
    override fun getLayoutView(): View {
        binding = ActivityNoticeDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        val dataBean = getNoticeInfo(intent)
        // Without a valid extra, a default-constructed bean is used so that the later steps still
        // run.
        noticesBean = dataBean ?: HomeAdNoticeBean()
        viewModel.markRead(noticesBean.id)
        binding.let { mBinding ->
            val ivWidth = resources.displayMetrics.widthPixels * 642f / 750f
            val ivHeight = ivWidth * 746 / 642f
            mBinding.ivNoticeBg.let { ivBg ->
                ivBg.layoutParams = (ivBg.layoutParams as ViewGroup.LayoutParams).apply {
                    this.width = ivWidth.toInt()
                    this.height = ivHeight.toInt()
                }
                ImageLoaderUtil.loadImageNoTransform(ivBg, noticesBean.imageUrl, R.mipmap.icon_placeholder_big)
                ivBg.setOnClickListener {
                    // Disabling the click before finishing blocks repeat taps, and the click is
                    // re-enabled after 600 ms.
                    ivBg.isClickable = false
                    RouterJumpUtils.openRoute(
                        this,
                        noticesBean.routingType,
                        noticesBean.routingParameter,
                        noticesBean.routingUrl
                    )
                    finish()
                    ivBg.postDelayed({ ivBg.isClickable = true }, 600L)
                }
                setFinishOnTouchOutside(false)
            }
            mBinding.ibClose.let { ibtnClose ->
                ibtnClose.setOnClickListener {
                    ibtnClose.isClickable = false
                    finish()
                    ibtnClose.postDelayed({ ibtnClose.isClickable = true }, 600L)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Size and gravity are applied each time the activity starts.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }
}
