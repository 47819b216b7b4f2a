/*
 * Drives the first step of a personal identification form. It loads the step data through an
 * activity-scoped view model, then fills the profession field, the entry year and a two-column
 * speciality grid. The submit button is enabled only when the required inputs are present. A
 * profession chosen on a separate route page comes back as an EventBus event and is written into
 * the same IdentifyInfoRequest that the loaded data seeded. Submitting adds the year and
 * speciality ids to that request and sends it; on success the second step opens with the request
 * and this step's data is reloaded.
 */
package app.identification

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import analytics.IdentificationStatistics
import authentication.FragmentPersonalAuthenticationFirstStepBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.authentication.PersonalAuthenticationFirstStepBean
import com.zensavik.dia.common.bean.authentication.PersonalAuthenticationModel
import com.zensavik.dia.common.bean.authentication.PositionBean
import com.zensavik.dia.common.bean.authentication.SpecialityListBean
import com.zensavik.dia.common.config.MessageEvent
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.personalauthentication.activity.PersonalAuthenticationSecondStepActivity
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.lornerel.platform.yysrouter.RouterBean
import app.res4.EdgeSpacingDecoration
import app.ui.listener.DebouncedClickListener
import bean.IdentifyInfoRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import route.RouteParamsBuilder
import util.PickerFactory
import com.bigkoo.pickerview.view.OptionsPickerView
import ui.recycler.DisplayUtils
import app.router3.RouterJumpUtils
import speciality.SpecialityAdapter
import viewmodel.PersonalAuthViewModel

class PersonalAuthenticationFragment : BaseFragment<FragmentPersonalAuthenticationFirstStepBinding>() {
    private var personalAuthenticationModel: PersonalAuthenticationModel? = null
    private lateinit var adapter: SpecialityAdapter
    private lateinit var identificationRelevantStatistics: IdentificationStatistics
    /**
     * Created on the first tap of the year field, so its options reflect startYear and endYear as
     * they stood at that moment.
     */
    private var yearsPicker: OptionsPickerView<String>? = null

    /**
     * Year labels such as "2020年", newest first; the picker's selected index points into this
     * list.
     */
    private val yearsList = ArrayList<String>()
    /**
     * Last loaded step data, read by the resolve helpers; null until the first successful load.
     */
    private var firstStepBean: PersonalAuthenticationFirstStepBean? = null
    /**
     * Fallback bounds, used until applyFirstStep replaces them with the loaded values.
     */
    private var startYear = 1995
    /**
     * Holds the currently chosen year, which submitIdentification sends for type 1.
     */
    private var entryYear = 2016 // 入行时间
    private var endYear = 2020
    private val specialityList = ArrayList<SpecialityListBean>()

    private val viewModel: PersonalAuthViewModel by activityViewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPersonalAuthenticationFirstStepBinding {
        return FragmentPersonalAuthenticationFirstStepBinding.inflate(inflater, container, false)
    }

    /**
     * Single request instance edited by applyFirstStep, applyPosition and submitIdentification,
     * and read by the position route and the second-step launch.
     */
    private val identificationInfo = IdentifyInfoRequest()

    override fun initData() {
        super.initData()
        personalAuthenticationModel = PersonalAuthenticationModel()
    }

