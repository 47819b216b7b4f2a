/*
 * Shows the user's followed sites as a paged, pull-to-refresh list built on SiteListFragment, and
 * supplies the recycler view, refresh layout, binding and empty view that the base class asks for.
 * Pull-to-refresh reloads the first page and pull-up loads the next page. The first load starts
 * from setListener. A long press on a row opens SiteToTopDialogFragment for that site. The "isTop"
 * fragment result registered in onCreate is passed to setFollowState. When the list is empty,
 * tapping the empty view opens the "total_hospital" route with the adapter's province and city
 * names.
 */
package app.site

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res9.DrawableIds
import app.router3.RouterJumpUtils
import app.site.binding.FragmentSiteListInMyFollowBinding
import app.ui.sitetop.SiteToTopDialogFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 我的关注
 */
class SiteFollowFragment : SiteListFragment<FragmentSiteListInMyFollowBinding>() {



    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return binding.smartRefreshLayout
    }

    override fun onLongPress(pos: Int) {
        super.onLongPress(pos)
        // getOrNull returns null for a position outside sites, so a stale or out-of-range press
        // opens no dialog. The dialog receives the row's id and its current followTop flag.
        sites.getOrNull(pos)?.let { bean ->
            SiteToTopDialogFragment.show(parentFragmentManager, bean.id, bean.followTop)
        }
    }

    /**
     * Always true, so pull-up paging stays on for this list. onLoadMore below handles it.
     */
    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun showEmptyState(empty: Boolean) {
        binding.emptyLayout.showEmptyView(empty)
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentSiteListInMyFollowBinding {
        return FragmentSiteListInMyFollowBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener sits on the parent fragment manager, which is the same manager onLongPress
        // shows the dialog on. It is tied to this fragment's lifecycle, so results are delivered
        // only while the fragment is at least started.
        parentFragmentManager.setFragmentResultListener("isTop", this) { requestKey, result ->
            if (TextUtils.equals("isTop", requestKey)) {
                // A missing siteId reads as 0 and is dropped by the check below. A missing isTop
                // reads as false.
                val siteId = result.getInt("siteId", 0)
                val top = result.getBoolean("isTop", false)
                if (siteId != 0) {
                    setFollowState(siteId, top)
                }
            }

        }
    }

    override fun initView() {
        super.initView()
        binding.emptyLayout.setEmptyDesc(
            "\u4f60\u8fd8\u6ca1\u6709\u5173\u6ce8\u4efb\u4f55\u4e2d\u5fc3~",
            "\u53bb\u67e5\u627e\u4f60\u60f3\u5173\u6ce8\u7684\u4e2d\u5fc3\u5427~",
            ContextCompat.getDrawable(mContext, DrawableIds.btn_quchazhao)
        )
        // Tapping the empty view opens the full site list through trackTotalHospital.
        binding.emptyLayout.setOnEmptyLayoutClickListener({ _, _ -> trackTotalHospital() })
    }


    override fun setListener() {
        super.setListener()
        binding.smartRefreshLayout.setOnRefreshListener { onRefresh(it) }
        // Each call of setListener also requests the first page right after both listeners are
        // attached.
        binding.smartRefreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        // 初始化数据并加载
        reloadFirstPage()
    }

    /**
     * The RefreshLayout argument is unused. A refresh always restarts from page one.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        reloadFirstPage()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadNextPage()
    }

    /**
     * Province and city are read from the adapter, which holds empty strings until its setters are
     * called.
     */
    private fun trackTotalHospital() {
        RouterJumpUtils.openRoute(
            mContext, "total_hospital",
            "", "",
            RouterJumpUtils.buildRouterJson(adapter.getProvinceName(), adapter.getCityName())
        )
    }
}
