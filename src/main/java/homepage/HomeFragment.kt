package homepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.FragmentHomeNewBinding
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.core.bean.HomeInfoV5000Bean
import com.zensavik.dia.ui.widget.base.BaseFragment
import viewmodel.HomeInfoViewModel

/**
 * 首页 (tab 0): the adverts and the latest messages of the home page, from the local cache first
 * and then from the server; pulled down, or shown again, it reloads. The scan button opens the QR
 * login scanner.
 */
class HomeFragment : BaseFragment<FragmentHomeNewBinding>() {

    private val homeInfoViewModel: HomeInfoViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeNewBinding {
        return FragmentHomeNewBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        val root = binding.root
        root.setPadding(root.paddingLeft, ScreenUtils.getStatusBarHeightWithDefaultValue(), root.paddingRight, root.paddingBottom)
    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener { homeInfoViewModel.loadHomeInfo(false) }
        binding.ibScan.setOnClickListener {
            RouterJumpUtils.openRoute(mContext, "inner_scan_login", "", "", RouterJumpUtils.buildRouterJson("app_home_page", "", ""))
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
        binding.yysEmptyView.showEmptyView(data == null)
    }
}
