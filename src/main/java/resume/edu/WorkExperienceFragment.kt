/*
 * Adds or edits one work-experience entry. initContent reads a ResumeWorkBean from the arguments,
 * copies its id and position fields into a ResumeWorkForm, and, when the id is not 0, fills the
 * views for editing. The title bar's right button runs validateAndSave, which copies the view
 * texts into the form and passes it to ResumeWorkViewModel.saveWork; the delete button passes
 * form.id to deleteWork. The chosen position comes back as an EventBus MessageEvent, which is
 * received only while the fragment is registered, from onStart until onDestroy. A successful save
 * or delete both end in finishAfterSave.
 */
package resume.edu

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import databinding.ResumeWorkBinding
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.authentication.PositionBean
import com.zensavik.dia.common.bean.resume.ResumeWorkBean
import com.zensavik.dia.common.config.MessageEvent
import com.zensavik.dia.common.utils.DateUtils
import com.zensavik.dia.common.utils.ToastUtils
import java.io.Serializable
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import route.RouteParamsBuilder
import dateutil.DateFormatUtil
import resume.ResumeWorkForm
import viewmodel.ResumeWorkViewModel

/**
 * 添加/编辑工作经历
 */
class WorkExperienceFragment : BaseBindingFragment<ResumeWorkBinding>() {
    /**
     * The one piece of state that save, delete, the position picker and getMode all read; the date
     * and text fields are written only just before saving.
     */
    private val form = ResumeWorkForm()
    /**
     * Assigned in initContent; any read before that throws.
     */
    private lateinit var resumeWork: ResumeWorkBean
    private val viewModel: ResumeWorkViewModel by viewModels()

    override fun getPageTitle(): String = "工作经历"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ResumeWorkBinding {
        return ResumeWorkBinding.inflate(inflater, container, false)
    }

    /**
     * Reports form.id, which initContent copies from the bean; the when there treats 0 as adding a
     * new entry.
     */
    override fun getMode(): Int = form.id

