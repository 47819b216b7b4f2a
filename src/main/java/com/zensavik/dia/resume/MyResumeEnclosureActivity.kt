/*
 * Shows the user's attached résumé in an embedded web view and lets them upload a replacement or
 * delete it. The launch extras supply the first id and URL, which initData copies into fields and
 * into a RouterBean for the JavaScript bridge. setViewData then draws the preview and subscribes
 * to two ResumeViewModel streams. Upload and delete start from a popup menu and go through a file
 * picker or a confirm dialog to the view model. The view model's results come back through
 * showResumePreview, the only place attachmentId and resumeUrl change after launch. initData must
 * run before setViewData, because routerBean is lateinit and is read there.
 */
package com.zensavik.dia.resume

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.util.Pair
import app.resource.JsToAndroidBridge
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import app.resume.binding.MyResumeEnclosureBinding
import app.dialog.ConfirmDialog
import app.filesource.SelectFileBottomDialog
import app.ui.listener.AbstractConsumer
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import popup.PopupDialog
import viewmodel.ResumeViewModel

class MyResumeEnclosureActivity : BaseActivityUseKotlin() {
    private var popupDialog: PopupDialog? = null

    private lateinit var binding: MyResumeEnclosureBinding

    private val viewModel: ResumeViewModel by viewModels()

    private lateinit var routerBean: RouterBean

    /**
     * Zero means no attachment; either this or an empty resumeUrl makes showResumePreview show the
     * empty view.
     */
    private var attachmentId = 0

    private var resumeUrl = ""

    override fun getLayoutView(): View {
        binding = MyResumeEnclosureBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        attachmentId = intent.getIntExtra("resumeAttachmentId", 0)
        resumeUrl = intent.getStringExtra("resumeUrl") ?: ""
        routerBean = RouterBean()
        routerBean.url = resumeUrl
        // The id travels as text, so 57 becomes "57". routerBean keeps these launch values, and
        // later calls to showResumePreview do not update it.
        routerBean.routingParameter = "${attachmentId}"
        routerBean.routingType = "inner_router_md_user_enclosure_resume"
    }

    override fun setListener() {
        super.setListener()
        binding.backButton.setOnClickListener {
            // Clicks are turned off and turned back on 600 ms later, so a quick double tap runs
            // the back action only once.
            binding.backButton.isClickable = false
            onBackPressed()
            binding.backButton.postDelayed({
                binding.backButton.isClickable = true
            }, 600)
        }
        binding.moreText.setOnClickListener {
            binding.moreText.isClickable = false
            showUploadPopup()
            binding.moreText.postDelayed({
                binding.moreText.isClickable = true
            }, 600)
        }
    }

    override fun setViewData() {
        super.setViewData()

        // The bridge is added before showResumePreview sets the first URL.
        binding.webViewLayout.addJavascriptInterface(JsToAndroidBridge(mContext, routerBean))

        // 显示简历预览
        showResumePreview(attachmentId, resumeUrl)

        observeResumeDetail()
        observeDeleteResult()
    }

    private fun observeResumeDetail() {
        viewModel.enclosureResult.observe(this) {
            // Null emissions are skipped.
            it ?: return@observe
            when (it.status) {
                LoadDataStatus.SUCCESS -> {
                    // Only a SUCCESS that carries data redraws the preview; a null url becomes "",
                    // which shows the empty view.
                    it.data?.let { d ->
                        showResumePreview(d.id, d.url ?: "")
                    }
                }

                else -> {}
            }
        }
    }

    private fun observeDeleteResult() {
        viewModel.deleteResult.observe(this) {
            it ?: return@observe
            when (it.status) {
                LoadDataStatus.ERROR -> {
                    // An error with an empty message changes nothing on screen.
                    if (it.msg.isNotEmpty()) {
                        ToastUtils.showCenterToast(mContext, it.msg)
                    }
                }

                LoadDataStatus.SUCCESS -> {
                    // Resetting to 0 and "" shows the empty view, and any later delete sends id 0.
                    showResumePreview(0,"")
                    ToastUtils.showCenterToast(mContext, "删除成功")
                }

                else -> {}
            }
        }
    }

    private fun showUploadPopup() {
        // The popup and its click handlers are built on first use and reused for every later tap.
        if (popupDialog == null) {
            val contentView = View.inflate(mContext, LayoutIds.resume_upload_pop, null)
            popupDialog = PopupDialog.builder(mContext)
                .setContentView(contentView)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(0.5f)
                .build()
            contentView.findViewById<TextView>(ResourceIds.tv_upload_resume)?.let { view ->
                view.setOnClickListener {
                    view.isClickable = false
                    popupDialog?.dismiss()
                    openFileSelectorDialog()
                    view.postDelayed({
                        view.isClickable = true
                    }, 600)

                }
            }
            contentView.findViewById<TextView>(ResourceIds.tv_delete_resume)?.let { view ->
                view.setOnClickListener {
                    view.isClickable = false
                    popupDialog?.dismiss()
                    showDeleteConfirmDialog()
                    view.postDelayed({
                        view.isClickable = true
                    }, 600)
                }
            }
        }
        // The x offset scales with screen width: on a 1080-pixel screen, -1080*26/750 is -37.44,
        // which integer division truncates to -37.
        popupDialog?.showAsDropDown(
            binding.moreText,
            2,
            4,
            -GlobalData.widthPixels * 26 / 750,
            0
        )
    }

    private fun openFileSelectorDialog() {
        SelectFileBottomDialog.newInstance("source_resume")
            .setResultCallback(object : AbstractConsumer<Pair<String, String>>() {
                override fun accept(t: Pair<String, String>) {
                    // The picker's pair of strings is passed to uploadResume unchanged.
                    viewModel.uploadResume(t)
                }
            })
            .show(supportFragmentManager, "SelectFileBottomDialog")
    }

    private fun showDeleteConfirmDialog() {
        // The listener ignores its three arguments and runs the delete whenever the dialog calls
        // it.
        ConfirmDialog.create(mContext, "确定删除附件简历")
            .setListener { _, _, _ ->
                deleteAttachment()
            }
            .show()
    }

    private fun deleteAttachment() {
        // This sends the current attachmentId, which may have changed since launch after an upload
        // or a delete.
        viewModel.deleteResume(attachmentId)
    }


    private fun showResumePreview(attachmentId: Int, resumeUrl: String) {
        this.attachmentId = attachmentId
        this.resumeUrl = resumeUrl
        if (this.attachmentId == 0 || this.resumeUrl.isEmpty()) {
            // Loading about:blank clears the previous résumé page before the empty view is shown.
            binding.webViewLayout.setUrl("about:blank")
            binding.webViewLayout.showEmptyView(true, "暂无附件简历")
        } else {
            binding.webViewLayout.setUrl(this.resumeUrl)
        }
    }

    companion object {
        /**
         * These extra keys must match the ones read in initData, or the activity opens with id 0
         * and an empty URL.
         */
        fun start(context: Context, resumeAttachmentId: Int, resumeUrl: String) {
            val intent = Intent(context, MyResumeEnclosureActivity::class.java)
            intent.putExtra("resumeAttachmentId", resumeAttachmentId)
            intent.putExtra("resumeUrl", resumeUrl)
            context.startActivity(intent)
        }
    }

}
