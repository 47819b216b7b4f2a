/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, position, email,
 * signature, and links to further profile pages. `setViewData` first renders the user cached in
 * `GlobalData`, then observes two view models and re-renders whenever either one delivers a user.
 * `renderUserInfo` writes each new user back into `GlobalData`, so later reads there, such as in
 * `openPositionSelect`, see the latest data. Sex, birthday and avatar changes go through
 * `mineViewModel`, and its loading state locks those three rows until a result arrives. The other
 * rows leave this screen through the router or an `Intent`.
 */
package app.res11

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.constant.SexType
import app.databinding.MineInfoBinding
import app.filesource.SelectFileBottomDialog
import util.PickerFactory
import route.RouteParamsBuilder
import app.router3.RouterJumpUtils
import app.ui.listener.AbstractConsumer
import statusbar.StatusBarUtils
import com.zensavik.dia.R
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.userinfo.MdUserBean
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.utils.DateUtils
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.common.utils.spannablestring.SpannableStringUtils
import com.zensavik.dia.ui.widget.base.BaseFragment
import viewmodel.UserInfoViewModel
import viewmodel.UserProfileViewModel
import java.util.Calendar
import java.util.Date

/**
 * The layout changes with the host: the `from` argument decides whether the content gets
 * status-bar padding.
 */
class MineInfoFragment : BaseFragment<MineInfoBinding>() {

    /**
     * Last identification status taken from a user bean; `updateAuthStatus` maps it to a label (0
     * to 3).
     */
    private var identificationStatus = 0

    /**
     * 出生日期选择器
     */
    private var timePicker: TimePickerView? = null

    /**
     * 性别选择器
     */
    private var optionsPicker: OptionsPickerView<String>? = null

    /**
     * 性别list
     */
    private val sexList = ArrayList<String>()

    /**
     * Scoped to this fragment, so each fragment instance has its own profile-update state.
     */
    private val mineViewModel: UserProfileViewModel by viewModels()

    /**
     * Scoped to the host activity, so user info loaded elsewhere in the same activity reaches this
     * screen too.
     */
    private val authViewModel: UserInfoViewModel by activityViewModels()

