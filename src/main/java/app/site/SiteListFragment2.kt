/*
 * Hooks a generic paged site-list base fragment up to one concrete layout. It supplies that
 * layout's recycler view, refresh layout and empty view, and routes pull-to-refresh and load-more
 * gestures to the base class's reloadFirstPage and loadNextPage.
 */
package app.site

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.site.binding.FragmentSiteListV3910Binding
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SiteListFragment2 : SiteListFragment<FragmentSiteListV3910Binding>() {

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = binding.smartRefreshLayout

    /**
     * 空数据状态
     */
    override fun showEmptyState(isEmpty: Boolean) {
        binding.emptyLayout.showEmptyView(isEmpty)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSiteListV3910Binding {
        return FragmentSiteListV3910Binding.inflate(inflater, container, false)
    }

    override fun setListener() {
        super.setListener()

        binding.smartRefreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }

        binding.smartRefreshLayout.setOnLoadMoreListener {
            loadNextPage()
        }

        // The first page is requested only after both gesture listeners are attached.
        reloadFirstPage()
    }
}
