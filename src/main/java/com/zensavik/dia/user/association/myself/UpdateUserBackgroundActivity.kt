/*
 * Shows the current avatar or background image and lets the user replace it. Intent extras give
 * the image URL and the mode, and the mode decides the placeholder and the button label. The
 * change button opens UploadPicDialogFragment, and the chosen path comes back as a fragment result
 * under "request_key_pic_path". That path goes to the view model, whose LOADING, SUCCESS and ERROR
 * states show or hide a loading overlay. On success the new URL is stored in GlobalData,
 * displayed, returned to the caller and the activity finishes.
 */
package com.zensavik.dia.user.association.myself

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.res4.TimedLoadingOverlay
import app.res8.DrawableRes
import app.user.binding.UpdateUserBackgroundBinding
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.core.bean.v3910.UserDetailBean
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import viewmodel.UserInfoUpdateViewModel

/**
 * 简介: 修改用户头像或背景图主界面
 */
class UpdateUserBackgroundActivity : BaseActivityUseKotlin() {

    private lateinit var binding: UpdateUserBackgroundBinding
    private var imgUrl: String = "" // 头像或者背景图的 链接
    private var updateType: String = "" // 更新类型 avatar：头像;background：背景
    private val viewModel: UserInfoUpdateViewModel by viewModels()
    /**
     * Created lazily on the first LOADING state and reused after that, so hidePicker does nothing
     * before any upload starts.
     */
    private var imagePicker: TimedLoadingOverlay? = null

    companion object {}


    override fun getLayoutView(): View {
        binding = UpdateUserBackgroundBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Missing extras become empty strings. An empty updateType takes every else branch: the
        // change button is hidden and no upload is ever started.
        imgUrl = intent.getStringExtra("imgUrl") ?: ""
        updateType = intent.getStringExtra("updateType") ?: ""
        YLogger.i("${UpdateUserBackgroundActivity::class.java.simpleName} updateType:${updateType} imgUrl:${imgUrl}")
    }

    override fun initView() {
        super.initView()
        SystemUtils.setDarkStatusBarAndFullScreen(this)
        // With "background" the default top-background drawable is the placeholder; with "avatar"
        // or any other value it is the big placeholder.
        ImageLoaderUtil.loadImage(
            binding.userBackgroundImage, imgUrl,
            if (TextUtils.equals(updateType, "background")) {
                DrawableRes.icon_user_detail_top_bg_default
            } else {
                DrawableRes.icon_placeholder_big
            }
        )
        when (updateType) {
            "avatar" -> {
                binding.changeButton.visibility = View.VISIBLE
                binding.changeButton.text = "更换头像"
            }

            "background" -> {
                binding.changeButton.visibility = View.VISIBLE
                binding.changeButton.text = "更换背景"
            }

            else -> {
                binding.changeButton.visibility = View.GONE
                binding.changeButton.text = ""
            }
        }
    }

    override fun setListener() {
        super.setListener()
        binding.cancelChangeButton.setOnClickListener {
            this.finish()
        }
        binding.changeButton.also { btn ->
            btn.setOnClickListener {
                // Clicks are blocked for 600 ms, so a quick second tap cannot show the dialog a
                // second time within that window.
                btn.isClickable = false
                UploadPicDialogFragment.show(this, updateType)
                btn.postDelayed(
                    {
                        btn.isClickable = true
                    }, 600
                )
            }
        }
        // Registering here ties both the fragment-result listener and the LiveData observer to
        // this activity's lifecycle, so neither delivers anything after it is destroyed.
        observeUserDetail()
    }


    private fun observeUserDetail() {
        supportFragmentManager.setFragmentResultListener(
            "request_key_pic_path",
            this
        ) { requestKey: String, bundle: Bundle ->
            onPicPathResult(requestKey, bundle)
        }
        // States other than the three handled here are ignored.
        viewModel.result.observe(this) { userDetailBeanLoadDataResult: LoadDataResult<UserDetailBean> ->
            when (userDetailBeanLoadDataResult.status) {
                LoadDataStatus.LOADING -> {
                    openPicker()
                }

                LoadDataStatus.SUCCESS -> {
                    hidePicker()
                    applyUserDetail(userDetailBeanLoadDataResult.data)
                }

                // The overlay is hidden but the activity stays open, so the user can pick another
                // picture and try again.
                LoadDataStatus.ERROR -> {
                    ToastUtils.showCenterToast(mContext, "图片上传失败")
                    hidePicker()
                }

                else -> Unit
            }
        }
    }

    private fun onPicPathResult(requestKey: String, bundle: Bundle) {
        if (TextUtils.equals(
                requestKey,
                "request_key_pic_path"
            )
        ) {
            val imageUrlPath = bundle.getString("request_key_pic_path")
            // A null or empty path is dropped, and so is any updateType other than "avatar" or
            // "background".
            if (!imageUrlPath.isNullOrEmpty()) {
                if (TextUtils.equals(updateType, "avatar")) {
                    viewModel.updateAvatar(imageUrlPath)
                } else if (TextUtils.equals(updateType, "background")) {
                    viewModel.updateBackground(imageUrlPath)
                }
            }
        }
    }

    private fun hidePicker() {
        imagePicker?.hide()
    }

    private fun openPicker() {
        if (null == imagePicker) {
            imagePicker = TimedLoadingOverlay()
        }
        imagePicker?.show(this)
    }

    private fun applyUserDetail(userDetailBean: UserDetailBean?) {
        // If SUCCESS carries null data, the overlay is already hidden but nothing is updated and
        // the activity stays open.
        userDetailBean?.let {
            imgUrl = when (updateType) {
                "avatar" -> {
                    GlobalData.getInstance().updateAvatar(userDetailBean.avatar)
                    userDetailBean.avatar
                }

                "background" -> {
                    GlobalData.getInstance().updateBackground(userDetailBean.backgroundImg)
                    userDetailBean.backgroundImg
                }

                else -> ""
            }
            ImageLoaderUtil.loadImage(
                binding.userBackgroundImage, imgUrl,
                if (TextUtils.equals(updateType, "background")) {
                    DrawableRes.icon_user_detail_top_bg_default
                } else {
                    DrawableRes.icon_placeholder_big
                }
            )
            // The launching intent is reused as the result, and the extra key matches the mode.
            // For example, with updateType "avatar" the new URL goes in under "avatar".
            val resultIntent =
                intent.also { i ->
                    if (TextUtils.equals(updateType, "avatar")) {
                        i.putExtra("avatar", imgUrl)
                    } else if (TextUtils.equals(updateType, "background")) {
                        i.putExtra("background", imgUrl)
                    }
                }
            // The result is set before finish so that the caller receives RESULT_OK together with
            // the new URL.
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }
}