    companion object Factory {
        /**
         * The bean is stored under the key initContent reads back; a null or non-ResumeWorkBean
         * value falls back there to an empty ResumeWorkBean.
         */
        fun newInstance(bean: java.io.Serializable?) = WorkExperienceFragment().apply {
            arguments = Bundle().apply { putSerializable("fragment_package_value", bean) }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackInfo(event: MessageEvent<Any>?) {
        // Only events carrying the same tag this page sends as requestSource are handled. Data
        // that is not a PositionBean casts to null, which applyPosition ignores.
        if (TextUtils.equals("resume_add_work_experience", event?.tag)) {
            val positionBean = event?.data as? PositionBean
            applyPosition(positionBean)
        }
    }

    override fun initContent() {
        super.initContent()
        resumeWork = arguments?.getSerializable("fragment_package_value") as? ResumeWorkBean ?: ResumeWorkBean()
        form.id = resumeWork.id
        form.positionId = resumeWork.identityId
        // Null names become empty strings, so displayPositionName can call isNotEmpty on them.
        form.positionName = resumeWork.identityName ?: ""
        form.positionRemark = resumeWork.identityRemark ?: ""
        when (form.id) {
            0 -> {
                binding.titleBar.setTitle("添加工作经历")
                binding.btnWorkDeleteExperience.visibility = View.GONE
            }

            else -> {
                binding.titleBar.setTitle("编辑工作经历")
                binding.llWorkStartDate.setText(DateFormatUtil.formatDate(resumeWork.startDate))
                // An end date of 2099-12-31 is the marker validateAndSave writes for "至今" (to
                // date), so it is shown as that word rather than as a date.
                if (DateFormatUtil.formatTime(resumeWork.endDate, "yyyy-MM-dd") == "2099-12-31") {
                    binding.llWorkEndDate.setText("至今")
                } else {
                    binding.llWorkEndDate.setText(DateFormatUtil.formatDate(resumeWork.endDate))
                }
                binding.llWorkCompany.setText(resumeWork.company)
                binding.llWorkPosition.setText(resumeWork.identityName)
                binding.etMajorDuty.setText(resumeWork.majorDuty)
                if (!TextUtils.isEmpty(resumeWork.majorDuty)) {
                    // Places the cursor after the existing duty text.
                    binding.etMajorDuty.setSelection(resumeWork.majorDuty?.length ?: 0)
                }
                binding.btnWorkDeleteExperience.visibility = View.VISIBLE
            }
        }
        observeSaveResult()
        observeDeleteResult()
    }

    private fun observeSaveResult() {
        // Observed with the fragment as lifecycle owner. LOADING disables the save button, so a
        // second tap cannot resubmit until an ERROR or SUCCESS arrives.
        viewModel.workResult.observe(this) { response ->
            if (response == null) return@observe
            when (response.status) {
                LoadDataStatus.LOADING -> setSubmitEnabled(false)
                LoadDataStatus.ERROR -> {
                    setSubmitEnabled(true)
                    if (!TextUtils.isEmpty(response.msg)) {
                        ToastUtils.showCenterToast(hostContext, response.msg)
                    }
                }

                LoadDataStatus.SUCCESS -> {
                    setSubmitEnabled(true)
                    ToastUtils.showCenterToast(hostContext, "保存成功")
                    finishAfterSave()
                }

                else -> Unit
            }
        }
    }

    private fun observeDeleteResult() {
        viewModel.deleteResult.observe(this) { response ->
            if (response == null) return@observe
            when (response.status) {
                // Delete gets the same loading guard, but on its own button.
                LoadDataStatus.LOADING -> binding.btnWorkDeleteExperience.isEnabled = false
                LoadDataStatus.ERROR -> {
                    binding.btnWorkDeleteExperience.isEnabled = true
                    if (response.msg.isNotEmpty()) ToastUtils.showCenterToast(hostContext, response.msg)
                }

                LoadDataStatus.SUCCESS -> {
                    binding.btnWorkDeleteExperience.isEnabled = true
                    ToastUtils.showCenterToast(hostContext, "删除成功")
                    finishAfterSave()
                }

                else -> Unit
            }
        }
    }

    /**
     * A free-text remark from the picker takes priority over the catalogue name, e.g. remark
     * "Lead" over name "Engineer".
     */
    private fun displayPositionName(): String {
        return if (form.positionRemark.isNotEmpty()) {
            form.positionRemark
        } else {
            form.positionName
        }
    }

    private fun navigateToPositionSelect() {
        // Sends the current position id and shown name so the picker can preselect them. The
        // result returns only through onBackInfo.
        RouterJumpUtils.openRoute(
            hostContext,
            "yysapp://inner/user/select/position",
            RouteParamsBuilder.create()
                .putInt("childId", form.positionId)
                .putString("positionName", displayPositionName())
                .putString("requestSource", "resume_add_work_experience")
                .build(),
            ""
        )
    }

    override fun bindListeners() {
        super.bindListeners()
        binding.titleBar.setOnRightTextBtnClickListener { validateAndSave() }
        binding.btnWorkDeleteExperience.setOnClickListener {
            val button = binding.btnWorkDeleteExperience
            // Each clickable view here is disabled for 600 ms, which drops repeated taps. A tap on
            // delete calls deleteData at once.
            button.isClickable = false
            deleteData()
            button.postDelayed({ button.isClickable = true }, 600)
        }
        binding.llWorkStartDate.setOnClickListener {
            val startDateView = binding.llWorkStartDate
            startDateView.isClickable = false
            // The chosen month comes back through onMonthPicked.
            showMonthPicker(startDateView, 1)
            startDateView.postDelayed({ startDateView.isClickable = true }, 600)
        }
        binding.llWorkEndDate.setOnClickListener {
            val endDateView = binding.llWorkEndDate
            endDateView.isClickable = false
            // The chosen date comes back through onDatePicked.
            showDatePicker(endDateView)
            endDateView.postDelayed({ endDateView.isClickable = true }, 600)
        }
        binding.llWorkPosition.setOnClickListener {
            val positionView = binding.llWorkPosition
            positionView.isClickable = false
            navigateToPositionSelect()
            positionView.postDelayed({ positionView.isClickable = true }, 600)
        }
    }

    override fun saveData() {
        super.saveData()
        viewModel.saveWork(form)
    }

    override fun deleteData() {
        super.deleteData()
        viewModel.deleteWork(form.id)
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        binding.titleBar.setRightTextBtnEnabled(enabled)
    }

    private fun validateAndSave() {
        // Values are read from the views rather than from the form, so edits typed after loading
        // are included.
        val startDate = binding.llWorkStartDate.getText()
        val endDate = binding.llWorkEndDate.getText()
        form.companyName = binding.llWorkCompany.getText()
        val positionName = binding.llWorkPosition.getText()
        form.jobDescription = binding.etMajorDuty.text.toString().trim()
        when {
            TextUtils.isEmpty(startDate) -> ToastUtils.showCenterToast(hostContext, "请选择开始时间")
            TextUtils.isEmpty(endDate) -> ToastUtils.showCenterToast(hostContext, "请选择结束时间")
            // Compares the raw strings, so the order is right only when both share one zero-padded
            // year-month form: "2020-05" sorts before "2021-01", giving no error. "至今" skips the
            // check.
            endDate != "至今" && endDate.compareTo(startDate) < 0 -> {
                ToastUtils.showCenterToast(hostContext, "开始时间不能大于结束时间")
            }
            // Checks run in order, and only the first failure is shown.
            TextUtils.isEmpty(form.companyName) -> ToastUtils.showCenterToast(hostContext, "请输入单位名称")
            TextUtils.isEmpty(positionName) -> ToastUtils.showCenterToast(hostContext, "请选择职位")
            TextUtils.isEmpty(form.jobDescription) -> ToastUtils.showCenterToast(hostContext, "请输入职业内容描述")
            else -> {
                // Appends "-01" to each month, e.g. "2020-05" becomes "2020-05-01". "至今" becomes
                // the 2099-12-31 marker that initContent decodes.
                form.startDate = "$startDate-01"
                form.endDate = when (endDate) {
                    "至今" -> "2099-12-31"
                    else -> "$endDate-01"
                }
                saveData()
            }
        }
    }

    override fun onDatePicked(year: Int, month: Int, day: Int, view: View?, date: String) {
        super.onDatePicked(year, month, day, view, date)
        // Every picked day goes to the end-date view, whatever view is passed.
        binding.llWorkEndDate.setText(date)
    }

    override fun onMonthPicked(date: Date?, view: View?) {
        // Every picked month goes to the start-date view in the form DateUtils.getYM returns.
        binding.llWorkStartDate.setText(DateUtils.getYM(date))
    }

    private fun applyPosition(positionBean: PositionBean?) {
        if (positionBean == null) return
        // The view shows positionNameStr, while the form keeps the id, name and extraInput.
        // extraInput becomes the remark that displayPositionName prefers on the next picker visit.
        binding.llWorkPosition.setText(positionBean.positionNameStr)
        form.positionId = positionBean.id
        form.positionName = positionBean.name
        form.positionRemark = positionBean.extraInput
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only in onDestroy, so the fragment still receives events while stopped.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // onStop does not unregister, so a later onStart finds the fragment still registered. This
        // guard stops a second register call.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }
}
