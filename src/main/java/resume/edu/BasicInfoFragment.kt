package resume.edu

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.resume.binding.ResumeBasicInfoEditBinding
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.resume.ResumeBasicInfoBean
import com.zensavik.dia.common.bean.site.CitiesBean
import com.zensavik.dia.common.bean.site.ProvinceListBean
import com.zensavik.dia.common.utils.ToastUtils
import util.PickerFactory
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import viewmodel.ResumeBasicInfoViewModel

/**
 * 编辑简历基本信息: name, sex, birthday and region.
 */
class BasicInfoFragment : BaseBindingFragment<ResumeBasicInfoEditBinding>() {

    private val viewModel by viewModels<ResumeBasicInfoViewModel>()
    private lateinit var basicInfo: ResumeBasicInfoBean
    private val sexes = listOf("男", "女")
    private var sex = 0
    private var provinceId = 0
    private var cityId = 0
    private val provinces = ArrayList<ProvinceListBean>()

    companion object {
        fun newInstance(serializable: Serializable?): BasicInfoFragment {
            val args = Bundle()
            args.putSerializable("fragment_package_value", serializable)
            val fragment = BasicInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ResumeBasicInfoEditBinding {
        return ResumeBasicInfoEditBinding.inflate(inflater, container, false)
    }

    override fun getMode(): Int = basicInfo.id

    override fun getPageTitle(): String = "基本信息"

    override fun initContent() {
        super.initContent()
        basicInfo = arguments?.getSerializable("fragment_package_value") as? ResumeBasicInfoBean ?: ResumeBasicInfoBean()
        binding.titleWidget.setTitle("编辑基本信息")
        sex = basicInfo.sex
        provinceId = basicInfo.province
        cityId = basicInfo.city
        binding.nickNameWidget.setText(basicInfo.name)
        if (sex in 1..2) binding.sexWidget.setText(sexes[sex - 1])
        if (basicInfo.birthday != 0L) binding.birthdayWidget.setText(formatDay(Date(basicInfo.birthday)))
        if (provinceId != 0) binding.regionWidget.setText("${basicInfo.provinceName ?: ""} ${basicInfo.cityName ?: ""}".trim())

        viewModel.basicInfoResult.observe(this) {
            when (it?.status) {
                LoadDataStatus.LOADING -> binding.titleWidget.setRightTextBtnEnabled(false)
                LoadDataStatus.ERROR -> {
                    binding.titleWidget.setRightTextBtnEnabled(true)
                    if (!TextUtils.isEmpty(it.msg)) ToastUtils.showCenterToast(hostContext, it.msg)
                }
                LoadDataStatus.SUCCESS -> {
                    binding.titleWidget.setRightTextBtnEnabled(true)
                    ToastUtils.showCenterToast(hostContext, "保存成功")
                    finishAfterSave()
                }
                else -> {}
            }
        }
        viewModel.provinces.observe(this) {
            if (it?.status == LoadDataStatus.SUCCESS && it.data != null) {
                provinces.clear()
                provinces.addAll(it.data)
                if (provinces.isNotEmpty()) showProvincePicker()
            } else if (it?.status == LoadDataStatus.ERROR && !TextUtils.isEmpty(it.msg)) {
                ToastUtils.showCenterToast(hostContext, it.msg)
            }
        }
    }

    override fun bindListeners() {
        super.bindListeners()
        binding.titleWidget.setOnRightTextBtnClickListener { saveData() }
        binding.sexWidget.setOnClickListener {
            val picker: OptionsPickerView<String> = PickerFactory.create(hostContext) { options1, _, _, _ ->
                sex = options1 + 1
                binding.sexWidget.setText(sexes[options1])
            }
            picker.setPicker(sexes)
            picker.show(binding.sexWidget)
        }
        binding.birthdayWidget.setOnClickListener {
            TimePickerBuilder(hostContext) { date, _ -> binding.birthdayWidget.setText(formatDay(date)) }
                .build().show(binding.birthdayWidget)
        }
        binding.regionWidget.setOnClickListener {
            if (provinces.isEmpty()) viewModel.loadProvinces() else showProvincePicker()
        }
    }

    override fun saveData() {
        super.saveData()
        val name = binding.nickNameWidget.getText()
        val birthday = binding.birthdayWidget.getText()
        when {
            TextUtils.isEmpty(name) -> ToastUtils.showCenterToast(hostContext, "请输入姓名")
            sex == 0 -> ToastUtils.showCenterToast(hostContext, "请选择性别")
            TextUtils.isEmpty(birthday) -> ToastUtils.showCenterToast(hostContext, "请选择出生日期")
            provinceId == 0 -> ToastUtils.showCenterToast(hostContext, "请选择所在地区")
            else -> viewModel.saveBasicInfo(name, sex, birthday, provinceId, cityId, basicInfo.id)
        }
    }

    private fun showProvincePicker() {
        val picker: OptionsPickerView<String> = PickerFactory.create(hostContext) { options1, _, _, _ ->
            val province = provinces[options1]
            val cities: List<CitiesBean> = province.cities ?: emptyList()
            if (cities.isEmpty()) {
                provinceId = province.id
                cityId = 0
                binding.regionWidget.setText(province.name)
            } else {
                showCityPicker(province, cities)
            }
        }
        picker.setPicker(provinces.map { it.name })
        picker.show(binding.regionWidget)
    }

    private fun showCityPicker(province: ProvinceListBean, cities: List<CitiesBean>) {
        val picker: OptionsPickerView<String> = PickerFactory.create(hostContext) { options1, _, _, _ ->
            provinceId = province.id
            cityId = cities[options1].id
            binding.regionWidget.setText("${province.name} ${cities[options1].cityName}")
        }
        picker.setPicker(cities.map { it.cityName })
        picker.show(binding.regionWidget)
    }

    private fun formatDay(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
}
