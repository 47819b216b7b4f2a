/*
 * Shows a bottom panel listing cities loaded by JalneRaViewModel, lets the user narrow them by
 * keyword and pick one, and returns the pick to the parent. initData must run before initView,
 * because initView reads jobSearchBean.cityCode to preselect a row. allCities keeps the last full
 * load, and visibleCities is the list the adapter draws from, refilled in place by filterCities
 * and setCities. Submitting posts a copy of the search bean with the chosen city and then removes
 * the fragment. Tapping the background posts a closed-panel state instead and removes it.
 */
package ui.citypicker

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.FilterLocationFragmentBinding
import app.hunt.JalneRaSearchBean
import app.hunt.JalneRaViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.CitiesBean
import com.zensavik.dia.ui.widget.base.BaseFragment

/**
 * Bottom panel for picking one city from a keyword-filtered list. The choice goes back to the
 * parent as a fragment result under the key "JalneRaSearchBean".
 */
class CityPickerFragment : BaseFragment<FilterLocationFragmentBinding>() {
    private lateinit var adapter: CityAdapter

    private lateinit var jobSearchBean: JalneRaSearchBean
    /**
     * CityAdapter holds this same list, so it is only cleared and refilled in place, each time
     * followed by a notify.
     */
    private val visibleCities = ArrayList<CitiesBean>()
    /**
     * Unfiltered result of the last successful load. filterCities always filters from this list,
     * never from visibleCities, so a shorter keyword can widen the results again.
     */
    private val allCities = ArrayList<CitiesBean>()
    private val viewModel: JalneRaViewModel by viewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FilterLocationFragmentBinding = FilterLocationFragmentBinding.inflate(inflater, container, false)
    override fun initData() {
        super.initData()
        // API 33+ uses the typed getSerializable; older versions cast the result instead. A
        // missing or wrong-typed argument falls back to a default JalneRaSearchBean.
        jobSearchBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                CityPickerFragment.ARG_JOB_SEARCH_BEAN,
                JalneRaSearchBean::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            (arguments?.getSerializable(CityPickerFragment.ARG_JOB_SEARCH_BEAN) as? JalneRaSearchBean)
        } ?: JalneRaSearchBean()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView()  {
        super.initView()
        binding.contentLayout.layoutParams = binding.contentLayout.layoutParams.apply {
            // The height follows the screen height in the ratio 749:1624. For example, a 2400 px
            // tall screen gives 2400 * 749 / 1624 ≈ 1106.9, which is truncated to 1106.
            height=(resources.displayMetrics.heightPixels * 749f / 1624f).toInt()
        }
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                filterCities(s)
            }
        })

        binding.filterList.layoutManager = LinearLayoutManager(requireContext())
        adapter = CityAdapter(requireContext(), visibleCities).apply {
            setOnItemClickListener { _, _ ->
                hideSoftKeyboard()
            }
        }
        // This preselects the city from the incoming search bean, so initData must already have
        // set jobSearchBean.
        adapter.setSelectedCity(jobSearchBean.cityCode)
        binding.filterList.adapter = adapter

        binding.resetButton.setOnClickListener(::onCancelClick)

        val submitView = binding.submitButton
        submitView.setOnClickListener {
            // Ignore further taps for 600 ms.
            submitView.isClickable = false
            Bundle().apply {
                putSerializable(
                    "JalneRaSearchBean",
                    jobSearchBean.copy(cityCode = adapter.getSelectedCity(), pages = 1)
                )
                setFragmentResult("JalneRaSearchBean", this)
            }
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
            submitView.postDelayed({ submitView.isClickable = true }, 600L)
        }

        val backgroundView = binding.bgFrame
        backgroundView.setOnClickListener {
            // Ignore further taps for 600 ms.
            backgroundView.isClickable = false
            // This path sends only the closed-panel state and no city result, while the submit
            // path sends no panel state.
            sendPanelOpenState(open = false)
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
            backgroundView.postDelayed({ backgroundView.isClickable = true }, 600L)
        }

        // Only ERROR and SUCCESS are handled, and other statuses are ignored. ERROR leaves both
        // lists untouched, so the empty view shows only if visibleCities was already empty.
        viewModel.cities.observe(this) { result ->
            when (result.status) {
                LoadDataStatus.ERROR -> updateEmptyView()
                LoadDataStatus.SUCCESS -> setCities(result.data)
                else -> Unit
            }
        }
        viewModel.loadCities()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun filterCities(input: Editable?) {
        // Null or blank input becomes "", and every name contains "", so the full list comes back.
        // The match is case-sensitive: "par" does not match "Paris".
        val keyword = input?.toString()?.trim().orEmpty()
        visibleCities.clear()
        visibleCities.addAll(allCities.filter { it.name.contains(keyword) })
        adapter.notifyDataSetChanged()
        updateEmptyView()
    }

    private fun onCancelClick(view: View) {
        // This only clears the adapter's selection and sends nothing. The panel stays open until
        // submit or a background tap.
        adapter.clearSelection()
    }

    private fun sendPanelOpenState(open: Boolean) {
        Bundle().apply {
            putSerializable(
                "panelOpenState",
                PanelOpenOrCloseBean.forLocation(open)
            )
            setFragmentResult("panelOpenState", this)
        }
    }

    private fun updateEmptyView() {
        binding.emptyLayout.showEmptyView(visibleCities.isEmpty())
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setCities(cities: List<CitiesBean>?) {
        allCities.clear()
        // A null list is treated as empty, which leaves the empty view showing. Any typed keyword
        // is ignored here, so a fresh load shows every city even while text is in the input.
        allCities.addAll(cities.orEmpty())
        visibleCities.clear()
        visibleCities.addAll(allCities)
        adapter.notifyDataSetChanged()
        updateEmptyView()
    }

    companion object {
        /**
         * This is the same string as the fragment-result key used on submit.
         */
        private const val ARG_JOB_SEARCH_BEAN = "JalneRaSearchBean"

    }
}
