package community

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentHomeMessageBinding
import app.router3.RouterJumpUtils
import collection.ParamMap
import com.zensavik.dia.common.bean.message.MessageListBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.zensavik.dia.ui.widget.base.BaseFragment
import home.feed.MessageListAdapter

/**
 * 消息 (tab 3): the user's messages, newest first, a page of 20 at a time. A message opens its
 * route and is marked read; "全部已读" marks all; the notice bar opens the system notices.
 */
class CommunityFragment : BaseFragment<FragmentHomeMessageBinding>() {

    private val messages = ArrayList<MessageListBean>()
    private lateinit var adapter: MessageListAdapter
    private val params = ParamMap<String, Any>()
    private var page = 1

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeMessageBinding {
        return FragmentHomeMessageBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        val root = binding.root
        root.setPadding(root.paddingLeft, ScreenUtils.getStatusBarHeightWithDefaultValue(), root.paddingRight, root.paddingBottom)
        adapter = MessageListAdapter(requireContext(), messages)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadMessages()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadMessages()
        }
        adapter.setOnItemClickListener { position, _ -> openMessage(position) }
        binding.tvReadAll.setOnClickListener { markAllRead() }
        binding.rlNotice.setOnClickListener {
            RouterJumpUtils.openRoute(mContext, "inner_notice_list", "", "", RouterJumpUtils.buildRouterJson("my_message", "", ""))
        }
    }

    override fun setViewData() {
        super.setViewData()
        loadMessages()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            page = 1
            loadMessages()
        }
    }

    private fun loadMessages() {
        params["pageSize"] = 20
        params["pages"] = page
        val requestedPage = page
        Api.post(HttpUrlList.MESAGE_LIST_URL, logTag, params, object : OnServerCallBack<HttpResult<List<MessageListBean>>, List<MessageListBean>>() {
            override fun onSuccess(list: List<MessageListBean>?) {
                if (!isViewAlive()) return
                if (page == 1) {
                    messages.clear()
                    binding.refreshLayout.finishRefresh()
                } else if (list.isNullOrEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                list?.let { messages.addAll(it) }
                showMessages()
            }

            override fun onFailure(code: Int, error: String) {
                if (page == requestedPage && page > 1) page--
                if (!isViewAlive()) return
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                showMessages()
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showMessages() {
        adapter.notifyDataSetChanged()
        binding.yysEmptyView.showEmptyView(messages.isEmpty())
    }

    private fun openMessage(position: Int) {
        val message = messages.getOrNull(position) ?: return
        if (message.isread == 0) {
            Api.put(HttpUrlList.MDUSERMESSAGE_READ_URL + "/" + message.id, logTag, null, object : OnServerCallBack<HttpResult<Any>, Any>() {
                override fun onSuccess(result: Any?) {
                    message.isread = 1
                    val index = messages.indexOf(message)
                    if (isViewAlive() && index >= 0) adapter.notifyItemChanged(index)
                }

                override fun onFailure(code: Int, error: String) {
                }
            })
        }
        RouterJumpUtils.openRoute(mContext, message.routingType, message.routingParameter, message.url,
            RouterJumpUtils.buildRouterJson("my_message", "", ""))
    }

    private fun markAllRead() {
        Api.put(HttpUrlList.MDUSERMESSAGE_READALL_URL, logTag, null, object : OnServerCallBack<HttpResult<Any>, Any>() {
            override fun onSuccess(result: Any?) {
                if (!isViewAlive()) return
                page = 1
                loadMessages()
            }

            override fun onFailure(code: Int, error: String) {
            }
        })
    }
}
