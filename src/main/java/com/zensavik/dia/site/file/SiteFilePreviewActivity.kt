/*
 * Shows a file preview screen. initData reads a RouterBean from the intent and parses its routing
 * parameter JSON into a FilePreviewBean, and setViewData relies on that bean. With a bean,
 * setViewData asks FilePreviewViewModel for a preview URL and embeds the result in the content
 * container through FilePreviewLauncher. Without a bean, or when loading fails, the preview is
 * opened without that URL. The latest email address is kept in latelyEmail, filled from
 * SendEmailViewModel or a fragment result, and handed to each new send-email dialog.
 */
package com.zensavik.dia.site.file

import android.os.Build
import android.view.View
import androidx.activity.viewModels
import app.fileemail.SendEmailDialogFragment
import analytics.HospitalEmailSender
import app.res6.FilePreviewLauncher
import app.res6.FilePreviewViewModel
import com.zensavik.dia.common.bean.FilePreviewBean
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.GsonUtils
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import hospital.SendEmailViewModel
import drasaZa.SiteFilePreviewBinding
import feedback.FeedbackManager

class SiteFilePreviewActivity : BaseActivityUseKotlin() {

    private lateinit var binding: SiteFilePreviewBinding
    private var routerBean: RouterBean? = null
    private var filePreviewBean: FilePreviewBean? = null


