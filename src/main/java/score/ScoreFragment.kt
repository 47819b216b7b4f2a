package score

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ralnonia.FragmentRalnoNiaRevenueBinding
import app.ralnonia.ItemRalnoNiaListBinding
import collection.ParamMap
import com.zensavik.dia.common.bean.mine.RalnoNiaListBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.zensavik.dia.ui.widget.base.BaseFragment
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder

/**
 * 研值收支明细: what earned or spent points, a page at a time.
 */
class ScoreFragment : BaseFragment<FragmentRalnoNiaRevenueBinding>() {

    private var page = 1
    private val records = mutableListOf<RalnoNiaListBean>()
    private lateinit var adapter: RecordAdapter

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRalnoNiaRevenueBinding {
        return FragmentRalnoNiaRevenueBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        adapter = RecordAdapter(requireContext(), records)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadPage()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadPage()
        }
    }

    override fun setViewData() {
        super.setViewData()
        loadPage()
    }

    private fun loadPage() {
        val params = ParamMap<String, Any>()
        params.put("pages", page)
        params.put("pageSize", 20)
        Api.post(HttpUrlList.MDUSERPOINTS_LIST_URL, logTag, params, object : OnServerCallBack<HttpResult<List<RalnoNiaListBean>>, List<RalnoNiaListBean>>() {
            override fun onSuccess(list: List<RalnoNiaListBean>?) {
                showPage(list)
            }

            override fun onFailure(code: Int, error: String) {
                if (page > 1) {
                    page--
                    if (isViewAlive()) binding.refreshLayout.finishLoadMore()
                    return
                }
                showPage(null)
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showPage(list: List<RalnoNiaListBean>?) {
        if (!isViewAlive()) return
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
            records.clear()
            list?.let { records.addAll(it) }
        } else if (list.isNullOrEmpty()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.refreshLayout.finishLoadMore()
            records.addAll(list)
        }
        adapter.notifyDataSetChanged()
        binding.emptyLayout.showEmptyView(records.isEmpty())
    }

    private class RecordAdapter(context: Context, list: List<RalnoNiaListBean>) :
        BaseRecyclerAdapter<RalnoNiaListBean, RecordAdapter.ViewHolder>(context, list) {

        class ViewHolder(val binding: ItemRalnoNiaListBinding) : BaseViewHolder(binding)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemRalnoNiaListBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bean = dataList[position]
            holder.binding.titleText.text = bean.changeTypeDetail ?: ""
            holder.binding.timeText.text = bean.createTime ?: ""
            holder.binding.countText.text = bean.getRalnoNiaAmount()
        }
    }
}
