/*
 * Lets the user add, edit or delete one skill certificate made of a year-month date and a name.
 * initContent reads a ResumeSkillBean from the fragment arguments, or starts a blank one, and
 * picks add or edit mode from its id. It then registers observers on the view model's save and
 * delete results. The title bar's right button checks both fields and copies them into fields that
 * saveData sends to the view model, while the delete button calls deleteData. Each result turns
 * its button off while loading, toasts on error or success, and closes the screen on success.
 */
package resume.edu

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.resume.binding.ResumeSkillCertificateBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.resume.ResumeSkillBean
import com.zensavik.dia.common.utils.DateUtils
import com.zensavik.dia.common.utils.ToastUtils
import dateutil.DateFormatUtil
import util.PickerFactory
import java.io.Serializable
import java.util.Date
import viewmodel.ResumeSkillViewModel

class SkillCertFragment : BaseBindingFragment<ResumeSkillCertificateBinding>(), CertInfo {
    private val viewModel: ResumeSkillViewModel by viewModels()

    private lateinit var data: ResumeSkillBean
    /**
     * Zero means a new certificate: the delete button is hidden and 0 is what saveData passes as
     * the id.
     */
    private var certId: Int = 0
    /**
     * Set only by saveCertificate from the widget's year-month text plus day 01, e.g. 2021-05
     * becomes 2021-05-01.
     */
    private var receiveDate: String = ""
    private var certName: String = ""
    /**
     * Created on the first date click and reused afterwards, so repeated clicks don't build new
     * pickers.
     */
    private var datePicker: com.bigkoo.pickerview.view.TimePickerView? = null

    private fun observeSaveResult() {
        viewModel.skillResult.observe(this) {
            // A null value or any status not listed falls to the empty branch and changes nothing.
            when (it?.status) {
                LoadDataStatus.LOADING -> setSaveButtonEnabled(false)
                LoadDataStatus.ERROR -> {
                    setSaveButtonEnabled(true)
                    if (!TextUtils.isEmpty(it.msg)) {
                        ToastUtils.showCenterToast(hostContext, it.msg)
                    }
                }

                LoadDataStatus.SUCCESS -> {
                    setSaveButtonEnabled(true)
                    ToastUtils.showCenterToast(hostContext, "保存成功")
                    finishAfterSave()
                }

                else -> {}
            }
        }
    }

    private fun observeDeleteResult() {
        viewModel.deleteResult.observe(this) {
            when (it?.status) {
                // Delete toggles the delete button itself, independent of the save button in the
                // title bar.
                LoadDataStatus.LOADING -> binding.deleteButton.isEnabled = false

                LoadDataStatus.ERROR -> {
                    binding.deleteButton.isEnabled = true
                    if (!TextUtils.isEmpty(it.msg)) {
                        ToastUtils.showCenterToast(hostContext, it.msg)
                    }
                }

                LoadDataStatus.SUCCESS -> {
                    binding.deleteButton.isEnabled = true
                    ToastUtils.showCenterToast(hostContext, "删除成功")
                    finishAfterSave()
                }

                else -> {}
            }
        }
    }

    private fun setSaveButtonEnabled(enable: Boolean = true) {
        // The title bar's right text button is the one that triggers saveCertificate.
        binding.titleWidget.setRightTextBtnEnabled(enable)
    }

    private fun showDatePicker() {
        if (datePicker == null) {
            datePicker = PickerFactory.create(
                requireContext(),
                this::onDatePicked,
                1
            )
        }

        // Opens the picker on the date already shown, so editing starts from the stored
        // year-month.
        val date = DateFormatUtil.parse(binding.getDateWidget.getText())
        datePicker?.setDate(date)
        datePicker?.show(binding.getDateWidget)
    }

    private fun onDatePicked(date: Date, clickView: View) {
        binding.getDateWidget.setText(DateFormatUtil.format(date))
    }

