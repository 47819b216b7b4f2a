package resume.edu

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.resume.binding.ResumeEducationEditBinding
import com.zensavik.dia.common.bean.DictBean
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.resume.ResumeEduBean
import com.zensavik.dia.common.utils.DateUtils
import com.zensavik.dia.common.utils.ToastUtils
import com.bigkoo.pickerview.view.OptionsPickerView
import java.io.Serializable
import java.util.Date
import dateutil.DateFormatUtil
import util.PickerFactory
import resume.ResumeEduForm
import viewmodel.ResumeEduViewModel

class EducationFragment :
        BaseBindingFragment<ResumeEducationEditBinding>() {

    /**
     * Record being edited, filled in initContent from the fragment arguments or a fresh bean when
     * none of the right type was passed; its id decides between add and edit mode.
     */
    private lateinit var eduBean: ResumeEduBean
    /**
     * Created on the first showPicker call and reused afterwards, so the option list is bound to
     * it only once.
     */
    private var picker: OptionsPickerView<DictBean>? = null
    /**
     * Form state sent by saveData; text fields are copied from the widgets in saveEducation, while
     * graduateCode changes only on load or when a picker option is chosen.
     */
    private val formData = ResumeEduForm()
    private val viewModel by viewModels<ResumeEduViewModel>()
    /**
     * Education options from the dictionary load; empty means they still have to be requested.
     */
    private val educationalBackgrounds = ArrayList<DictBean>()

    companion object {
        // The argument key must match the one read in initContent; a null or non-ResumeEduBean
        // value opens the screen in add mode.
        fun newInstance(serializable: Serializable?): EducationFragment {
            val args = Bundle()
            args.putSerializable(
                "fragment_package_value",
                serializable
            )
            val fragment = EducationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ResumeEducationEditBinding {
        return ResumeEducationEditBinding.inflate(inflater, container, false)
    }

    override fun getMode(): Int {
        // Returns the record id, which is 0 when adding a new entry.
        return formData.id
    }

    override fun getPageTitle(): String {
        return "教育培训经历"
    }

    override fun bindListeners() {
        super.bindListeners()
        binding.titleWidget.setOnRightTextBtnClickListener {
            saveEducation()
        }
        // Each tap handler turns off clickability and restores it 600 ms later, so a quick double
        // tap cannot start the action twice.
        binding.deleteButton.setOnClickListener {
            binding.deleteButton.isClickable = false
            deleteData()
            binding.deleteButton.postDelayed({ binding.deleteButton.isClickable = true }, 600)
        }
        binding.startDateWidget.setOnClickListener {
            binding.startDateWidget.isClickable = false
            showMonthPicker(binding.startDateWidget, 1)
            binding.startDateWidget.postDelayed(
                { binding.startDateWidget.isClickable = true },
                600
            )
        }
        binding.endDateWidget.setOnClickListener {
            binding.endDateWidget.isClickable = false
            showDatePicker(binding.endDateWidget)
            binding.endDateWidget.postDelayed({ binding.endDateWidget.isClickable = true }, 600)
        }
        binding.educationWidget.setOnClickListener {
            binding.educationWidget.isClickable = false
            loadEducationsOrShow()
            binding.educationWidget.postDelayed({ binding.educationWidget.isClickable = true }, 600)
        }
    }

    override fun initContent() {
        super.initContent()
        // A missing argument or one of another type falls back to an empty bean, giving id 0 and
        // add mode.
        eduBean = arguments?.getSerializable("fragment_package_value") as? ResumeEduBean
            ?: ResumeEduBean()
        formData.id = eduBean.id
        formData.graduateName = eduBean.graduateName ?: ""
        // Kept from the stored record so an unchanged education still saves with its code.
        formData.graduateCode = eduBean.graduateCode ?: ""
        if (formData.id == 0) {
            binding.titleWidget.setTitle("添加教育培训经历")
            binding.deleteButton.visibility = View.GONE
        } else {
            binding.titleWidget.setTitle("编辑教育培训经历")
            binding.startDateWidget.setText(DateFormatUtil.formatDate(eduBean.startDate))
            // The end date is formatted as a full date only to test for the 2099-12-31 value that
            // saveEducation writes for an ongoing entry; that value is shown as the "至今" label
            // instead.
            val endDate = DateFormatUtil.formatTime(eduBean.endDate, "yyyy-MM-dd")
            if (endDate == "2099-12-31") {
                binding.endDateWidget.setText("至今")
            } else {
                binding.endDateWidget.setText(DateFormatUtil.formatDate(eduBean.endDate))
            }
            binding.schoolWidget.setText(eduBean.school)
            binding.educationWidget.setText(eduBean.graduateNameStr)
            binding.majorWidget.setText(eduBean.undergraduate)
            binding.deleteButton.visibility = View.VISIBLE
        }

        // Observers are registered here, after the form is filled, and every later state change
        // reaches the widgets through them.
        observeSaveResult()
        observeDeleteResult()
        observeDictResult()
    }

    override fun saveData() {
        super.saveData()
        viewModel.saveEdu(formData)
    }

    override fun deleteData() {
        super.deleteData()
        viewModel.deleteEdu(formData.id)
    }

    override fun onDatePicked(year: Int, month: Int, day: Int, view: View?, date: String) {
        super.onDatePicked(year, month, day, view, date)
        binding.endDateWidget.setText(date)
    }

    override fun onMonthPicked(date: Date?, view: View?) {
        binding.startDateWidget.setText(DateUtils.getYM(date))
    }

    private fun saveEducation() {
        // Start and end are read as the text shown in the widgets, not as date objects, so checks
        // and stored values depend on that text layout.
        val startText = binding.startDateWidget.getText()
        val endText = binding.endDateWidget.getText()
        formData.school = binding.schoolWidget.getText()
        formData.graduateName = binding.educationWidget.getText()
        formData.major = binding.majorWidget.getText()

        // Checks stop at the first failure and show one toast, in the order start, end, school,
        // education, major.
        if (TextUtils.isEmpty(startText)) {
            ToastUtils.showCenterToast(hostContext, "请选择开始时间")
            return
        }
        if (TextUtils.isEmpty(endText)) {
            ToastUtils.showCenterToast(hostContext, "请选择结束时间")
            return
        }
        if (endText != "至今") {
            // Lexicographic string comparison, so order is correct only when both texts share a
            // zero-padded year-month layout: "2021-03" compared with "2020-09" is positive and
            // passes, while the reverse is negative and is rejected. The "至今" label skips the
            // check.
            if (endText.compareTo(startText) < 0) {
                ToastUtils.showCenterToast(hostContext, "开始时间不能大于结束时间")
                return
            }
        }
        if (TextUtils.isEmpty(formData.school)) {
            ToastUtils.showCenterToast(hostContext, "请输入毕业学校")
            return
        }
        if (TextUtils.isEmpty(formData.graduateName)) {
            ToastUtils.showCenterToast(hostContext, "请选择学历")
            return
        }
        if (TextUtils.isEmpty(formData.major)) {
            ToastUtils.showCenterToast(hostContext, "请输入专业")
            return
        }
        // Appends a day to the year-month text, so "2020-09" is stored as "2020-09-01"; "至今" is
        // stored as 2099-12-31, which initContent maps back to the label.
        formData.startDate = startText + "-01"
        formData.endDate = if (endText == "至今") "2099-12-31"
        else (endText + "-01")
        saveData()
    }

    private fun observeSaveResult() {
        viewModel.eduResult.observe(this) { dataResult: LoadDataResult<ResumeEduBean>? ->
            if (dataResult != null) {
                when (dataResult.status) {
                    // While saving, the title's right button stays disabled, so no second save can
                    // be started; both end states enable it again.
                    LoadDataStatus.LOADING -> updateSaveButton(false)
                    LoadDataStatus.ERROR -> {
                        updateSaveButton()
                        if (!TextUtils.isEmpty(dataResult.msg)) {
                            ToastUtils.showCenterToast(hostContext, dataResult.msg)
                        }
                    }
                    LoadDataStatus.SUCCESS -> {
                        updateSaveButton()
                        ToastUtils.showCenterToast(hostContext, "保存成功")
                        finishAfterSave()
                    }
                }
            }
        }
    }

    private fun observeDeleteResult() {
        // Delete requests are reflected through saveResult: the delete button is disabled while
        // loading and enabled again on error or success.
        viewModel.saveResult.observe(this) { dataResult: LoadDataResult<Any>? ->
            dataResult?.run {
                when (status) {
                    LoadDataStatus.LOADING -> {
                        binding.deleteButton.isEnabled = false
                    }
                    LoadDataStatus.ERROR -> {
                        binding.deleteButton.isEnabled = true
                        if (msg.isNotEmpty())
                            ToastUtils.showCenterToast(hostContext, dataResult.msg)
                    }
                    LoadDataStatus.SUCCESS -> {
                        binding.deleteButton.isEnabled = true
                        ToastUtils.showCenterToast(hostContext, "删除成功")
                        finishAfterSave()
                    }

                }
            }
        }
    }

    private fun observeDictResult() {
        viewModel.dictionaries.observe(this) { dataResult: LoadDataResult<List<DictBean>>? ->
            if (dataResult != null) {
                when (dataResult.status) {
                    LoadDataStatus.LOADING -> {
                        binding.educationWidget.isEnabled = false
                    }
                    LoadDataStatus.ERROR -> {
                        binding.educationWidget.isEnabled = true
                        if (dataResult.msg.isNotEmpty())
                            ToastUtils.showCenterToast(hostContext, dataResult.msg)
                    }
                    LoadDataStatus.SUCCESS -> {
                        binding.educationWidget.isEnabled = true
                        val data = dataResult.data
                        if (data != null) {
                            // Appends rather than replaces; loadEducationsOrShow asks for data
                            // only while the list is empty, so in the normal flow it is filled
                            // once. The picker opens only when entries arrived.
                            educationalBackgrounds.addAll(data)
                            if (educationalBackgrounds.isNotEmpty()) showPicker()
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the shown education text to its list position for the picker's initial selection. Empty
     * text or a name with no match gives 0, so the first entry is preselected.
     */
    private fun indexOfEducation(title: String?): Int {
        if (title == null || title.isEmpty()) return 0
        educationalBackgrounds.forEachIndexed { index, bean ->
            if (bean.name == title) return index
        }
        return 0
    }

    /**
     * 数据处理
     */
    private fun loadEducationsOrShow() {
        // The first tap triggers a load, and observeDictResult opens the picker when it succeeds;
        // later taps open it at once from the cached list.
        if (educationalBackgrounds.isEmpty()) {
            viewModel.loadDictionaries()
        } else {
            showPicker()
        }
    }

    /**
     * 界面处理
     */

    private fun updateSaveButton(enabled: Boolean = true) {
        // Enabled by default, so calls without an argument unlock the save button.
        binding.titleWidget.setRightTextBtnEnabled(enabled)
    }

    private fun showPicker() {
        if (null == picker) {
            picker = PickerFactory.create(hostContext) { options1, options2, options3, view ->
                onPickerSelected(options1, options2, options3, view)
            }
            picker?.setPicker(educationalBackgrounds)
        }
        // Selection is refreshed on every show so the picker starts at the education currently
        // displayed.
        picker?.setSelectOptions(indexOfEducation(binding.educationWidget.getText()))
        picker?.show(binding.educationWidget)
    }

    private fun onPickerSelected(options1: Int, options2: Int, options3: Int, v: View?) {
        // The list is single-level, so only options1 is used as an index into
        // educationalBackgrounds; options2 and options3 are ignored.
        val selected = educationalBackgrounds[options1]
        binding.educationWidget.setText(selected.getPickerViewText())
        // The code is stored here, but graduateName is only copied from the widget text when
        // saving.
        formData.graduateCode = selected.code
    }

}