    companion object {
        fun show(fragmentActivity: FragmentManager, containerId: Int) {
            // The tag check keeps a second call from stacking a duplicate fragment while one is
            // already attached under that tag.
            if (fragmentActivity.findFragmentByTag("MineInfoFragment") != null) return
            fragmentActivity.beginTransaction()
                .add(containerId, MineInfoFragment().apply {
                    // `initData` reads this marker, and `isInActivity` compares it to decide how
                    // `initView` lays out the content.
                    arguments = bundleOf("from" to "mineInfoInActivity")
                }, "MineInfoFragment")
                .commit()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MineInfoBinding {
        return MineInfoBinding.inflate(inflater, container, false)
    }

    /**
     * Stays empty when the fragment is created without arguments, for example when it is not added
     * through `show`.
     */
    private var fromSource = ""

    override fun initData() {
        super.initData()
        fromSource = arguments?.getString("from", "") ?: ""
    }

    override fun initView() {
        super.initView()
        // Only when the fragment was not added through `show` does the content frame become
        // visible and take the status bar height as its top padding, so it sits below the status
        // bar.
        if (!isInActivity()) {
            binding.flContent.visibility = View.VISIBLE
            binding.flContent.setPadding(
                binding.flContent.paddingLeft,
                StatusBarUtils.getStatusBarHeight(requireContext()),
                binding.flContent.paddingRight,
                binding.flContent.paddingBottom
            )
        }
    }

    override fun setListener() {
        super.setListener()
        // The avatar row has no click lock; during a load it is disabled through
        // `setButtonsEnabled` instead.
        binding.llSelectAvater.setOnClickListener { v ->
            onAvatarClick(v)
        }
        // Each row turns off clickability before acting and turns it back on 600 ms later through
        // the view's `postDelayed`, so a fast double tap cannot open the same page or picker
        // twice.
        binding.yysSelectNickName.setOnClickListener {
            binding.yysSelectNickName.isClickable = false
            openEditInfo("nickName")
            binding.yysSelectNickName.postDelayed({
                binding.yysSelectNickName.isClickable = true
            }, 600)
        }
        binding.yysSelectSex.setOnClickListener {
            binding.yysSelectSex.isClickable = false
            showSexPicker()
            binding.yysSelectSex.postDelayed({
                binding.yysSelectSex.isClickable = true
            }, 600)
        }
        binding.yysSelectBirthday.setOnClickListener {
            binding.yysSelectBirthday.isClickable = false
            showBirthdayPicker()
            binding.yysSelectBirthday.postDelayed({
                binding.yysSelectBirthday.isClickable = true
            }, 600)
        }
        binding.yysSelectJob.setOnClickListener {
            binding.yysSelectJob.isClickable = false
            openPositionSelect()
            binding.yysSelectJob.postDelayed({
                binding.yysSelectJob.isClickable = true
            }, 600)
        }
        binding.yysSelectEmail.setOnClickListener {
            binding.yysSelectEmail.isClickable = false
            openEditInfo("email")
            binding.yysSelectEmail.postDelayed({
                binding.yysSelectEmail.isClickable = true
            }, 600)
        }
        binding.yysSelectAutograph.setOnClickListener {
            binding.yysSelectAutograph.isClickable = false
            openEditInfo("signature")
            binding.yysSelectAutograph.postDelayed({
                binding.yysSelectAutograph.isClickable = true
            }, 600)
        }
        // This row and the rows below open router pages by key through `openMdPage`, with empty
        // title and uri.
        binding.yysReceivingAddress.setOnClickListener {
            binding.yysReceivingAddress.isClickable = false
            openMdPage("md_user_address")
            binding.yysReceivingAddress.postDelayed({
                binding.yysReceivingAddress.isClickable = true
            }, 600)
        }
        binding.yysSelectAuthentication.setOnClickListener {
            binding.yysSelectAuthentication.isClickable = false
            openMdPage("md_user_identification_log")
            binding.yysSelectAuthentication.postDelayed({
                binding.yysSelectAuthentication.isClickable = true
            }, 600)
        }
        binding.yysMdUserFreelance.setOnClickListener {
            binding.yysMdUserFreelance.isClickable = false
            openMdPage("md_user_freelance")
            binding.yysMdUserFreelance.postDelayed({
                binding.yysMdUserFreelance.isClickable = true
            }, 600)
        }
        binding.yysUserResume.setOnClickListener {
            binding.yysUserResume.isClickable = false
            openMdPage("md_user_resume")
            binding.yysUserResume.postDelayed({
                binding.yysUserResume.isClickable = true
            }, 600)
        }
        binding.yysMdUserProtocolInfo.setOnClickListener {
            binding.yysMdUserProtocolInfo.isClickable = false
            openMdPage("md_user_protocol_info")
            binding.yysMdUserProtocolInfo.postDelayed({
                binding.yysMdUserProtocolInfo.isClickable = true
            }, 600)
        }
        binding.yysReceivingAccount.setOnClickListener {
            binding.yysReceivingAccount.isClickable = false
            openMdPage("md_user_bank_card")
            binding.yysReceivingAccount.postDelayed({
                binding.yysReceivingAccount.isClickable = true
            }, 600)
        }
    }

    override fun setViewData() {
        super.setViewData()
        // When no user config is loaded, the protocol-info and receiving-account rows keep the
        // visibility set by the layout.
        GlobalData.userConfigBean?.let { userConfigBean ->
            if (userConfigBean.hasProtocol) {
                binding.yysMdUserProtocolInfo.visibility = View.VISIBLE
                binding.yysReceivingAccount.visibility = View.VISIBLE
            } else {
                binding.yysMdUserProtocolInfo.visibility = View.GONE
                binding.yysReceivingAccount.visibility = View.GONE
            }
        }
        // The cached user is drawn at once; the observers registered next replace it when fresher
        // data arrives.
        renderUserInfo(GlobalData.getInstance().getUserInfo())
        observeUserInfoLoad()
        observeUserLoad()
    }

    private fun observeUserInfoLoad() {
        // A null value, or one with no data or user inside, leaves the screen unchanged because
        // `renderUserInfo` ignores null.
        authViewModel.userInfo.observe(this) {
            val userBean: MdUserBean? = it?.data?.getMdUser()
            renderUserInfo(userBean)
        }
    }

    private fun observeUserLoad(){
        // Null results and any status other than loading, error or success are ignored.
        mineViewModel.userResult.observe(this) { result: LoadDataResult<MdUserBean>? ->
            if (result != null) {
                when (result.status) {
                    LoadDataStatus.LOADING -> {
                        // Blocks new sex, birthday or avatar edits while an update is in flight;
                        // the error and success branches unlock them again.
                        setButtonsEnabled(false)
                    }

                    LoadDataStatus.ERROR -> {
                        setButtonsEnabled(true)
                        ToastUtils.showCenterToast(mContext, result.msg)
                    }

                    LoadDataStatus.SUCCESS -> {
                        setButtonsEnabled(true)
                        renderUserInfo(result.data)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Only the three rows whose edits call `mineViewModel` are locked; rows that open other pages
     * stay usable.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        binding.yysSelectSex.setEnabled(enabled)
        binding.yysSelectBirthday.setEnabled(enabled)
        binding.llSelectAvater.setEnabled(enabled)
    }

    /**
     * 跳转到身份信息选择
     */
    private fun openPositionSelect() {
        // With no cached user, the route receives `childId` 0 and an empty `positionName`.
        val userInfo = GlobalData.getInstance().getUserInfo()
        RouterJumpUtils.openRoute(
            mContext, "yysapp://inner/user/select/position",
            RouteParamsBuilder.create()
                .putInt("childId", userInfo?.identityType ?: 0)
                .putString("positionName", if (userInfo == null) "" else userInfo.identityRemark)
                .putString("requestSource", "min_info")
                .build(), ""
        )
    }

    private fun isInActivity(): Boolean = fromSource == "mineInfoInActivity"

    private fun openEditInfo(userInfoEditType: String) {
        // If the router has no class registered for this key, the tap does nothing.
        RouterJumpUtils.getRouterClass2("my_info_edit")?.let {
            val intent = Intent(mContext, it)
            intent.putExtra("user_info_edit_type", userInfoEditType)
            startActivity(intent)
        }
    }

    /**
     * 收货地址，简历，自由执业，执业信息，银行卡
     * @param routerKey String
     * @param title String
     * @param uri String
     */
    private fun openMdPage(routerKey: String, title: String = "", uri: String = "") {
        // The same title and uri go both as separate arguments and into the JSON built with the
        // `my_info` source.
        RouterJumpUtils.openRoute(
            mContext,
            routerKey,
            title,
            uri,
            RouterJumpUtils.buildRouterJson("my_info", title, uri)
        )
    }

    private fun showBirthdayPicker() {
        // Created once and reused on later taps, so the picker keeps its last selection between
        // openings.
        if (timePicker == null) {
            timePicker = PickerFactory.create(mContext, { date: Date, v: View? -> onBirthdayPicked(date, v) }, 0)
        }
        // The picker starts on the date shown in the row; if the text is empty or fails to parse,
        // the picker keeps whatever date it already had.
        val startDateStr: String = binding.yysSelectBirthday.getRightText()
        if (!TextUtils.isEmpty(startDateStr)) {
            val startDate: Date? = DateUtils.getCurrentDay(startDateStr)
            if (startDate != null) {
                val date: Calendar = Calendar.getInstance()
                date.setTime(startDate)
                timePicker?.setDate(date)
            }
        }
        timePicker?.show(binding.yysSelectBirthday)
    }

    private fun onBirthdayPicked(date: Date, v: View?) {
        val birthday = DateUtils.getTime(date)
        val originBirthday: String = binding.yysSelectBirthday.getRightText()
        // A save is sent only when the picked date formats differently from the displayed text.
        // The row is updated before the view model answers; a later success overwrites it through
        // `renderUserInfo`.
        if (!TextUtils.equals(birthday, originBirthday)) {
            binding.yysSelectBirthday.setRightText(birthday)
            saveBirthday(birthday)
        }
    }

    private fun showSexPicker() {
        // The list is filled only together with the first creation of the picker, so it always
        // holds exactly the two values, the man value at index 0 and the woman value at index 1.
        if (optionsPicker == null) {
            sexList.add(SexType.MAN.value)
            sexList.add(SexType.WOMAN.value)
            optionsPicker = PickerFactory.create(mContext) { options1: Int, options2: Int, options3: Int, v: View? ->
                onSexPicked(
                    options1, options2, options3, v
                )
            }
            optionsPicker?.setPicker(sexList)
        }
        // Preselects the current value. If the row shows the woman value, the index is 1; if it
        // shows empty or unknown text, `indexOf` gives -1 and the picker starts at 0.
        var sexIndex = sexList.indexOf(binding.yysSelectSex.getRightText())
        if (sexIndex < 0) sexIndex = 0
        optionsPicker?.setSelectOptions(sexIndex)
        optionsPicker?.show(binding.yysSelectSex)
    }

    private fun onSexPicked(options1: Int, options2: Int, options3: Int, v: View?) {
        // `options1` indexes `sexList`, which matches the single-column picker built above;
        // `options2` and `options3` are not used.
        val sex = sexList.get(options1)
        val originSex: String = binding.yysSelectSex.getRightText()
        if (!TextUtils.equals(sex, originSex)) {
            binding.yysSelectSex.setRightText(sex)
            // The view model receives the code returned by `SexType.codeOf`, not the display
            // string.
            saveSex(SexType.codeOf(sex))
        }
    }

    private fun onAvatarClick(v: View?) {
        showAvatarDialog()
    }

    private fun showAvatarDialog() {
        // The dialog reports a pair, and only its second value is used, as the avatar URL. A null
        // pair, or a null or empty URL, sends no update.
        SelectFileBottomDialog.newInstance("source_update_avatar")
            .setResultCallback(object : AbstractConsumer<Pair<String?, String?>?>() {
                override fun accept(result: Pair<String?, String?>?) {
                    if (result != null) {
                        val accessUrl = result.second
                        if (!accessUrl.isNullOrEmpty()) {
                            mineViewModel.updateAvatar(accessUrl)
                        }
                    }
                }
            }).show(parentFragmentManager, "SelectFileBottomDialog")
    }

    private fun saveBirthday(birthday: String) {
        mineViewModel.updateBirthday(birthday)
    }

    /**
     * 更新身份认证状态
     *
     * @param bean MdUserBean
     */
    private fun applyIdentificationStatus(bean: MdUserBean) {
        // The stored status is set before `updateAuthStatus`, which reads the field and not the
        // bean.
        identificationStatus = bean.identificationStatus
        updateAuthStatus()
    }

    private fun saveSex(sex: Int) {
        mineViewModel.updateGender(sex)
    }

    private fun updateAuthStatus() {
        // A value outside 0 to 3 leaves the row's previous text in place. Values 1 to 3 show an
        // in-progress, success or failure label with the drawable of the same kind.
        when (identificationStatus) {
            0 -> {
                binding.yysSelectAuthentication.setRightText("")
            }

            1 -> binding.yysSelectAuthentication.setRightTextLeftImage(
                SpannableStringUtils.getImageStr(
                    "认证中", ContextCompat.getDrawable(
                        requireContext(), R.drawable.authentication_ing
                    )
                )
            )

            2 -> binding.yysSelectAuthentication.setRightTextLeftImage(
                SpannableStringUtils.getImageStr(
                    "认证成功", ContextCompat.getDrawable(
                        requireContext(), R.drawable.authentication_success
                    )
                )
            )

            3 -> binding.yysSelectAuthentication.setRightTextLeftImage(
                SpannableStringUtils.getImageStr(
                    "认证失败", ContextCompat.getDrawable(
                        requireContext(), R.drawable.authentication_error
                    )
                )
            )
        }
    }

    private fun renderUserInfo(userBean: MdUserBean?) {
        // A null user changes nothing, neither the views nor the global cache.
        userBean?.let { u ->
            GlobalData.getInstance().updateUserInfo(u)
            applyIdentificationStatus(u)
            // An empty avatar URL shows the circular placeholder directly; otherwise the same
            // placeholder is passed to the image loader.
            if (!TextUtils.isEmpty(u.avatar)) {
                ImageLoaderUtil.loadCircleImage(
                    binding.ivUserAvater, u.avatar, R.drawable.icon_placeholder_small_circle
                )
            } else {
                binding.ivUserAvater.setImageResource(R.drawable.icon_placeholder_small_circle)
            }
            binding.yysSelectJob.setRightText(u.identityName)
            binding.yysSelectNickName.setRightText(u.nickname)
            binding.yysSelectSex.setRightText(u.getSexStr())
            binding.yysSelectBirthday.setRightText(u.birthday)
            binding.yysSelectEmail.setRightText(u.email)
            binding.yysSelectAutograph.setRightText(u.signature)
            // In this block and the four after it, a status of exactly 1 shows the "perfected"
            // text; any other value clears the row, so a row refreshed with a non-1 status does
            // not keep old text.
            if (u.resumeStatus == 1) {
                binding.yysUserResume.setRightText(resources.getString(R.string.have_been_perfected))
            } else {
                binding.yysUserResume.setRightText("")
            }
            if (u.addressStatus == 1) {
                binding.yysReceivingAddress.setRightText(resources.getString(R.string.have_been_perfected))
            } else {
                binding.yysReceivingAddress.setRightText("")
            }
            if (u.freelanceStatus == 1) {
                binding.yysMdUserFreelance.setRightText(resources.getString(R.string.have_been_perfected))
            } else {
                binding.yysMdUserFreelance.setRightText("")
            }
            if (u.protocolInfoStatus == 1) {
                binding.yysMdUserProtocolInfo.setRightText(resources.getString(R.string.have_been_perfected))
            } else {
                binding.yysMdUserProtocolInfo.setRightText("")
            }
            if (u.bankAccountStatus == 1) {
                binding.yysReceivingAccount.setRightText(resources.getString(R.string.have_been_perfected))
            } else {
                binding.yysReceivingAccount.setRightText("")
            }
        }
    }
}
