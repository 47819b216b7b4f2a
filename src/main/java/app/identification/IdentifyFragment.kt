/*
 * Shows the user's identity verification result and lets them resubmit. setViewData observes the
 * identify info in the activity-shared view model, and each successful load goes through
 * showIdentifyInfo. That method stores the bean and sets the status text, icon, image and remark.
 * The stored bean then drives both click handlers, and the RouterBean from newInstance travels in
 * the arguments to the first verification step.
 */
package app.identification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.resources10.DrawableIds
import authentication.FragmentPersonalAuthenticationResultBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.mine.IdentifyInfoBean
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.personalauthentication.activity.PersonalAuthenticationFirstStepActivity
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.lornerel.platform.imagepreview.ImagePreviewUtils
import com.lornerel.platform.yysrouter.RouterBean
import viewmodel.PersonalAuthViewModel

class IdentifyFragment : BaseFragment<FragmentPersonalAuthenticationResultBinding>() {

    companion object {
        /**
         * The bean is stored under the "RouterBean" argument key, and startAuthentication reads it
         * back from there to pass to the next screen; a null bean is stored as null.
         */
        fun newInstance(bean: RouterBean?): IdentifyFragment {
            val arguments = Bundle()
            arguments.putSerializable("RouterBean", bean)
            val f = IdentifyFragment()
            f.arguments = arguments
            return f
        }
    }

    private var identifyInfo: IdentifyInfoBean? = null

    /**
     * Scoped to the hosting activity, so this fragment observes the same identify info that other
     * users of this view model load.
     */
    private val viewModel: PersonalAuthViewModel by activityViewModels()

    private fun previewIdentifyImage() {
        // This also covers a null stored bean, because the safe call yields null, so the preview
        // never opens without an image URL.
        if (identifyInfo?.identificationImgUrl.isNullOrEmpty()) {
            return
        }
        val imageList = arrayListOf<String>()
        imageList.add(identifyInfo!!.identificationImgUrl!!)
        ImagePreviewUtils.showImagePreview(mContext, imageList, 0)
    }

    private fun showIdentifyInfo(bean: IdentifyInfoBean?) {
        // The bean is stored before the null check, so a null result clears earlier info and turns
        // submit and preview into no-ops.
        identifyInfo = bean
        if (bean == null) {
            return
        }

        // Codes outside 0 to 3 match no branch and leave the previous status text and icon in
        // place.
        when (bean.identificationStatus) {
            0 -> {
                showStatus("未认证")
            }
            1 -> {
                showStatus("认证中,请你耐心等待", DrawableIds.authentication_ing_big)
            }
            2 -> {
                showStatus("恭喜你，认证成功", DrawableIds.authentication_success_big)
            }
            3 -> {
                showStatus("认证失败,请你重新提交", DrawableIds.authentication_erro_big)
            }
        }

        val width = resources.displayMetrics.widthPixels
        // Height follows the 690x320 design proportions of the image
        val height = (width * 690 / 750 * 320 / 690)
        ImageLoaderUtil.loadImage(mContext,
            binding.ivUserAuthenticationImage,
            ImageLoaderUtil.getImageUrl(bean.identificationImgUrl, width, height),
            DrawableIds.icon_placeholder_big)
        // Only a failed review (3) shows the server remark, which is blank if absent; every other
        // state shows a fixed resubmit hint.
        if (bean.identificationStatus == 3) {
            binding.tvRemark.text = bean.remark ?: ""
        } else {
            binding.tvRemark.text = "如若有需要更改认证，请重新提交。"
        }
    }

    private fun showStatus(message: String, drawableId: Int = 0) {
        binding.tvAuthenticationState.text = message
        // The icon goes on top; a drawable id of 0 removes any icon left over from an earlier
        // status.
        binding.tvAuthenticationState.setCompoundDrawablesWithIntrinsicBounds(0,
            drawableId,
            0,
            0)
    }

    private fun startAuthentication() {
        // Does nothing until a bean has been loaded.
        identifyInfo?.let {
            if (it.identificationStatus == 1) {
                ToastUtils.showCenterToast(mContext, "正在认证中,不能重复认证")
                return
            }

            val intent = Intent(mContext, PersonalAuthenticationFirstStepActivity::class.java)
            intent.putExtra("RouterBean", arguments?.getSerializable("RouterBean"))
            startActivity(intent)
            startAnimation()
        }
    }

    override fun setListener() {
        super.setListener()
        // Clicks are blocked for 600 ms to avoid repeated taps
        binding.btnSubmit.setOnClickListener {
            val btn = it
            btn.isClickable = false
            startAuthentication()
            btn.postDelayed({
                btn.isClickable = true
            }, 600)
        }

        binding.ivEnlarge.setOnClickListener {
            val view = it
            view.isClickable = false
            previewIdentifyImage()
            view.postDelayed({
                view.isClickable = true
            }, 600)
        }
    }

    override fun setViewData() {
        super.setViewData()
        // SUCCESS renders the data and ERROR toasts a non-empty message; other statuses and null
        // values are ignored, and the fragment is the lifecycle owner.
        viewModel.identifyInfo.observe(this) {
            if (it != null) {
                when (it.status) {
                    LoadDataStatus.SUCCESS -> {
                        showIdentifyInfo(it.data)
                    }
                    LoadDataStatus.ERROR -> {
                        if (it.msg.isNotEmpty()) {
                            ToastUtils.showCenterToast(mContext, it.msg)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentPersonalAuthenticationResultBinding {
        return FragmentPersonalAuthenticationResultBinding.inflate(inflater, container, false)
    }
}
