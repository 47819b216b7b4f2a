/*
 * Drives the second step of personal identification, where the user attaches one image and submits
 * it. The request and routing data arrive as intent extras and are read in initData. The bottom
 * file dialog, the preview button and the delete button all go through refreshImageViews, which
 * keeps request.imagePath and the visible controls in step. Submitting calls
 * PersonalAuthViewModel, whose secondSubmitResult enables the button and shows the success dialog.
 * A true value from CountdownViewModel.finished records the identification globally, posts an
 * event and closes the screen.
 */
package com.zensavik.dia.personalauthentication.activity

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import app.filesource.SelectFileBottomDialog
import resources.ColorResources
import app.resources10.DrawableIds
import app.resources10.StringResources
import app.ui.listener.AbstractConsumer
import authentication.PersonalAuthenticationSecondBinding
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.config.MessageEvent
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.imagepreview.ImagePreviewUtils
import com.lornerel.platform.yysrouter.RouterBean
import dialog3.CenterDialog
import identification.SourceLogRequester
import java.io.Serializable
import bean.IdentifyInfoRequest
import org.greenrobot.eventbus.EventBus
import viewmodel.CountdownViewModel
import viewmodel.PersonalAuthViewModel

class PersonalAuthenticationSecondStepActivity : BaseActivityUseKotlin() {
    companion object {
        /**
         * Puts both values under the same keys initData reads back. A null routerBean is allowed,
         * because initData then falls back to a fresh RouterBean.
         */
        fun start(mContext: Context, request: IdentifyInfoRequest, routerBean: Serializable?) {
            val intent = Intent(mContext, PersonalAuthenticationSecondStepActivity::class.java)
            intent.putExtra("RouterBean", routerBean)
            intent.putExtra("RecordUserIdentifyInfoRequest", request)
            mContext.startActivity(intent)
        }
    }

    //图片长宽
    private var imageWidth = 0
    private var imageHeight = 0

    //路由参数
    private lateinit var routerBean: RouterBean

    //认证信息请求
    private lateinit var request: IdentifyInfoRequest

    //view binding
    private lateinit var binding: PersonalAuthenticationSecondBinding

    override fun getLayoutView(): View {
        binding = PersonalAuthenticationSecondBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()

        // The image box takes 690/750 of the screen width, multiplying before dividing to keep
        // integer precision. On a 1080 px screen, 1080*690/750 gives 993, and the height
        // 993*320/690 gives 460.
        val size = resources.displayMetrics.widthPixels * 690 / 750
        imageWidth = size
        imageHeight = size * 320 / 690

        //认证信息请求
        request =
            intent.getSerializableExtra("RecordUserIdentifyInfoRequest")
                    // The safe cast with an elvis default means a missing or wrongly typed extra
                    // yields an empty request instead of a crash.
                    as? IdentifyInfoRequest
                ?: IdentifyInfoRequest()
        YLogger.d("$TAG:RecordUserIdentifyInfoRequest content:$request")

        //router bean
        routerBean = intent.getSerializableExtra("RouterBean") as? RouterBean
            ?: RouterBean()
        //日志来源
        if (routerBean.routingType.isNullOrEmpty()) {
            // A default is set only when the routing type is null or empty, so reportSource in
            // submitIdentification always gets one.
            routerBean.routingType = "md_user_identification_log"
        }
    }

    override fun setListener() {
        super.setListener()

        binding.ibPersonalReturn.setOnClickListener {
            onBackPressed()
        }

        val btnSubmit = binding.btnSubmit
        btnSubmit.setOnClickListener {
            // Turning off clickability for 600 ms blocks double taps. It is separate from
            // isEnabled, which observeUploadStatus and refreshImageViews control, so the two flags
            // do not overwrite each other.
            btnSubmit.isClickable = false
            submitIdentification()
            btnSubmit.postDelayed({
                btnSubmit.isClickable = true
            }, 600)
        }

        val ivUserAuthenticationImage = binding.ivUserAuthenticationImage
        ivUserAuthenticationImage.setOnClickListener {
            ivUserAuthenticationImage.isClickable = false
            pickImage()
            ivUserAuthenticationImage.postDelayed({
                ivUserAuthenticationImage.isClickable = true
            }, 600)
        }

        val ivEnlarge = binding.ivEnlarge
        ivEnlarge.setOnClickListener {
            ivEnlarge.isClickable = false
            val list = ArrayList<String>()
            // Preview opens only when an image path is set. The list holds that one entry, so the
            // start index is 0.
            if (request.imagePath.isNotEmpty()) {
                list.add(request.imagePath)
                ImagePreviewUtils.showImagePreview(mContext, list, 0)
            }
            ivEnlarge.postDelayed({
                ivEnlarge.isClickable = true
            }, 600)
        }

        val ivDelete = binding.ivDelete
        ivDelete.setOnClickListener {
            ivDelete.isClickable = false
            // An empty string clears request.imagePath, hides the preview and delete icons and
            // disables submit.
            refreshImageViews("")
            ivDelete.postDelayed({
                ivDelete.isClickable = true
            }, 600)
        }
    }

    override fun setViewData() {
        super.setViewData()
        bindTipText()
        observeUploadStatus()
        observeEnabledFlag()
    }

    //认证完成标志，为true时更新认证状态
    private val selectViewModel: CountdownViewModel by viewModels()

    private fun observeEnabledFlag() {
        // Only a true value completes the step; a false value does nothing.
        selectViewModel.finished.observe(this) { aBoolean ->
            if (aBoolean) {
                completeAuthentication()
            }
        }
    }

    //监听认证提交状态
    private val submitViewModel: PersonalAuthViewModel by viewModels()

