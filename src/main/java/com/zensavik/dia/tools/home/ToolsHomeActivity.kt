/*
 * Builds a two-pane tool catalog: a left list of top-level categories and a flat right list in
 * which each category adds one header row followed by its tools. Results from the view model's
 * live data go through bindTools, which rebuilds homeBeans, rightItems and the code maps in place
 * and then notifies both adapters. A left click scrolls the right list to that category's header
 * at a computed position, and when the right list's scroll state changes, the left highlight
 * follows the first visible row's parentCode. Each resume refreshes the data and may show a cached
 * notice.
 */
package com.zensavik.dia.tools.home

import android.annotation.SuppressLint
import android.util.ArrayMap
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.HomeToolsBinding
import app.home.message.NoticeCache
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.RoutingBean
import com.zensavik.dia.common.bean.tools.ToolsHomeV5000Bean
import com.zensavik.dia.common.bean.tools.ToolsListBean
import com.zensavik.dia.common.bean.userinfo.HomeAdNoticeBean
import com.zensavik.dia.common.bean.userinfo.NoticesBean
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.notice.NoticeDialogActivity
import adapter.CategoryAdapter
import adapter.ToolsListAdapter
import viewmodel.ToolsHomeViewModel

class ToolsHomeActivity : BaseActivityUseKotlin() {

    private lateinit var binding: HomeToolsBinding
    private lateinit var leftAdapter: CategoryAdapter
    private lateinit var rightAdapter: ToolsListAdapter
    private lateinit var rightLayoutManager: LinearLayoutManager

    /**
     * Cleared and refilled in place rather than replaced, and leftAdapter is built over it, so
     * each change is followed by a notify call on the adapter.
     */
    private val homeBeans = ArrayList<ToolsHomeV5000Bean>()
    private val rightItems = ArrayList<ToolsListBean>()
    // 一级 code -> 右侧列表中该分类标题行的位置
    private val rightCodeMap = ArrayMap<String, Int>()
    // 一级 code -> 左侧列表中的索引
    private val leftCodeMap = ArrayMap<String, Int>()

    /**
     * While this is true, syncLeftToVisibleItem returns early. It is set only for the span of the
     * scrollToPositionWithOffset call.
     */
    private var isProgrammaticScroll = false

    private val viewModel: ToolsHomeViewModel by viewModels()

    override fun getLayoutView(): View {
        binding = HomeToolsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        leftAdapter = CategoryAdapter(this, homeBeans)
        binding.leftList.layoutManager = LinearLayoutManager(this)
        binding.leftList.adapter = leftAdapter

        // pos is an index into homeBeans, and that index is also the left row's position.
        leftAdapter.setClickListener { pos, _ -> scrollRightToCategory(pos) }

        rightAdapter = ToolsListAdapter(this, rightItems)
        // pos indexes rightItems, so header rows are clickable too; getOrNull skips positions
        // outside the list.
        rightAdapter.setClickListener { pos, _ ->
            rightItems.getOrNull(pos)?.let { viewModel.openTool(it.id) }
        }

        rightLayoutManager = LinearLayoutManager(this)
        binding.rightList.layoutManager = rightLayoutManager
        binding.rightList.adapter = rightAdapter

        // Only ERROR and SUCCESS are handled; any other status leaves the refresh indicator and
        // the list untouched.
        viewModel.liveData.observe(this) { result ->
            when (result.status) {
                LoadDataStatus.ERROR -> { binding.refreshLayout.finishRefresh(); updateEmptyView() }
                LoadDataStatus.SUCCESS -> {
                    binding.refreshLayout.finishRefresh()
                    // Null data is treated as an empty catalog, so the empty view is shown
                    // afterwards.
                    bindTools(result.data)
                    updateEmptyView()
                }
                else -> {}
            }
        }

        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        binding.rightList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                syncLeftToVisibleItem()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
        showToolsNotice()
    }

