/*
 * Edits one clinical-trial entry of a resume. The bean passed through newInstance is copied into a
 * ResumeTrialForm, and in edit mode it also fills the views. The user picks the dates, a stage
 * from a dictionary list, and a position through a routed selector whose answer comes back over
 * EventBus. saveTrialExperience then validates the inputs and passes the form to
 * ResumeTrialViewModel. Three LiveData observers handle saving, deleting and loading the
 * dictionary by toggling controls and showing toasts, and both save and delete success call
 * finishAfterSave.
 */
package resume.edu

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.resume.binding.ResumeTrialBinding
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.bean.DictBean
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.authentication.PositionBean
import com.zensavik.dia.common.bean.resume.ResumeTrialBean
import com.zensavik.dia.common.config.MessageEvent
import com.zensavik.dia.common.utils.DateUtils
import com.zensavik.dia.common.utils.ToastUtils
import com.bigkoo.pickerview.view.OptionsPickerView
import java.io.Serializable
import java.util.Date
import dateutil.DateFormatUtil
import util.PickerFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import route.RouteParamsBuilder
import resume.ResumeTrialForm
import viewmodel.ResumeTrialViewModel

/**
 * 简历 - 临床经历：添加/编辑行业相关经历
 */
class ResumeTrialFragment : BaseBindingFragment<ResumeTrialBinding>() {

    private val viewModel: ResumeTrialViewModel by viewModels()
    /**
     * Assigned only in initContent, so any read before that throws because the property is
     * lateinit.
     */
    private lateinit var trialData: ResumeTrialBean
    /**
     * The object sent to save and delete. It is filled partly in initContent, partly by the stage
     * picker and the position event, and the rest is taken from the views in saveTrialExperience.
     */
    private val formData = ResumeTrialForm()
    /**
     * Created once, on the first showStagePicker call, and bound to stageList at that moment.
     */
    private var pickerView: OptionsPickerView<DictBean>? = null
    /**
     * Empty until the dictionary request succeeds. While it is empty, loadStagesOrPick requests
     * the dictionary instead of opening the picker.
     */
    private val stageList = ArrayList<DictBean>()