    private fun observeUploadStatus() {
        // Null results are ignored. LOADING disables submit to stop duplicate requests. ERROR
        // enables it again and shows a toast only for a non-empty message. SUCCESS enables it and
        // shows the dialog. Any other status changes nothing.
        submitViewModel.secondSubmitResult.observe(this) { loadDataResult ->
            loadDataResult?.let {
                when (it.status) {
                    LoadDataStatus.LOADING -> {
                        binding.btnSubmit.isEnabled = false
                    }
                    LoadDataStatus.ERROR -> {
                        binding.btnSubmit.isEnabled = true
                        if (it.msg.isNotEmpty()) {
                            ToastUtils.showCenterToast(mContext, it.msg)
                        }
                    }
                    LoadDataStatus.SUCCESS -> {
                        binding.btnSubmit.isEnabled = true
                        showSuccessDialog()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Colors the text from desStartIndex to the end in the theme color. For example, index 5 on a
     * 12-character string colors characters 5 to 11. The index must lie within 0..length, or
     * setSpan throws.
     */
    private fun highlightText(descStr: String, desStartIndex: Int): SpannableString {
        val descSpann = SpannableString(descStr)
        val color = ContextCompat.getColor(
            mContext,
            ColorResources.yys_app_theme
        )
        val colorForegroundColorSpan = ForegroundColorSpan(color)
        descSpann.setSpan(
            colorForegroundColorSpan,
            desStartIndex,
            descSpann.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return descSpann
    }

    /**
     * 选择图片
     */
    private fun pickImage() {
        val dialogFragment = SelectFileBottomDialog.newInstance("source_update_identity")
            .setResultCallback(object : AbstractConsumer<Pair<String, String>>() {
                override fun accept(t: Pair<String, String>?) {
                    // The second value of the pair is used as the image path. A null pair or a
                    // null value becomes an empty string, which clears the image, the same as
                    // delete.
                    refreshImageViews(t?.second ?: "")
                }
            })
        dialogFragment.show(supportFragmentManager, "SelectFileBottomDialog")
    }

    /**
     * 刷新图片view
     */
    private fun refreshImageViews(imageUrl: String) {
        // request.imagePath is the one record of the chosen image. Preview, submit and the delete
        // state all read it.
        request.imagePath = imageUrl
        if (request.imagePath.isNotEmpty()) {
            binding.ivDelete.visibility = View.VISIBLE
            binding.ivEnlarge.visibility = View.VISIBLE
            binding.btnSubmit.isEnabled = true
            // This local imageUrl shadows the parameter. It builds a URL sized to the box computed
            // in initData.
            val imageUrl = ImageLoaderUtil.getImageUrl(
                request.imagePath,
                imageWidth,
                imageHeight
            )
            ImageLoaderUtil.loadImage(
                binding.ivUserAuthenticationImage,
                imageUrl,
                DrawableIds.icon_placeholder_big
            )
        } else {
            // Clearing the drawable keeps a removed image from staying on screen.
            binding.ivUserAuthenticationImage.setImageDrawable(null)
            binding.ivDelete.visibility = View.GONE
            binding.ivEnlarge.visibility = View.GONE
            binding.btnSubmit.isEnabled = false
        }
    }

    /**
     * 展示认证成功弹窗
     */
    private fun showSuccessDialog() {
        CenterDialog.newInstance().show(
            supportFragmentManager,
            "PersonalAuthenticationSuccessDialogFragment"
        )
    }

    /**
     * 更新认证状态并关闭页面
     */
    private fun completeAuthentication() {
        // Sets the global identification value to 1, then posts the string event for any
        // subscribers, and only then finishes the activity.
        GlobalData.getInstance().updateUserIdentification(1)
        EventBus.getDefault()
            .post(MessageEvent<String>("personal_authentication_success"))
        finish()
    }

    /**
     * 提交认证信息
     */
    private fun submitIdentification() {
        // Submission stops here with a toast when no image is chosen, so the view model never gets
        // a request without a path.
        if (TextUtils.isEmpty(request.imagePath)) {
            ToastUtils.showCenterToast(
                mContext,
                resources.getString(StringResources.please_upload_card)
            )
            return
        }

        //日志来源、提交事件
        if (SourceLogRequester.lastSourceId != 0) {
            SourceLogRequester.create().reportSource(
                SourceLogRequester.lastSourceId,
                routerBean
            )
        }

        // The outcome arrives asynchronously through secondSubmitResult in observeUploadStatus.
        submitViewModel.submitSecondStep(request)
    }

    /**
     * 按认证类型设置上传提示文案
     */
    private fun bindTipText() {
        // Types 1 and 2 share one string with highlighting from index 5. Types 3 and 4 use their
        // own strings from index 3. Any other type leaves tvAddImageDesc unchanged, while tvDesc
        // below is always set.
        when (request.identifyType) {
            1 -> {
                val desc = resources.getString(StringResources.please_upload_card)
                val colorDesc = highlightText(desc, 5)
                binding.tvAddImageDesc.text = colorDesc
            }
            2 -> {
                val desc = resources.getString(StringResources.please_upload_card)
                val colorDesc = highlightText(desc, 5)
                binding.tvAddImageDesc.text = colorDesc
            }
            3 -> {
                val desc = resources.getString(StringResources.please_upload_student_card)
                val colorDesc = highlightText(desc, 3)
                binding.tvAddImageDesc.text = colorDesc
            }
            4 -> {
                val desc = resources.getString(StringResources.please_upload_personal_card)
                val colorDesc = highlightText(desc, 3)
                binding.tvAddImageDesc.text = colorDesc
            }
            else -> {}
        }
        binding.tvDesc.text = resources.getString(StringResources.identification_desc)
    }
}