    /** 点击左侧：滚动右侧列表，使该一级分类的标题行位于顶部 */
    @SuppressLint("NotifyDataSetChanged")
    private fun scrollRightToCategory(position: Int) {
        // Clicking the category that is already selected neither redraws nor scrolls.
        if (leftAdapter.selectedIndex == position) return
        leftAdapter.selectedIndex = position
        leftAdapter.notifyDataSetChanged()

        // tempPos counts one header plus the tool count per earlier category. With tool counts 3
        // and 2, index 0 maps to 0, index 1 to 4 and index 2 to 7, which match the values
        // bindTools stores in rightCodeMap.
        var tempPos = 0
        homeBeans.forEachIndexed { index, toolsHome ->
            if (index == position) {
                isProgrammaticScroll = true
                YLogger.d("tempPos:$tempPos")
                rightLayoutManager.scrollToPositionWithOffset(tempPos, 0) // 偏移=0
                isProgrammaticScroll = false
                // This non-local return leaves the whole method from the inline lambda. If
                // position exceeds the category count, the selection changes but no scroll
                // happens.
                return
            }
            // Counts this category's header row.
            tempPos++
            tempPos += toolsHome.tools?.size ?: 0
        }
    }

    /** 右侧滚动后：同步左侧高亮到当前可见的一级分类 */
    @SuppressLint("NotifyDataSetChanged")
    private fun syncLeftToVisibleItem() {
        if (isProgrammaticScroll) return
        // This is RecyclerView.NO_POSITION (-1) when nothing is laid out, and getOrNull then
        // returns null, so the method exits.
        val first = rightLayoutManager.findFirstVisibleItemPosition()
        val item = rightItems.getOrNull(first) ?: return
        // Header rows and tool rows both carry their category's parentCode, so either kind maps
        // back to a left index. An unknown code leaves the highlight unchanged.
        val cateIndex = leftCodeMap.get(item.parentCode) ?: -1
        if (cateIndex != -1) {
            leftAdapter.selectedIndex = cateIndex
            leftAdapter.notifyDataSetChanged()
        }
    }

    private fun updateEmptyView() {
        binding.emptyLayout.showEmptyView(homeBeans.isEmpty())
    }

    /** 右侧总清单：
     *  - 每个一级分类先放一行标题（isHeader=true）
     *  - 其后是该分类下的工具，parentCode 设为分类 code
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindTools(data: List<ToolsHomeV5000Bean>?) {
        homeBeans.clear()
        rightCodeMap.clear()
        leftCodeMap.clear()

        // With duplicate category codes, the later index overwrites the earlier one in both maps.
        data?.let { homeBeans.addAll(it) }

        homeBeans.forEachIndexed { index, toolsHome ->
            leftCodeMap[toolsHome.code] = index
        }
        // Every load resets the highlight to the first category, then re-syncs it to the visible row.
        leftAdapter.selectedIndex = 0
        leftAdapter.notifyDataSetChanged()

        rightItems.clear()
        var offset = 0
        homeBeans.forEach { toolsHome ->
            rightCodeMap[toolsHome.code] = offset

            // A synthetic row with no tool data of its own; its toolName shows the category name.
            val header = ToolsListBean().apply {
                toolName = toolsHome.name
                isHeader = true
                parentCode = toolsHome.code
            }
            rightItems.add(header)

            toolsHome.tools?.forEach {
                // The tool beans from data are modified in place to point at their category.
                it.parentCode = toolsHome.code
                rightItems.add(it)
            }
            // After this step, offset is the right-list position of the next category's header.
            offset = offset + 1 + (toolsHome.tools?.size ?: 0)
        }

        rightAdapter.notifyDataSetChanged()
        // Moves the highlight from index 0 to the category of whatever row is first visible.
        syncLeftToVisibleItem()
    }

    private fun showToolsNotice() {
        if (NoticeCache.isEmpty()) return
        // Takes the notice stored under the "tool_list" key; when none is stored, nothing is
        // shown.
        val n = NoticeCache.takeNotice("tool_list") ?: return
        // Only NoticesBean is converted into a HomeAdNoticeBean for the dialog; other notice types
        // are dropped.
        if (n is NoticesBean) {
            val home = HomeAdNoticeBean().apply {
                imageUrl = n.imgUrl
                id = "${n.id}"
                routing = RoutingBean().apply {
                    routingParameter = n.routingParameter
                    routingType = n.routingType
                    url = n.url
                }
            }
            NoticeDialogActivity.navigation(this@ToolsHomeActivity, home)
        }
    }
}
