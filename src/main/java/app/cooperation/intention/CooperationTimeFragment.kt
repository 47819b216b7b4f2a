/*
 * Screen for choosing two time options, one from each of two item lists, then submitting a
 * cooperation request with the chosen codes. The activity-scoped data view model supplies both
 * lists and a base request. Selection changes copy the chosen codes into the local request and
 * enable submit only when both lists have a choice. The fragment-scoped view model submits the
 * request and reports loading, success or error back to the button.
 */
package app.cooperation.intention

import adapter.CooperationPtiAdapter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.home.CooperationDataBean
import com.zensavik.dia.common.bean.home.CooperationPTBean
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseFragment
import databinding2.CooperationStepTwoBinding
import viewmodel.CooperationRequest
import viewmodel.CooperationViewModel
import viewmodel.SubmitCooperationViewModel

/**
 * 选择可用时间
 */
class CooperationTimeFragment: BaseFragment<CooperationStepTwoBinding>() {

    private lateinit var freeTimeCodeTimeListAdapter: CooperationPtiAdapter
    private lateinit var weekFreeTimeCodeListAdapter: CooperationPtiAdapter
    /**
     * Backing list for weekFreeTimeCodeListAdapter. The adapter holds this same instance, so
     * bindCooperationData refills it in place rather than replacing it.
     */
    private val freeTimeItems = ArrayList<CooperationPTBean>()
    private val weekFreeTimeItems = ArrayList<CooperationPTBean>()

    /**
     * Stays null until the data view model emits a request. Until then submit clicks and
     * updateSubmitButton's copies do nothing.
     */
    private var request: CooperationRequest? = null

    private val dataViewModel: CooperationViewModel by activityViewModels()
    private val choiceViewModel: SubmitCooperationViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CooperationStepTwoBinding {
        return CooperationStepTwoBinding.inflate(inflater, container, false)
    }

    override fun setListener() {
        super.setListener()
        binding.submitButton.let { button ->
            button.setOnClickListener {
                // Blocks repeat taps for 600 ms; the result observer controls isEnabled
                // separately.
                button.isClickable = false
                request?.also {
                    choiceViewModel.submitCooperation(it)
                }
                button.postDelayed({ button.isClickable = true }, 600)
            }
        }
    }

    override fun setViewData() {
        super.setViewData()
        // Both adapters must exist before the cooperationData observer below can call
        // bindCooperationData, because they are lateinit.
        weekFreeTimeCodeListAdapter = CooperationPtiAdapter(requireContext(), freeTimeItems)
        weekFreeTimeCodeListAdapter.setSelectable(false)
        weekFreeTimeCodeListAdapter.setOnItemClickListener { _, _ ->
            updateSubmitButton()
        }
        binding.effectiveTimeWidget.bind(weekFreeTimeCodeListAdapter, "可合作时间")
        // This adapter shows weekFreeTimeItems, while the one above shows freeTimeItems.
        freeTimeCodeTimeListAdapter = CooperationPtiAdapter(requireContext(), weekFreeTimeItems)
        freeTimeCodeTimeListAdapter.setSelectable(false)
        freeTimeCodeTimeListAdapter.setOnItemClickListener { _, _ ->
            updateSubmitButton()
        }
        binding.effectiveTimePerWeekWidget.bind(freeTimeCodeTimeListAdapter, "平均每周可工作时间")

        choiceViewModel.result.observe(this) {
            if (it == null) return@observe
            when(it.status) {
                LoadDataStatus.SUCCESS -> {
                    binding.submitButton.isEnabled = true
                    // On success the host activity closes.
                    activity?.finish()
                }
                LoadDataStatus.ERROR -> {
                    binding.submitButton.isEnabled = true
                    ToastUtils.showCenterToast(mContext, it.msg)
                }
                LoadDataStatus.LOADING -> {
                    binding.submitButton.isEnabled = false
                }
                else -> {}
            }
        }

        dataViewModel.cooperationData.observe(this) {
            if (it == null) return@observe
            when(it.status) {
                LoadDataStatus.SUCCESS -> bindCooperationData(it.data)
                else -> {}
            }
        }

        dataViewModel.request.observe(this) {
            // An unchosen list contributes an empty code here rather than leaving the incoming
            // value.
            val freeTimeCode = freeTimeItems.firstOrNull { item -> item.isChoice() }?.code ?: ""
            val weekFreeTimeCode = weekFreeTimeItems.firstOrNull { item -> item.isChoice() }?.code ?: ""
            request = it.copy(freeTimeCode = freeTimeCode, weekFreeTimeCode = weekFreeTimeCode)
        }
    }

    private fun updateSubmitButton() {
        // A list with no chosen item leaves its code in request unchanged. For example, if only
        // freeTimeItems has a choice, only freeTimeCode is copied and the button stays disabled.
        val freeTimeItem = freeTimeItems.firstOrNull { it.isChoice() }?.also {
            request = request?.copy(freeTimeCode = it.code ?: "")
        }
        val weekFreeTimeItem = weekFreeTimeItems.firstOrNull { it.isChoice() }?.also {
            request = request?.copy(weekFreeTimeCode = it.code ?: "")
        }
        binding.submitButton.isEnabled = freeTimeItem != null && weekFreeTimeItem != null
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindCooperationData(bean: CooperationDataBean?) {
        // Both lists are cleared even when bean is null, so a null payload empties the screen.
        freeTimeItems.clear()
        weekFreeTimeItems.clear()
        if (bean != null) {
            freeTimeItems.addAll(bean.freeTimeList ?: emptyList())
            weekFreeTimeItems.addAll(bean.weekFreeTimeList ?: emptyList())
        }
        freeTimeCodeTimeListAdapter.notifyDataSetChanged()
        weekFreeTimeCodeListAdapter.notifyDataSetChanged()
        // Items may arrive already chosen, so the button state and request codes are recomputed
        // after each reload.
        updateSubmitButton()
    }

}