    /**
     * The "identification" tag matches the requestSource sent by openPositionSelectPage; a payload
     * that is not a PositionBean is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackInfo(messageEvent: MessageEvent<Any?>?) {
        if (messageEvent != null && messageEvent.tag == "identification") {
            val data = messageEvent.data
            if (data is PositionBean) applyPosition(data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only here keeps events arriving while the fragment is stopped, so a
        // position picked on another page is applied on return.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // The guard is needed because onStart runs again after every stop, and EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun setListener() {
        binding.tvPersonalAuthenticationJob.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 防止快速连点
                v.isClickable = false
                openPositionSelectPage()
                // Clickability returns 600 ms later through the view's message queue, so taps in
                // that window are dropped.
                v.postDelayed({ v.isClickable = true }, 600)
            }
        })
        binding.tvPersonalAuthenticationYear.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View) {
                identificationRelevantStatistics.reportYearClick()
                showYearOptions()
            }
        })
        binding.btnPersonalAuthentication.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 防止快速连点
                v.isClickable = false
                submitIdentification()
                v.postDelayed({ v.isClickable = true }, 600)
            }
        })
    }

    override fun setViewData() {
        super.setViewData()
        identificationRelevantStatistics = IdentificationStatistics(mContext)
        binding.rvPersonalAuthentication.layoutManager = GridLayoutManager(mContext, 2)
        adapter = SpecialityAdapter(mContext, specialityList)
        // 设置 rv 布局
        binding.rvPersonalAuthentication.addItemDecoration(
            EdgeSpacingDecoration(
                left = DisplayUtils.dpToPx(5f), right = DisplayUtils.dpToPx(5f), bottom = DisplayUtils.dpToPx(19f)
            )
        )
        binding.rvPersonalAuthentication.adapter = adapter
        // Toggling a speciality can complete or break the form, so the button state is recomputed
        // on every click.
        adapter.setClickListener { _: Int, _: String ->
            updateSubmitEnabled()
        }
        // Both run after the adapter is assigned because applyFirstStep and fillSpecialities use
        // it.
        loadFirstStep()
        observeSubmit()
    }

    private fun loadFirstStep() {
        // This observer is tied to the fragment view's lifecycle, while the submit observer is tied
        // to the fragment's.
        viewModel.firstStep.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    LoadDataStatus.SUCCESS -> applyFirstStep(it.data)
                    // An error with an empty message shows nothing, and LOADING is ignored here.
                    LoadDataStatus.ERROR -> if (it.msg.isNotEmpty()) ToastUtils.showCenterToast(mContext, it.msg)
                    else -> Unit
                }
            }
        }
        viewModel.loadFirstStep()
    }

    private fun observeSubmit() {
        viewModel.firstSubmitResult.observe(this) {
            if (it != null) {
                when (it.status) {
                    // Disabling during LOADING stops a second request while one is in flight;
                    // ERROR and SUCCESS both re-enable the button.
                    LoadDataStatus.LOADING -> binding.btnPersonalAuthentication.isEnabled = false
                    LoadDataStatus.ERROR -> {
                        binding.btnPersonalAuthentication.isEnabled = true
                        if (it.msg.isNotEmpty()) ToastUtils.showCenterToast(mContext, it.msg)
                    }
                    LoadDataStatus.SUCCESS -> {
                        binding.btnPersonalAuthentication.isEnabled = true
                        // Forwards the RouterBean stored by newInstance; reloadPage then fetches
                        // fresh data, which runs applyFirstStep again through the loadFirstStep
                        // observer.
                        PersonalAuthenticationSecondStepActivity.start(requireContext(), identificationInfo, arguments?.getSerializable("RouterBean"))
                        reloadPage()
                    }

                    else -> Unit
                }
            }
        }
    }

    companion object {
        fun newInstance(mRouterBean: RouterBean?): PersonalAuthenticationFragment {
            val bundle = Bundle()
            // The key must match the one read back in observeSubmit.
            bundle.putSerializable("RouterBean", mRouterBean)
            val fragment = PersonalAuthenticationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A value of 0 counts as absent, whether the bean is null or the field is 0; for example, a
     * startYear of 0 yields 1995.
     */
    private fun resolveStartYear(): Int {
        val year = firstStepBean?.startYear ?: 0
        return if (year == 0) 1995 else year
    }

    /**
     * A saved user year wins and also sets the year label; otherwise currentYear is used, and if
     * that is 0 too, 2016. For example, user 0 and current 2019 give 2019.
     */
    private fun resolveEntryYear(): Int {
        val defaultYear = firstStepBean?.currentYear ?: 0
        val userYear = firstStepBean?.userIdentification?.entryYear ?: 0
        return when {
            userYear != 0 -> {
                binding.tvPersonalAuthenticationYear.text = formatYear(userYear)
                userYear
            }

            defaultYear == 0 -> 2016
            else -> defaultYear
        }
    }

    private fun resolveEndYear(): Int {
        val year = firstStepBean?.endYear ?: 0
        return if (year == 0) 2020 else year
    }

    /**
     * Rebuilds the grid from the loaded list and re-marks saved specialities: "3,x,7" gives ids 3
     * and 7, with non-digit pieces dropped. Those ids also go into the adapter's selection set, so
     * updateSubmitEnabled and submitIdentification see them without any clicks.
     */
    private fun fillSpecialities() {
        specialityList.clear()
        specialityList.addAll(firstStepBean?.specialityList ?: emptyList())
        val rawSpecialitys = firstStepBean?.userIdentification?.specialitys.orEmpty()
        if (rawSpecialitys.isNotEmpty()) {
            val selectedId: List<Int> = rawSpecialitys
                .split(",")
                .filter { TextUtils.isDigitsOnly(it) }
                .map { it.toInt() }
            if (selectedId.isNotEmpty()) {
                for (bean in specialityList) {
                    if (bean.id in selectedId) {
                        bean.selected = true
                        adapter.selectedIds().add(bean.id)
                    }
                }
            }
        }
        // The whole list was replaced, so a full refresh is used.
        adapter.notifyDataSetChanged()
    }

    private fun formatYear(year: Int): String = "${year}年"

    /**
     * Reverses formatYear: "2018年" splits on the character and the first piece parses to 2018.
     * Null, empty or non-digit input returns the current entryYear, leaving the choice unchanged.
     */
    private fun parseYear(rawYear: String?): Int {
        if (rawYear.isNullOrEmpty()) return entryYear
        val splitYear = rawYear.split("年")
        if (splitYear.isEmpty()) return entryYear
        return if (TextUtils.isDigitsOnly(splitYear[0])) splitYear[0].toInt() else entryYear
    }