    private fun saveCertificate() {
        val dateText = binding.getDateWidget.getText()
        val nameText = binding.nameWidget.getText()

        // The date is checked before the name, so with both empty only the date prompt appears.
        if (TextUtils.isEmpty(dateText)) {
            ToastUtils.showCenterToast(hostContext, "请选择获取日期")
            return
        }
        if (TextUtils.isEmpty(nameText)) {
            ToastUtils.showCenterToast(hostContext, "请输入相关证书")
            return
        }

        // The picked value is year-month only; append the first day
        receiveDate = "$dateText-01"
        certName = nameText

        // The fields must be set first because saveData reads them instead of taking parameters.
        saveData()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ResumeSkillCertificateBinding {
        return ResumeSkillCertificateBinding.inflate(inflater, container, false)
    }

    override fun getCertId(): Int {
        return certId
    }

    override fun getTitle(): String {
        return "技能证书"
    }

    override fun bindListeners() {
        super.bindListeners()

        binding.titleWidget.setOnRightTextBtnClickListener { saveCertificate() }
        // Both listeners make their view unclickable for 600 ms after a click, so a quick double
        // tap acts once.
        binding.deleteButton.setOnClickListener(DeleteClickListener(binding.deleteButton, 600L))
        binding.getDateWidget.setOnClickListener(DateClickListener(binding.getDateWidget, 600L))
    }


    override fun initContent() {
        super.initContent()

        (arguments?.getSerializable("fragment_package_value") as? ResumeSkillBean)?.let {
            data = it
            certId = data.id
            // Id 0 means add mode; any other id means edit mode with the fields filled from the
            // bean.
            if (certId == 0) {
                binding.titleWidget.setTitle("添加技能证书")
                binding.deleteButton.visibility = View.GONE
            } else {
                binding.titleWidget.setTitle("编辑技能证书")
                // The stored date is turned into year-month text, the same form the picker writes
                // back.
                binding.getDateWidget.setText(DateUtils.stampToYM(data.receiveDate))
                binding.nameWidget.setText(data.name)
                binding.deleteButton.visibility = View.VISIBLE
            }
        } ?: run {
            data = ResumeSkillBean()
            certId = data.id
            binding.titleWidget.setTitle("添加技能证书")
            binding.deleteButton.visibility = View.GONE
        }

        observeSaveResult()
        observeDeleteResult()
    }

    override fun saveData() {
        super.saveData()
        // Sends the values last copied by saveCertificate; a certId of 0 goes through unchanged
        // for a new entry.
        viewModel.saveSkill(receiveDate, certName, getCertId())
    }

    override fun deleteData() {
        super.deleteData()
        // Uses the id read in initContent; the button that leads here is hidden when that id is 0.
        viewModel.deleteSkill(certId)
    }


    companion object Factory {
        fun newInstance(pojo: Serializable?): SkillCertFragment {
            val args = Bundle()
            // Stored under the key initContent reads; a null pojo makes the fragment open in add
            // mode.
            args.putSerializable("fragment_package_value", pojo)
            val skillFragment = SkillCertFragment()
            skillFragment.arguments = args
            return skillFragment
        }
    }


    // Disables the view for the given delay to ignore repeated clicks
    inner class DeleteClickListener(private val target: View, private val reenableThreshold: Long) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Only clickability is cleared, leaving isEnabled to the delete result observer.
            target.isClickable = false
            deleteData()
            val reenableTask = DeleteClickReenableTask(target)
            // Clickability comes back after reenableThreshold milliseconds, 600 as passed from
            // bindListeners.
            target.postDelayed(reenableTask, reenableThreshold)
        }

        inner class DeleteClickReenableTask(private val target: View) : Runnable {
            override fun run() {
                target.isClickable = true
            }
        }
    }

    // Disables the view for the given delay to ignore repeated clicks
    inner class DateClickListener(private val target: View, private val reenableThreshold: Long) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Ignores further taps on the date widget while the picker opens, until the delayed
            // task runs.
            target.isClickable = false
            showDatePicker()
            val reenableTask = DateClickReenableTask(target)
            target.postDelayed(reenableTask, reenableThreshold)
        }

        inner class DateClickReenableTask(private val target: View) : Runnable {
            override fun run() {
                target.isClickable = true
            }
        }
    }
}