    private val previewViewModel: FilePreviewViewModel by viewModels()
    override fun getLayoutView(): View {
        binding = SiteFilePreviewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // API 33 and up use the typed overload, since the untyped getSerializableExtra is
        // deprecated there. A missing or wrong-typed extra falls back to an empty RouterBean, so
        // routerBean is non-null from here on.
        routerBean = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("RouterBean", RouterBean::class.java)
        } else {
            intent?.getSerializableExtra("RouterBean") as? RouterBean
        }) ?: RouterBean()
        // the routing parameter carries the FilePreviewBean as JSON
        filePreviewBean = parseFilePreviewBean(routerBean?.routingParameter)
        observeViewModels()
        // The loaded value arrives through the latelyEmailInfo observer, which observeViewModels
        // registers just before this call.
        detailViewModel.loadLatelyEmailInfo()
    }

    private val detailViewModel by viewModels<SendEmailViewModel>()

    /**
     * Stays empty until a value arrives and is passed unchanged to the send-email dialog.
     */
    private var latelyEmail = ""

    private fun observeViewModels() {
        // A null response or null data resets the address to an empty string.
        detailViewModel.latelyEmailInfo.observe(this) { response ->
            latelyEmail = response?.data ?: ""
        }
        // A result under this key replaces latelyEmail only when non-empty, so an empty result
        // keeps the address already held.
        supportFragmentManager.setFragmentResultListener(
            "latelyEmailInfo",
            this
        ) { requestKey, bundle ->
            if (requestKey == "latelyEmailInfo") {
                val result = bundle.getString("latelyEmailInfo", "") ?: ""
                if (result.isNotEmpty()) {
                    latelyEmail = result
                }
            }
        }
    }

    private fun openFileInBrowser() {
        // With no bean or no URL the click does nothing visible.
        if (null != filePreviewBean && !filePreviewBean!!.fileUrl.isNullOrEmpty()) {
            val fileUrl = filePreviewBean!!.fileUrl
            SystemUtils.jumpBrowser(mContext, fileUrl)
        }

    }


    /**
     * Called without a preview URL, both when no bean was parsed and when loading the preview ends
     * in ERROR.
     */
    private fun openFileDetail() {
        FilePreviewLauncher.open(
            this@SiteFilePreviewActivity,
            binding.flSiteFileContent.id,
            filePreviewBean = filePreviewBean
        )
    }

    override fun setListener() {
        super.setListener()
        binding.titleSiteFile.setOnTitleBtnClickListener { _, which ->
            when (which) {
                // Only button index 2 is handled; any other index is ignored.
                2 -> {
                    //反馈
                    feedback()
                }
            }
        }
        // ignore repeated clicks for 600 ms
        val openBrowserView = binding.tvSiteFileOpenBrowser
        openBrowserView.setOnClickListener {
            openBrowserView.isClickable = false
            openFileInBrowser()
            openBrowserView.postDelayed({ openBrowserView.isClickable = true }, 600L)
        }
        val sendEmailView = binding.btnSiteFileSendEmail
        // Uses the same 600 ms click lock as the browser button.
        sendEmailView.setOnClickListener {
            sendEmailView.isClickable = false
            sendFileByEmail()
            sendEmailView.postDelayed({ sendEmailView.isClickable = true }, 600L)
        }
    }

    private fun feedback() {
        FeedbackManager.getInstance().getFeedbackService()?.startFeedback(
            mContext,
            "文件详情",
            filePreviewBean?.filename ?: "",
            filePreviewBean?.fileUrl ?: ""
        )
    }

    private fun sendFileByEmail() {

        // The dialog needs a URL, but the filename is optional: it is only used for the
        // HospitalEmailSender record, and the dialog still opens without it.
        if (null != filePreviewBean && !filePreviewBean!!.fileUrl.isNullOrEmpty()) {
            if (!filePreviewBean!!.filename.isNullOrEmpty()) {
                HospitalEmailSender(mContext).record(filePreviewBean!!.filename ?: "")
            }
            showSendEmailDialog(fileBean = filePreviewBean!!)
        }


    }

    private fun showSendEmailDialog(fileBean: FilePreviewBean) {
        // latelyEmail is read when the button is clicked, so the dialog gets the most recent view
        // model value or fragment result.
        SendEmailDialogFragment.newInstance(fileBean, latelyEmail)
            .show(supportFragmentManager, "SiteFileSendEmailDialogFragment")
    }


    private fun parseFilePreviewBean(routingParameter: String?): FilePreviewBean? {
        // A null or empty parameter gives null, and setViewData then opens the preview without a
        // URL.
        if (routingParameter.isNullOrEmpty()) return null
        return try {
            // Any parse exception is logged together with the raw parameter and turns into null,
            // the same as a missing parameter.
            GsonUtils.fromJson(routingParameter, FilePreviewBean::class.java)
        } catch (exception: Exception) {
            YLogger.e(
                "${SiteFilePreviewActivity::class.java.simpleName}#transformRoutingParameterToFilePreviewBean" +
                    " \"$routingParameter\" error :" + exception.message
            )
            null
        }
    }


    override fun setViewData() {
        super.setViewData()
        val previewBean = filePreviewBean
        // Without a bean, the title and bottom bar are left unset and the preview opens directly.
        if (previewBean == null) {
            openFileDetail()
            return
        }
        // The bottom bar with the browser and email buttons is shown only when a bean exists.
        binding.llSiteFileBottom.visibility = View.VISIBLE
        binding.titleSiteFile.setTitleText(previewBean.filename ?: "")
        // The observer is registered before the request starts, so every state change from
        // tryPreviewFile reaches it.
        previewViewModel.resultLiveData.observe(this) { result ->
            when (result.status) {
                LoadDataStatus.LOADING -> {
                    binding.pbSiteFileLoading.visibility = View.VISIBLE
                }

                LoadDataStatus.ERROR -> {
                    binding.pbSiteFileLoading.visibility = View.GONE
                    openFileDetail()
                }

                LoadDataStatus.SUCCESS -> {
                    binding.pbSiteFileLoading.visibility = View.GONE
                    // The loaded data is passed as the launch URL, together with the bean.
                    val previewLaunchUrl = result.data
                    FilePreviewLauncher.open(
                        this@SiteFilePreviewActivity,
                        binding.flSiteFileContent.id,
                        previewLaunchUrl,
                        filePreviewBean
                    )
                }

                else -> Unit
            }
        }
        // Starts the lookup whose LOADING, SUCCESS and ERROR states drive the observer above.
        previewViewModel.tryPreviewFile(previewBean.fileUrl)
    }


}
