/*
 * Runs the first step of a cooperation form, where the user picks intended centers, cooperation
 * intentions and intended work natures. The three lists are filled from the activity-scoped view
 * model's loaded data, and the centers can also be replaced through a site-selection activity
 * result. Every change to a list goes through updateSubmitEnabled, which enables submit only when
 * all three lists have something selected. Submitting stores a request holding only the chosen
 * items in the shared view model, then posts a fragment result so the host can move to the next
 * page.
 */
package app.cooperation.intention

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import adapter.CooperationPtiAdapter
import adapter.IntentHospitalAdapter
import com.zensavik.dia.common.bean.IdAndName
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.home.CooperationDataBean
import com.zensavik.dia.common.bean.home.CooperationPTBean
import com.zensavik.dia.common.bean.site.UserCooperationIntentionSelectSiteRequest
import com.zensavik.dia.ui.widget.base.BaseFragment
import cooperation.site.select.SiteSelectContract
import databinding2.CooperationStepOneBinding
import viewmodel.CooperationRequest
import viewmodel.CooperationViewModel

class CooperationIntentionFragment : BaseFragment<CooperationStepOneBinding>() {

    private lateinit var intentHospitalAdapter: IntentHospitalAdapter
    private lateinit var ptiListAdapter: CooperationPtiAdapter
    private lateinit var intentWorkNatureListAdapter: CooperationPtiAdapter
    /**
     * The lists are mutated in place and followed by notifyDataSetChanged on the adapter built
     * over them, so they are never reassigned.
     */
    private val intentHospitalList = arrayListOf<IdAndName>()
    private val ptiList = arrayListOf<CooperationPTBean>()
    private val intentWorkNatureList = arrayListOf<CooperationPTBean>()
    /**
     * Scoped to the host activity, so the loaded data and the submitted request are shared with
     * the other steps of the form.
     */
    private val viewModel by activityViewModels<CooperationViewModel>()

    private val siteSelectLauncher =
        registerForActivityResult(SiteSelectContract(), ::onSiteSelected)

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CooperationStepOneBinding = CooperationStepOneBinding.inflate(inflater, container, false)

    /**
     * ptiListAdapter and intentWorkNatureListAdapter are lateinit and assigned in initView, so
     * that must run before this method or the access throws.
     */
    override fun setListener() {
        super.setListener()
        binding.submitButton.apply {
            setOnClickListener {
                // The button stays unclickable for 600 ms, so repeated taps cannot submit twice in
                // that window.
                isClickable = false
                submitCooperation()
                postDelayed({ isClickable = true }, 600L)
            }
        }

        ptiListAdapter.setOnItemClickListener { position, type ->
            if (type == "other") {
                val bean = ptiList.getOrNull(position)
                if (bean?.isOther == true) {
                    binding.intentionOne.setInputData(bean.isSelectedOther)
                }
            }
            updateSubmitEnabled()
        }

        intentWorkNatureListAdapter.setOnItemClickListener { position, type ->
            if (type == "other") {
                val bean = intentWorkNatureList.getOrNull(position)
                if (bean?.isOther == true) {
                    binding.intentionTwo.setInputData(bean.isSelectedOther)
                }
            }
            updateSubmitEnabled()
        }
    }