    /**
     * Appends without clearing, so it must run only once, when the picker is first created; 2020
     * down to 1995 gives 26 labels with "2020年" at index 0.
     */
    private fun buildYearsList() {
        for (year in endYear downTo startYear) {
            yearsList.add(formatYear(year))
        }
    }

    /**
     * Type 1 needs a profession, a year label and at least one speciality; any other type needs
     * only the profession.
     */
    private fun updateSubmitEnabled() {
        val hasProfession = binding.tvPersonalAuthenticationJob.text.toString().trim().isNotEmpty()
        val isReady = if (identificationInfo.identificationType == 1) {
            val hasYear = binding.tvPersonalAuthenticationYear.text.toString().trim().isNotEmpty()
            val hasSpeciality = adapter.selectedIds().isNotEmpty()
            hasProfession && hasYear && hasSpeciality
        } else {
            hasProfession
        }
        binding.btnPersonalAuthentication.isEnabled = isReady
    }

    private fun submitIdentification() {
        identificationRelevantStatistics.reportSubmit()
        // Year and specialities are sent only for type 1, matching the section
        // refreshProfessionField shows; for example, selected ids 3 and 7 become "3,7". Other
        // types keep whatever values the request already held.
        if (identificationInfo.identificationType == 1) {
            identificationInfo.entryYear = entryYear
            identificationInfo.specialityIds = adapter.selectedIds().joinToString(",")
        }
        viewModel.submitFirstStep(identificationInfo)
    }

    private fun openPositionSelectPage() {
        // Opens the position selection route with the request's childId, positionName and the
        // requestSource that onBackInfo later matches.
        RouterJumpUtils.openRoute(
            mContext, "yysapp://inner/user/select/position",
            RouteParamsBuilder.create().putInt("childId", identificationInfo.childId).putString("positionName", identificationInfo.positionName).putString("requestSource",
                "identification").build(), ""
        )
    }

    private fun refreshProfessionField() {
        binding.tvPersonalAuthenticationJob.text = identificationInfo.professionName
        // The year and speciality section is shown only for type 1.
        if (identificationInfo.identificationType == 1) binding.llPersonalAuthenticationYearAndField.visibility = View.VISIBLE
        else binding.llPersonalAuthenticationYearAndField.visibility = View.GONE
    }

    /**
     * A new position can change identificationType, which in turn changes section visibility and
     * the submit rule.
     */
    private fun applyPosition(data: PositionBean) {
        identificationInfo.identificationType = data.identificationType
        identificationInfo.profession = data.id
        identificationInfo.professionName = data.name
        identificationInfo.professionRemark = data.extraInput
        refreshProfessionField()
        updateSubmitEnabled()
    }

    private fun showYearOptions() {
        if (yearsPicker == null) {
            // options1 indexes yearsList; the label is shown as is and parsed back into entryYear.
            yearsPicker = PickerFactory.create(mContext) { options1, option2, options3, v ->
                val tx = yearsList[options1]
                entryYear = parseYear(tx)
                binding.tvPersonalAuthenticationYear.text = tx
                updateSubmitEnabled()
            }
            buildYearsList()
            yearsPicker?.setPicker(yearsList)
        }
        val currentYear = binding.tvPersonalAuthenticationYear.text.toString().trim()
        if (currentYear.isNotEmpty()) {
            // Labels come from formatYear, so the shown text matches a list entry and preselects
            // that year.
            val indexYear = yearsList.indexOf(currentYear)
            yearsPicker?.setSelectOptions(indexYear)
        }
        yearsPicker?.show(binding.tvPersonalAuthenticationYear)
    }

    /**
     * Resolves the year bounds and fills specialities before resetting the request's
     * identification fields from the saved identification. Absent fields fall back to 0 or an
     * empty string. Visibility and the button state are refreshed last, after those fields are
     * set.
     */
    private fun applyFirstStep(bean: PersonalAuthenticationFirstStepBean?) {
        firstStepBean = bean
        startYear = resolveStartYear()
        entryYear = resolveEntryYear()
        // Always writes a label, so the year check in updateSubmitEnabled passes after any
        // successful load.
        binding.tvPersonalAuthenticationYear.text = formatYear(entryYear)
        endYear = resolveEndYear()
        fillSpecialities()

        identificationInfo.identificationType = firstStepBean?.userIdentification?.identificationType ?: 0
        identificationInfo.profession = firstStepBean?.userIdentification?.profession ?: 0
        identificationInfo.professionName = firstStepBean?.userIdentification?.professionName ?: ""
        identificationInfo.professionRemark = firstStepBean?.userIdentification?.professionRemark ?: ""
        refreshProfessionField()
        updateSubmitEnabled()
    }

    private fun reloadPage() {
        viewModel.loadFirstStep()
    }
}