    companion object {
        
        // The bean is stored under the key that initContent reads back. A null value, or one that
        // is not a ResumeTrialBean, makes initContent start from an empty bean.
        fun newInstance(dataBean: Serializable?): ResumeTrialFragment {
            val args = Bundle()
            //传递数据
            args.putSerializable("fragment_package_value", dataBean)
            val fragment = ResumeTrialFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reports formData.id, which stays at the form's default until initContent copies the id from
     * the argument.
     */
    override fun getMode(): Int = formData.id

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ResumeTrialBinding {
        return ResumeTrialBinding.inflate(inflater, container, false)
    }

    override fun getPageTitle(): String {
        return "临床经历"
    }

    /**
     * Receives the answer from the position selector. Only events tagged with the requestSource
     * string used in openPositionSelector and carrying a PositionBean are applied; any other
     * payload is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackInfo(message: MessageEvent<Any>?) {
        if (message == null) return
        val data = message.tag
        if (TextUtils.equals("resume_add_trial_experience", data)) {
            when (val eventData = message.data) {
                is PositionBean -> applyPositionBean(eventData)
            }
        }
    }

    private fun setSaveEnabled(enabled: Boolean) {
        binding.titleBar.setRightTextBtnEnabled(enabled)
    }

    /**
     * Registration happens in onStart but removal only here, so the fragment stays subscribed
     * between onStop and onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when the same subscriber registers twice, and onStart can run many
        // times, so the check is required.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun bindListeners() {
        super.bindListeners()
        // The save button only validates and submits here; its enabled state is driven by
        // observeTrialResult.
        binding.titleBar.setOnRightTextBtnClickListener {
            saveTrialExperience()
        }

        binding.btnTrialDeleteExperience.run {
            // Each handler in this method disables clicks on its view for 600 ms, so a quick
            // double tap cannot start the action twice.
            setOnClickListener { v ->
                v.isClickable = false
                deleteData()
                v.postDelayed({
                    v.isClickable = true
                }, 600)
            }
        }
        binding.llTrialStartDate.run {
            setOnClickListener { v ->
                v.isClickable = false
                hideDatePicker()
                // The start date uses the month picker and the end date uses the date picker;
                // their results arrive in onMonthPicked and onDatePicked.
                showMonthPicker(binding.llTrialStartDate, 1)
                v.postDelayed({
                    v.isClickable = true
                }, 600)
            }
        }

        binding.llTrialEndDate.run {
            setOnClickListener { v ->
                v.isClickable = false
                hideDatePicker()
                showDatePicker(binding.llTrialEndDate)
                v.postDelayed({
                    v.isClickable = true
                }, 600)
            }
        }

        binding.llTrialPosition.run {
            setOnClickListener { v ->
                v.isClickable = false
                openPositionSelector()
                v.postDelayed({
                    v.isClickable = true
                }, 600)
            }
        }

        binding.llTrialStages.run {
            setOnClickListener { v ->
                v.isClickable = false
                loadStagesOrPick()
                v.postDelayed({
                    v.isClickable = true
                }, 600)
            }
        }
    }

    override fun initContent() {
        super.initContent()
        // A missing or wrongly typed argument falls back to a new bean, which puts the page in add
        // mode.
        trialData = arguments?.getSerializable("fragment_package_value") as? ResumeTrialBean
            ?: ResumeTrialBean()
        formData.id = trialData.id
        formData.identityId = trialData.identityId
        formData.identityName = trialData.identityName ?: ""
        formData.identityRemark = trialData.identityRemark ?: ""
        formData.stagesCode = trialData.stagesCode ?: ""
        formData.stagesName = trialData.stagesName ?: ""
        formData.stagesRemark = trialData.stagesRemark ?: ""

        // An id of 0 means a new entry, so there is nothing to delete and the view fields stay
        // blank.
        if (formData.id == 0) {
            binding.titleBar.setTitle("添加行业相关经历")
            binding.btnTrialDeleteExperience.visibility = View.GONE
        } else {
            binding.titleBar.setTitle("编辑行业相关经历")
            binding.llTrialStartDate.setText(DateFormatUtil.formatDate(trialData.startDate))
            // The end date 2099-12-31 is the stored value for an ongoing entry and is shown as
            // "至今". saveTrialExperience writes this same value back.
            if (DateFormatUtil.formatTime(trialData.endDate, "yyyy-MM-dd") == "2099-12-31") {
                binding.llTrialEndDate.setText("至今")
            } else {
                binding.llTrialEndDate.setText(DateFormatUtil.formatDate(trialData.endDate))
            }
            binding.indicationEdit.setText(trialData.indication)
            binding.llTrialStages.setText(trialData.get_stages())
            binding.llTrialPosition.setText(trialData.get_identity())
            binding.majorDutyEdit.setText(trialData.majorDuty)
            if (!TextUtils.isEmpty(trialData.majorDuty)) {
                // Places the cursor after the existing text.
                binding.majorDutyEdit.setSelection(trialData.majorDuty.length)
            }
            binding.btnTrialDeleteExperience.setVisibility(View.VISIBLE)
        }

        observeTrialResult()
        observeDeleteResult()
        observeStagesResult()
    }

    private fun observeTrialResult() {
        // LOADING disables save to block repeat submissions, and both ERROR and SUCCESS enable it
        // again.
        viewModel.trialResult.observe(this) { result ->
            when (result?.status) {
                LoadDataStatus.LOADING -> setSaveEnabled(false)
                LoadDataStatus.ERROR -> {
                    setSaveEnabled(true)
                    if (!TextUtils.isEmpty(result.msg)) {
                        ToastUtils.showCenterToast(hostContext, result.msg)
                    }
                }

                LoadDataStatus.SUCCESS -> {
                    setSaveEnabled(true)
                    ToastUtils.showCenterToast(hostContext, "保存成功")
                    finishAfterSave()
                }

                else -> {
                }
            }
        }
    }

    private fun observeDeleteResult() {
        viewModel.deleteResult.observe(this) { result ->
            when (result?.status) {
                // The delete button is disabled for the same reason while the request is running.
                LoadDataStatus.LOADING -> binding.btnTrialDeleteExperience.isEnabled = false
                LoadDataStatus.ERROR -> {
                    binding.btnTrialDeleteExperience.isEnabled = true
                    if (result.msg.isNotEmpty()) {
                        ToastUtils.showCenterToast(hostContext, result.msg)
                    }
                }

                LoadDataStatus.SUCCESS -> {
                    binding.btnTrialDeleteExperience.isEnabled = true
                    ToastUtils.showCenterToast(hostContext, "删除成功")
                    finishAfterSave()
                }

                else -> {
                }
            }
        }
    }

    private fun observeStagesResult() {
        viewModel.dictionaries.observe(this) { result ->
            when (result?.status) {
                LoadDataStatus.LOADING -> binding.llTrialStages.isEnabled = false
                LoadDataStatus.ERROR -> {
                    binding.llTrialStages.isEnabled = true
                    if (result.msg.isNotEmpty()) {
                        ToastUtils.showCenterToast(hostContext, result.msg)
                    }
                }

                // On success the stage list is filled and the picker opens straight away, which
                // completes the tap that triggered the load.
                LoadDataStatus.SUCCESS -> {
                    binding.llTrialStages.isEnabled = true
                    val data = result.data
                    if (data != null) {
                        stageList.addAll(data)
                        if (stageList.isNotEmpty()) {
                            showStagePicker()
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Both saveData and deleteData call the base method first, then hand the form or its id to the
     * view model.
     */
    override fun saveData() {
        super.saveData()
        viewModel.saveTrial(formData)
    }

    override fun deleteData() {
        super.deleteData()
        viewModel.deleteTrial(formData.id)
    }

    /**
     * The text stored here is the start date that saveTrialExperience later extends with "-01".
     */
    override fun onMonthPicked(date: Date?, view: View?) {
        binding.llTrialStartDate.setText(DateUtils.getYM(date))
    }

    override fun onDatePicked(year: Int, month: Int, day: Int, view: View?, date: String) {
        super.onDatePicked(year, month, day, view, date)
        binding.llTrialEndDate.setText(date)
    }

    /**
     * Linear search by name that falls back to 0 for null, empty or unmatched input. For example,
     * with stages ["I", "II"] and the text "II" it returns 1.
     */
    private fun findStageIndex(name: String?): Int {
        if (name.isNullOrEmpty()) return 0
        for (i in stageList.indices) {
            if (stageList[i].name == name) {
                return i
            }
        }
        return 0
    }

    /**
     * The requestSource value must equal the tag checked in onBackInfo, or the returned position
     * is dropped.
     */
    private fun openPositionSelector() {
        RouterJumpUtils.openRoute(
            hostContext,
            "yysapp://inner/user/select/position",
            RouteParamsBuilder.create()
                .putInt("childId", formData.identityId)
                .putString("positionName", formData.identityRemark)
                .putString("requestSource", "resume_add_trial_experience")
                .build(),
            ""
        )
    }

    private fun loadStagesOrPick() {
        if (stageList.isEmpty()) {
            viewModel.loadDictionaries()
        } else {
            showStagePicker()
        }
    }

    /**
     * The callback maps the chosen index back into stageList, shows its text and stores its code.
     * stagesName is read from the view text only at save time.
     */
    private fun showStagePicker() {
        if (pickerView == null) {
            pickerView = PickerFactory.create(hostContext) { options1, _, _, _ ->
                val bean = stageList[options1]
                binding.llTrialStages.setText(bean.pickerViewText)
                formData.stagesCode = bean.code
            }
            pickerView?.setPicker(stageList)
        }
        // Preselects the stage matching the current text, or the first one.
        val index = findStageIndex(binding.llTrialStages.getText())
        pickerView?.setSelectOptions(index)
        pickerView?.show(binding.llTrialStages)
    }

    /**
     * Reads every field into formData first, then checks them in order. The first failure shows a
     * toast and stops without saving.
     */
    private fun saveTrialExperience() {
        val startDate = binding.llTrialStartDate.getText()
        val endDate = binding.llTrialEndDate.getText()
        formData.indication = binding.indicationEdit.getText()
        formData.stagesName = binding.llTrialStages.getText()
        val identityName = binding.llTrialPosition.getText()
        formData.majorDuty = binding.majorDutyEdit.text.toString().trim()
        if (TextUtils.isEmpty(startDate)) {
            ToastUtils.showCenterToast(hostContext, "请选择开始时间")
            return
        }
        if (TextUtils.isEmpty(endDate)) {
            ToastUtils.showCenterToast(hostContext, "请选择结束时间")
            return
        }
        // The texts are compared as strings, so the order is correct only when both use the same
        // zero-padded, year-first layout, such as "2021-03" < "2021-11". "至今" skips the check.
        if (endDate != "至今" && endDate < startDate) {
            ToastUtils.showCenterToast(hostContext, "开始时间不能大于结束时间")
            return
        }
        if (TextUtils.isEmpty(formData.indication)) {
            ToastUtils.showCenterToast(hostContext, "请输入适应症")
            return
        }
        if (TextUtils.isEmpty(formData.stagesName)) {
            ToastUtils.showCenterToast(hostContext, "请选择分期")
            return
        }
        if (TextUtils.isEmpty(identityName)) {
            ToastUtils.showCenterToast(hostContext, "请选择职位")
            return
        }
        if (TextUtils.isEmpty(formData.majorDuty)) {
            ToastUtils.showCenterToast(hostContext, "请输入职业内容描述")
            return
        }
        // Extends the text to a full day, for example "2021-03" becomes "2021-03-01", and maps
        // "至今" to the 2099-12-31 value.
        formData.startDate = "$startDate-01"
        formData.endDate = if (endDate == "至今") "2099-12-31" else "$endDate-01"
        saveData()
    }

    /**
     * A null bean is ignored. Otherwise its id, name and extra input replace the identity fields
     * that are sent on save.
     */
    private  fun applyPositionBean(bean: PositionBean?) {
        if (bean != null) {
            binding.llTrialPosition.setText(bean.positionNameStr)
            formData.identityId = bean.id
            formData.identityName = bean.name
            formData.identityRemark = bean.extraInput
        }
    }

}
