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
import dateutil.PickerFactory
import java.io.Serializable
import java.util.Date
import viewmodel.ResumeSkillViewModel

class SkillCertFragment : BaseBindingFragment<ResumeSkillCertificateBinding>(), CertInfo {
    private val viewModel: ResumeSkillViewModel by viewModels()

    private lateinit var data: ResumeSkillBean
    private var certId: Int = 0
    private var receiveDate: String = ""
    private var certName: String = ""
    private var datePicker: f6.c_2? = null

    private fun observeSaveResult() {
        viewModel.skillResult.observe(this) {
            // A null status falls through to the empty else branch and changes nothing.
            when (it?.status) {
                LoadDataStatus.LOADING -> setSaveButtonEnabled(false)
                LoadDataStatus.ERROR -> {
                    setSaveButtonEnabled(true)
                    if (!TextUtils.isEmpty(it.msg)) {
                        ToastUtils.showCenterToast(hostContext(), it.msg)
                    }
                }

                // The save button is re-enabled before the page closes, so a failed close does not
                // leave it stuck disabled.
                LoadDataStatus.SUCCESS -> {
                    setSaveButtonEnabled(true)
                    ToastUtils.showCenterToast(hostContext(), "保存成功")
                    closePage()
                }

                else -> {}
            }
        }
    }

    private fun observeDeleteResult() {
        viewModel.deleteResult.observe(this) {
            when (it?.status) {
                LoadDataStatus.LOADING -> requireBinding().btnSkillDelete.isEnabled = false

                LoadDataStatus.ERROR -> {
                    requireBinding().btnSkillDelete.isEnabled = true
                    if (!TextUtils.isEmpty(it.msg)) {
                        ToastUtils.showCenterToast(hostContext(), it.msg)
                    }
                }

                LoadDataStatus.SUCCESS -> {
                    requireBinding().btnSkillDelete.isEnabled = true
                    ToastUtils.showCenterToast(hostContext(), "删除成功")
                    closePage()
                }

                else -> {}
            }
        }
    }

    private fun setSaveButtonEnabled(enable: Boolean = true) {
        requireBinding().titleWidget.setRightTextBtnEnabled(enable)
    }

    private fun showDatePicker() {
        // The picker is built once and then reused. Each opening starts at the date currently
        // shown.
        if (datePicker == null) {
            datePicker = PickerFactory.create(
                requireContext(),
                this::onDatePicked,
                1
            )
        }

        val date = DateFormatUtil.parse(requireBinding().llSkillGetDate.text)
        datePicker?.C(date)
        datePicker?.w(requireBinding().llSkillGetDate)
    }

    private fun onDatePicked(date: Date, clickView: View) {
        requireBinding().llSkillGetDate.text = DateFormatUtil.format(date)
    }

    private fun saveCertificate() {
        val dateText = requireBinding().llSkillGetDate.text
        val nameText = requireBinding().nameWidget.text

        // The date is checked before the name, so only the first missing field is reported.
        if (TextUtils.isEmpty(dateText)) {
            ToastUtils.showCenterToast(hostContext(), "请选择获取日期")
            return
        }
        if (TextUtils.isEmpty(nameText)) {
            ToastUtils.showCenterToast(hostContext(), "请输入相关证书")
            return
        }

        // The picked value is year-month only; append the first day
        receiveDate = "$dateText-01"
        certName = nameText

        // submit() reads receiveDate and certName from fields, so both must be assigned before
        // this call.
        submit()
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

        requireBinding().titleWidget.setOnRightTextBtnClickListener { saveCertificate() }
        // Both listeners ignore repeat taps for 600 ms.
        requireBinding().btnSkillDelete.setOnClickListener(DeleteClickListener(requireBinding().btnSkillDelete, 600L))
        requireBinding().llSkillGetDate.setOnClickListener(DateClickListener(requireBinding().llSkillGetDate, 600L))
    }


    override fun initContent() {
        super.initContent()

        (arguments?.getSerializable("fragment_package_value") as? ResumeSkillBean)?.let {
            data = it
            certId = data.id
            // An id of 0 means a new certificate, which cannot be deleted yet. Any other id shows
            // the stored values for editing.
            if (certId == 0) {
                requireBinding().titleWidget.setTitle("添加技能证书")
                requireBinding().btnSkillDelete.visibility = View.GONE
            } else {
                requireBinding().titleWidget.setTitle("编辑技能证书")
                // The stored timestamp is shown as year-month, the same form the picker writes.
                requireBinding().llSkillGetDate.text = DateUtils.stampToYM(data.receiveDate)
                requireBinding().nameWidget.text = data.name
                requireBinding().btnSkillDelete.visibility = View.VISIBLE
            }
        } ?: run {
            data = ResumeSkillBean()
            certId = data.id
            requireBinding().titleWidget.setTitle("添加技能证书")
            requireBinding().btnSkillDelete.visibility = View.GONE
        }

        // Observers are registered only after the arguments have set certId and the page mode.
        observeSaveResult()
        observeDeleteResult()
    }

    override fun submit() {
        super.submit()
        viewModel.saveSkill(receiveDate, certName, getCertId())
    }

    override fun delete() {
        super.delete()
        viewModel.deleteSkill(certId)
    }


    companion object Factory {
        /**
         * pojo may be null or any Serializable. initContent treats both cases as adding a new
         * certificate.
         */
        fun newInstance(pojo: Serializable?): SkillCertFragment {
            val args = Bundle()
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
            // A second tap before the delay ends is ignored. Clicking is restored after the delay
            // whether or not the delete succeeds. isEnabled is handled separately by the delete
            // observer.
            target.isClickable = false
            delete()
            val reenableTask = DeleteClickReenableTask(target)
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
