/*
 * Shows the basic-info entries for one hospitalId and type, fetched through ZalriLinViewModel and
 * drawn by SiteBasicInfoAdapter from the finances list. setViewData reads the arguments that
 * newInstance writes, starts observing financeResult and makes the first fetch. Pull-to-refresh
 * repeats that fetch. Each SUCCESS or ERROR result ends the refresh, redraws the list and switches
 * between the empty view and the copy button. The copy button joins every entry into one block of
 * text for the clipboard.
 */
package ixratia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.ISiteBasicInfo
import com.zensavik.dia.common.bean.site.ZalriLinWrapperBean
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseViewFragment
import app.site3.ZalriLinViewModel
import app.siteinfo.SiteBasicInfoAdapter
import zalrilin.ZalriLinFragmentBinding
import decoration.DividerDecoration
import resources.AppResources

class ZalriLinFragment : BaseViewFragment() {

    private val viewModel: ZalriLinViewModel by viewModels()
    /**
     * Built over finances; showFinances changes that list in place and then notifies this adapter.
     */
    private lateinit var adapter: SiteBasicInfoAdapter
    private var _binding: ZalriLinFragmentBinding? = null
    /**
     * Valid only between inflateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private var hospitalId = "0"
    private var type: Int = 0
    private val finances = ArrayList<ISiteBasicInfo>()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = ZalriLinFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        adapter = SiteBasicInfoAdapter(requireContext(), finances)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(DividerDecoration(ContextCompat.getDrawable(requireContext(), AppResources.divider_05dp_color_ebebeb_height)))
        binding.recyclerView.adapter = adapter
    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener { loadFinances() }
        val copyView: View = binding.copyAllText
        // Block repeated taps for 600 ms after each click
        copyView.setOnClickListener {
            copyView.isClickable = false
            copyAllInfo()
            copyView.postDelayed({ copyView.isClickable = true }, 600L)
        }
    }

    //数据处理
    override fun setViewData() {
        super.setViewData()
        // Falls back to "0" when there are no arguments or the key is missing.
        hospitalId = arguments?.getString("hospitalId", "0") ?: "0"
        type = arguments?.getInt("type", 0) ?: 0
        observeFinances()
    }

    private fun observeFinances() {
        viewModel.financeResult.observe(this) { result ->
            result ?: return@observe
            // Other statuses are ignored, so the refresh indicator keeps running until a final
            // result arrives.
            when (result.status) {
                // A null wrapper leaves the earlier entries in place but still ends the refresh
                // and rechecks the empty state.
                LoadDataStatus.ERROR -> showFinances(null)
                LoadDataStatus.SUCCESS -> showFinances(result.data)
                else -> {}
            }
        }
        loadFinances()
    }

    private fun copyAllInfo() {
        // With no entries, nothing is copied and no toast is shown.
        if (finances.isEmpty()) return
        val totalItems = finances.size
        val sb = StringBuilder()
        finances.forEachIndexed { index, info ->
            sb.append(info.basicInfoTitle)
                .append(": ")
                .append(info.basicInfoValue)
            // Two entries give "A: 1\nB: 2", with no newline after the last entry.
            if (index != totalItems - 1) {
                sb.append("\n")
            }
        }
        val content = sb.toString()
        if (SystemUtils.copyContentToClipboard(mContext, content)) {
            ToastUtils.showCenterToast(mContext, "复制成功")
        } else {
            ToastUtils.showCenterToast(mContext, "复制失败")
        }
    }

    private fun loadFinances() {
        viewModel.fetchFinance(hospitalId, type)
    }

    private fun refreshEmptyState() {
        val isEmpty = finances.isEmpty()
        binding.copyAllText.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.emptyLayout.showEmptyView(isEmpty)
    }

    private fun showFinances(wrapper: ZalriLinWrapperBean?) {
        binding.refreshLayout.finishRefresh()
        if (wrapper != null) {
            finances.clear()
            // A wrapper whose finances is null still clears the list, so the empty view appears.
            wrapper.finances?.let { list ->
                finances.addAll(list)
            }
        }
        adapter.notifyDataSetChanged()
        refreshEmptyState()
    }

    companion object Factory {
        fun newInstance(hospitalId: String, type: Int): ZalriLinFragment {
            val f = ZalriLinFragment()
            f.arguments = Bundle().apply {
                putString("hospitalId", hospitalId)
                putInt("type", type)
            }
            return f
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept; binding throws after this
        // point.
        _binding = null
    }
}
