/*
 * Builds a personal-center screen from three view models, filling the user header, the sign and
 * task widgets and a four-column module grid. A refresh runs as a chain: refreshData loads the
 * config and the user info, a successful config shows the sign state and then loads modules, and
 * the module result ends the pull-to-refresh. The config and user-info view models are shared with
 * the activity, while the module view model belongs to this fragment.
 */
package home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.router3.RouterJumpUtils
import app.user.binding.HomeMineBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.mine.MyCenterModuleBean
import com.zensavik.dia.common.bean.userinfo.MdUserBean
import com.zensavik.dia.common.bean.userinfo.UserConfigBean
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.zensavik.dia.user.association.myself.widget.HomeMineUserInfoWidget
import minemodule.HomeModuleAdapter
import account.UserConfigViewModel
import viewmodel.MyCenterViewModel
import viewmodel.UserInfoViewModel

class MyCenterFragment : BaseFragment<HomeMineBinding>() {
    /**
     * Created in initView; showModules uses it, so a module result that arrived before initView
     * would throw on this lateinit field.
     */
    private lateinit var homeModuleAdapter: HomeModuleAdapter

    // Shared with the host activity
    private val signViewModel: UserConfigViewModel by activityViewModels()
    private val userViewModel: UserInfoViewModel by activityViewModels()
    private val mineViewModel: MyCenterViewModel by viewModels()
    /**
     * The adapter receives this same list in initView, so it is cleared and refilled in place, and
     * click positions index into it.
     */
    private val modules: ArrayList<MyCenterModuleBean> = ArrayList<MyCenterModuleBean>()

    private fun observeUserConfig() {
        signViewModel.getConfig().observe(this) { result ->
            when (result.status) {
                // An error only stops the spinner; on success the refresh finishes later, when
                // showSignConfig has led to a module result.
                LoadDataStatus.ERROR -> binding.smartRefreshLayout.finishRefresh()
                LoadDataStatus.SUCCESS -> showSignConfig(result.data)
                else -> {}
            }
        }
    }

    private fun observeUserInfo() {
        userViewModel.userInfo.observe(this) { result ->
            when (result.status) {
                // The payload is ignored because showUserInfo reads the user from GlobalData.
                LoadDataStatus.SUCCESS -> showUserInfo()
                else -> {}
            }
        }
    }

    private fun observeModules() {
        mineViewModel.modules.observe(this) { result ->
            when (result.status) {
                // Passing null still ends the refresh but leaves the current grid as it was.
                LoadDataStatus.ERROR -> showModules(null)
                LoadDataStatus.SUCCESS -> showModules(result.data)
                else -> {}
            }
        }
    }

    /**
     * Modules are not requested here; they follow a successful config through showSignConfig.
     */
    private fun refreshData() {
        signViewModel.loadConfig()
        userViewModel.loadUserInfo()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showModules(list: List<MyCenterModuleBean>?) {
        binding.smartRefreshLayout.finishRefresh()
        // A null or empty result keeps the previous items and visibility instead of clearing the
        // grid.
        if (list == null || list.isEmpty()) {
            return
        }
        modules.clear()
        modules.addAll(list)
        homeModuleAdapter.notifyDataSetChanged()
        if (!modules.isEmpty()) {
            binding.flHomeModule.setVisibility(View.VISIBLE)
        } else {
            binding.flHomeModule.setVisibility(View.GONE)
        }
    }

    private fun showSignConfig(bean: UserConfigBean?) {
        if (bean == null) {
            return
        }
        binding.infoWidget.setSignState(bean.signSuccess)
        binding.taskWidget.setViewData(bean.selected)
        // Chaining this after the config makes each pull-to-refresh or tab return reload the grid
        // too.
        mineViewModel.loadModules()
    }

    private fun showUserInfo() {
        // With no cached user the widgets keep whatever they showed before.
        val mdUserBean: MdUserBean = GlobalData.getInstance().userInfo ?: return
        val homeMineUserInfoWidget: HomeMineUserInfoWidget = binding.infoWidget
        // Missing avatar or nickname fall back to empty strings so setUserInfo always gets
        // non-null text.
        val avatar: String = mdUserBean.avatar ?: ""
        val nickname: String = mdUserBean.nickname ?: ""
        homeMineUserInfoWidget.setUserInfo(avatar, nickname, mdUserBean.isIdentificationSuccess())
        binding.balanceAndPointWidget.setBalanceAndPoints(mdUserBean.totalMoney, mdUserBean.points)
        binding.attributePointWidget.setCounts(mdUserBean.articleCountFormat, mdUserBean.likeCountFormat, mdUserBean.fansCountFormat, mdUserBean.followCountFormat)
        binding.attributePointWidget.setPageInfo(GlobalData.getInstance().userId, "my_center")
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HomeMineBinding {
        return HomeMineBinding.inflate(inflater, container, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads each time the fragment is shown again, but not when it is hidden.
        if (!hidden) {
            refreshData()
        }
    }

    override fun initView() {
        super.initView()
        val root: View = binding.root
        val statusBarHeightWithDefaultValue = ScreenUtils.getStatusBarHeightWithDefaultValue()
        // Only the top padding changes, to the status bar height, so content starts below the bar.
        root.setPadding(root.paddingLeft, statusBarHeightWithDefaultValue, root.paddingRight, root.paddingBottom)
        homeModuleAdapter = HomeModuleAdapter(requireContext(), modules)
        binding.recyclerView.setLayoutManager(GridLayoutManager(requireContext(), 4))
        binding.recyclerView.setAdapter(homeModuleAdapter)
        homeModuleAdapter.setOnItemClickListener { position: Int, _: String ->
            val bean = modules.getOrNull(position)
            if (bean != null) {
                RouterJumpUtils.openRoute(requireContext(), bean.routingType, bean.routingParameter, bean.url, RouterJumpUtils.buildRouterJson("my_center", "", ""))
            }
        }
    }

    override fun setViewData() {
        super.setViewData()
        observeModules()
        observeUserInfo()
        observeUserConfig()
        binding.smartRefreshLayout.setOnRefreshListener { refreshData() }
        // Shows the cached user at once, and the grid loads here without waiting for the config.
        showUserInfo()
        mineViewModel.loadModules()
    }
}
