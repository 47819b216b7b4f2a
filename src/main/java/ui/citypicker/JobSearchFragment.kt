/*
 * Presents a job-category filter panel built from a JalneRaSearchBean read from the fragment
 * arguments. Categories load through JalneRaViewModel into a DictSelectAdapter whose selection is
 * the bean's own jobCategories list. Submitting posts a copy of the bean under the
 * "JalneRaSearchBean" result key and removes the fragment. Tapping the backdrop instead posts a
 * closed state under "panelOpenState" and removes it. initView reads the lateinit jobSearchBean,
 * so initData has to run first.
 */
package ui.citypicker

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.FilterJobTypeFragmentBinding
import app.hunt.JalneRaSearchBean
import app.hunt.JalneRaViewModel
import com.zensavik.dia.common.bean.DictBean
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YYSCompat

class JobSearchFragment : BaseFragment<FilterJobTypeFragmentBinding>() {

    private lateinit var adapter: DictSelectAdapter
    private val jobCatelist: MutableList<DictBean> = ArrayList<DictBean>()
    private val jalneRaViewModel: JalneRaViewModel by viewModels()

    private lateinit var jobSearchBean: JalneRaSearchBean

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FilterJobTypeFragmentBinding {
        return FilterJobTypeFragmentBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        super.initData()
        YYSCompat
       // The typed getSerializable is used from API 33 on. A missing argument, or one of another
       // type, falls back to a new JalneRaSearchBean.
       jobSearchBean = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU  ) arguments?.getSerializable("JalneRaSearchBean",
           JalneRaSearchBean::class.java) else arguments?.getSerializable("JalneRaSearchBean")) as? JalneRaSearchBean ?: JalneRaSearchBean()
    }

    override fun initView() {
        super.initView()
        // content panel takes 749/1624 of the screen height
        val layoutParams = binding.contentLayout.layoutParams
        // For example, a 1624-pixel-tall screen gives 749 pixels, and a 2400-pixel one gives 1106
        // after toInt truncates.
        layoutParams.height = (resources.displayMetrics.heightPixels * 749f / 1624f).toInt()
        binding.contentLayout.layoutParams = layoutParams
        binding.filterList.layoutManager = LinearLayoutManager(requireContext())
        adapter = DictSelectAdapter(requireContext(), jobCatelist)
        // The adapter keeps this list by reference, so taps and reset edit
        // jobSearchBean.jobCategories directly.
        adapter.setSelectedList(jobSearchBean.jobCategories)
        binding.filterList.adapter = adapter
        binding.resetButton.setOnClickListener {
            adapter.clearSelection()
        }
        binding.submitButton.setOnClickListener {
            // Disabling the button stops a second tap from posting another result while the
            // removal is pending; it is enabled again after 600 ms.
            binding.submitButton.isClickable = false
            val bundle = Bundle()
            bundle.putSerializable(
                "JalneRaSearchBean", jobSearchBean.copy(pages=1, jobCategories = adapter.getSelectedList())
            )
            setFragmentResult("JalneRaSearchBean", bundle)
            parentFragmentManager.beginTransaction().remove(this).commit()
            binding.submitButton.postDelayed({
                // The view outlives the binding, which is cleared once the fragment is removed.
                it.isClickable = true
            }, 600)
        }
        binding.bgFrame.setOnClickListener {
            binding.bgFrame.isClickable = false
                // Only the backdrop path reports panelOpenState, using the default false; submit
                // posts just the search bean.
                sendPanelOpenState()
                parentFragmentManager.beginTransaction().remove(this).commit()
                binding.bgFrame.postDelayed({
                    it.isClickable = true
                }, 600)
        }
        jalneRaViewModel.dicts.observe(this) {
            when (it.status) {
                LoadDataStatus.LOADING -> {}

                LoadDataStatus.ERROR -> {
                    // The empty view shows only if no categories were loaded earlier, because it
                    // checks the current list.
                    updateEmptyView()
                }

                LoadDataStatus.SUCCESS -> {
                    updateList(it.data)
                }

                else -> {}
            }
        }
        jalneRaViewModel.loadDicts()
    }

    private fun sendPanelOpenState(panelOpen: Boolean = false) {
        val bundle = Bundle()
        bundle.putSerializable("panelOpenState", PanelOpenOrCloseBean.forJobType(panelOpen))
        setFragmentResult("panelOpenState", bundle)
    }

    private fun updateEmptyView() {
        binding.emptyLayout.showEmptyView(jobCatelist.isEmpty())
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateList(dicts: List<DictBean>?) {
        // The adapter was built over jobCatelist, so refilling it in place and notifying is how
        // new data reaches the rows; a null result leaves it empty.
        jobCatelist.clear()
        dicts?.let {
            jobCatelist.addAll(it)
        }
        adapter.notifyDataSetChanged()
        updateEmptyView()

    }



    companion object
}