    override fun initView() {
        super.initView()

        intentHospitalAdapter = IntentHospitalAdapter(mContext, intentHospitalList)

        intentHospitalAdapter.setOnItemClickListener { position, _ ->
            removeIntentHospitalAt(position)
        }

        binding.siteWidget.bind(intentHospitalAdapter, "意向中心")
        binding.siteWidget.getSelectView().apply {
            setOnClickListener {
                isClickable = false
                siteSelectLauncher.launch(
                    UserCooperationIntentionSelectSiteRequest(
                        intentHospitalList
                    )
                )
                postDelayed({ isClickable = true }, 600L)
            }
        }

        ptiListAdapter = CooperationPtiAdapter(mContext, ptiList)
        // Typed text is stored as the remark of the first item with isSelectedOther set. If no
        // such item exists, the text is dropped.
        binding.intentionOne.bind(ptiListAdapter, "合作意向", true, 2) { inputContent ->
            ptiList.firstOrNull { it.isSelectedOther }
                ?.remark = inputContent
        }

        intentWorkNatureListAdapter = CooperationPtiAdapter(mContext, intentWorkNatureList)
        binding.intentionTwo.bind(intentWorkNatureListAdapter, "意向职务", true, 2) { inputContent ->
            intentWorkNatureList.firstOrNull { it.isSelectedOther }
                ?.remark = inputContent
        }

        // Observed with the fragment as lifecycle owner. Only SUCCESS with non-null data rebinds
        // the lists, and all other statuses are ignored.
        viewModel.cooperationData.observe(this) {
            it?.let { result ->
                when (result.status) {
                    LoadDataStatus.SUCCESS -> {
                        result.data?.let { bean ->
                            bindCooperationData(bean)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun removeIntentHospitalAt(index: Int) {
        // Throws if the adapter reports a position outside the current list.
        intentHospitalList.removeAt(index)
        intentHospitalAdapter.notifyDataSetChanged()
        updateSubmitEnabled()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateIntentHospitalList(result: UserCooperationIntentionSelectSiteRequest?) {
        // Replaces the whole list, so a null result leaves no centers selected.
        intentHospitalList.clear()
        result?.let { intentHospitalList.addAll(it.list) }
        intentHospitalAdapter.notifyDataSetChanged()
        updateSubmitEnabled()
    }

    private fun onSiteSelected(result: UserCooperationIntentionSelectSiteRequest?) {
        // An empty or null pick keeps the current centers. For example, with two centers chosen
        // and the picker returning an empty list, both centers stay.
        result?.list?.takeIf { it.isNotEmpty() }?.let { list ->
            updateIntentHospitalList(result)
        }
    }

    private fun updateSubmitEnabled() {
        val hasPti = ptiList.any { it.isChoice }
        val hasWork = intentWorkNatureList.any { it.isChoice }
        val hasHospital = intentHospitalList.isNotEmpty()
        // For example, one intention and one work nature chosen but no center gives false, and the
        // button is disabled.
        binding.submitButton.isEnabled = hasPti && hasWork && hasHospital
    }

    private fun submitCooperation() {
        // These locals shadow the fields and keep only items with isChoice set. The center list is
        // passed as it stands.
        val intentWorkNatureList = intentWorkNatureList.filter { it.isChoice }
        val ptiList = ptiList.filter { it.isChoice }
        viewModel.setRequest(CooperationRequest(
            intentHospitalList = intentHospitalList,
            intentWorkNatureList = intentWorkNatureList,
            itentList = ptiList
        ))
        // The host listens for this key and moves on when it receives the value 1.
        setFragmentResult("requestNextPage", bundleOf("requestNextPage" to 1))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindCooperationData(bean: CooperationDataBean) {
        intentHospitalList.clear()
        intentHospitalList.addAll(bean.intentHospitalList ?: listOf())
        intentHospitalAdapter.notifyDataSetChanged()

        ptiList.clear()
        ptiList.addAll(bean.ptiList ?: listOf())
        ptiListAdapter.notifyDataSetChanged()
        // Restores the free-text input with the saved remark, so a reloaded "other" item keeps its
        // text.
        ptiList.firstOrNull { it.isSelectedOther }?.let { selected ->
            binding.intentionOne.setInputData(true, selected.remark)
        }

        intentWorkNatureList.clear()
        intentWorkNatureList.addAll(bean.intentWorkNatureList ?: listOf())
        intentWorkNatureListAdapter.notifyDataSetChanged()
        intentWorkNatureList.firstOrNull { it.isSelectedOther }?.let { selected ->
            binding.intentionTwo.setInputData(true, selected.remark)
        }

        // Rechecked after loading, so restored selections can enable submit without any click.
        updateSubmitEnabled()
    }

}
