package homepage

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentHomeNewBinding
import app.router3.RouterJumpUtils
import app.train.viewmodel.LiveStreamInfoViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.core.bean.HomeInfoV5000Bean
import com.zensavik.dia.home.home.widget.WatcherActivity
import com.zensavik.dia.home.widget.CustomCalendarCell
import com.zensavik.dia.site.search.home.FindSiteActivity
import com.zensavik.dia.site.search.kt.SiteSearchV5000Activity
import com.zensavik.dia.train.model.TrainLiveStreamingInfoBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import train.appointment.TrainLiveStreamingCancelDialog
import viewmodel.HomeInfoViewModel

/**
 * 首页 (tab 0): the adverts, the latest messages, the fast functions and tools, the workbench, the
 * lives and the site entries of the home page, from the local cache first and then from the
 * server; pulled down, or shown again, it reloads. A function, tool or advert opens its route; the
 * search box opens the site search, the scan button the QR login scanner.
 */
class HomeFragment : BaseFragment<FragmentHomeNewBinding>() {

    private val homeInfoViewModel: HomeInfoViewModel by viewModels()
    private val liveViewModel: LiveStreamInfoViewModel by viewModels()
    private val fastFuncList = ArrayList<HomeInfoV5000Bean.AdvertListBean>()
    private val normalFuncList = ArrayList<HomeInfoV5000Bean.AdvertListBean>()
    private var liveRoutingDetail: HomeInfoV5000Bean.LiveRoutingDetail? = null
    private var lives: List<HomeInfoV5000Bean.LiveListBean>? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeNewBinding {
        return FragmentHomeNewBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        val root = binding.root
        root.setPadding(root.paddingLeft, ScreenUtils.getStatusBarHeightWithDefaultValue(), root.paddingRight, root.paddingBottom)
        initFuncList(binding.rvFastFunc, FuncListAdapter(mContext, fastFuncList, false))
        initFuncList(binding.rvNormalFunc, FuncListAdapter(mContext, normalFuncList, true))
    }

    private fun initFuncList(recyclerView: RecyclerView, adapter: FuncListAdapter) {
        adapter.setOnItemClickListener { position, _ ->
            val routingBean = adapter.dataList.getOrNull(position)?.routingDetail ?: return@setOnItemClickListener
            RouterJumpUtils.openRoute(mContext, routingBean.routingType, routingBean.routingParameter, routingBean.url)
        }
        recyclerView.layoutManager = GridLayoutManager(mContext, 5)
        recyclerView.adapter = adapter
    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener { homeInfoViewModel.loadHomeInfo(false) }
        binding.ibScan.setOnClickListener {
            RouterJumpUtils.openRoute(mContext, "inner_scan_login", "", "", RouterJumpUtils.buildRouterJson("app_home_page", "", ""))
        }
        binding.tvSearch.setOnClickListener { startActivity(Intent(mContext, SiteSearchV5000Activity::class.java)) }
        binding.tvSite.setOnClickListener { startActivity(Intent(mContext, FindSiteActivity::class.java)) }
        binding.llWorkbench.setOnClickListener { RouterJumpUtils.openRoute(mContext, "workbench") }
        binding.rlMoreLive.setOnClickListener {
            val routing = liveRoutingDetail ?: return@setOnClickListener
            RouterJumpUtils.openRoute(mContext, routing.routingType, routing.routingParameter, routing.url)
        }
    }

    override fun setViewData() {
        super.setViewData()
        homeInfoViewModel.homeInfo.observe(viewLifecycleOwner) { result ->
            binding.refreshLayout.finishRefresh()
            if (result.status == LoadDataStatus.SUCCESS) {
                showHomeInfo(result.data)
            }
        }
        // A booked live shows its new state when the home is loaded again.
        liveViewModel.result.observe(viewLifecycleOwner) { result ->
            if (result.status == LoadDataStatus.SUCCESS) {
                homeInfoViewModel.loadHomeInfo(false)
            }
        }
        // The cancel dialog is shown in this fragment's own manager, so the feed's listener for the
        // same key on the activity's manager does not take its result; the cancelled live's cell
        // shows the updated live.
        childFragmentManager.setFragmentResultListener("TrainLiveStreamingCancelAppointmentDialogFragment", viewLifecycleOwner) { _, result ->
            val bean = result.getSerializable("TrainLiveStreamingInfoBean") as? TrainLiveStreamingInfoBean ?: return@setFragmentResultListener
            lives?.forEach { if (it.liveDetailDto.trainLiveStreamingId == bean.trainLiveStreamingId) it.liveDetailDto = bean }
            showLiveList(lives)
        }
        homeInfoViewModel.loadHomeInfo(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            homeInfoViewModel.loadHomeInfo(false)
        }
    }

    private fun showHomeInfo(data: HomeInfoV5000Bean?) {
        binding.llBanner.imgList = data?.advertList
        binding.llMessage.setMessages(data?.messageList, data?.messageCount)
        showFuncList(binding.rvFastFunc, fastFuncList, data?.jinGangWeiList)
        showFuncList(binding.rvNormalFunc, normalFuncList, data?.toolList)
        liveRoutingDetail = data?.liveRoutingDetail
        showLiveList(data?.liveList)
        binding.yysEmptyView.showEmptyView(data == null)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showFuncList(recyclerView: RecyclerView, list: ArrayList<HomeInfoV5000Bean.AdvertListBean>, data: List<HomeInfoV5000Bean.AdvertListBean>?) {
        list.clear()
        data?.let { list.addAll(it) }
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * One calendar cell a live, rebuilt on every load; the section is hidden without lives.
     */
    private fun showLiveList(liveList: List<HomeInfoV5000Bean.LiveListBean>?) {
        lives = liveList
        binding.lyLiveCalendar.removeAllViews()
        liveList?.forEachIndexed { index, item ->
            val cell = CustomCalendarCell(mContext)
            cell.bind(item, index > 0)
            cell.setCellClickCallBack(object : CustomCalendarCell.CellClickListener {
                override fun onCellClick() {
                    RouterJumpUtils.openRoute(mContext, "md_live_detail", item.liveDetailDto.trainLiveStreamingIdStr, "",
                        RouterJumpUtils.buildRouterJson("app_home_page", "", ""))
                }

                override fun onWatchClick() {
                    startActivity(Intent(mContext, WatcherActivity::class.java).putExtra("watcher_avatar", item.watchInfo?.avatarUrl))
                }

                override fun onActionClick() {
                    if (item.liveDetailDto.isAppointmentTrainLiveStreaming()) {
                        TrainLiveStreamingCancelDialog.newInstance(item.liveDetailDto).show(childFragmentManager, "TrainLiveStreamingCancelAppointmentDialogFragment")
                    } else {
                        liveViewModel.submit(item.liveDetailDto)
                    }
                }
            })
            binding.lyLiveCalendar.addView(cell)
        }
        binding.lyLiveContainer.visibility = if (liveList.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
