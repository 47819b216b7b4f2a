/*
 * Lets the user search sites by name, page through results with pull-to-refresh and load-more,
 * pick sites, and hand the picked set back to the caller. Sites picked earlier arrive in a
 * serializable extra and are stored by id in selectedSites. That map goes to the adapter, and the
 * count label is recomputed from it after each item click. Each search goes through the view
 * model, and its searchResult observer decides from pageNo whether a result replaces or extends
 * the list. For that reason pageNo must be set before every searchSites call. Submit writes the
 * map back under the same extra key with RESULT_OK.
 */
package com.zensavik.dia.cooperation.intention.site

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavik.dia.common.bean.IdAndName
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.SiteListBean
import com.zensavik.dia.common.bean.site.UserCooperationIntentionSelectSiteRequest
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import databinding2.UserCooperationSelectSiteBinding
import cooperation.site.select.SiteSearchViewModel
import cooperation.site.select.SiteSelectAdapter
import ui.recycler.DisplayUtils

class UserCooperationIntentionSelectSiteActivity : BaseActivityUseKotlin() {
    private lateinit var binding: UserCooperationSelectSiteBinding

    /**
     * Backing list handed to the adapter; showSites clears or appends to it and then notifies the
     * adapter.
     */
    private val siteList: MutableList<SiteListBean> = mutableListOf()

    private lateinit var adapter: SiteSelectAdapter


    /**
     * Keyed by site id, so if the incoming list repeats an id, only the last entry with that id is
     * kept.
     */
    private val selectedSites: ArrayMap<Int, IdAndName> = ArrayMap()


    override fun getLayoutView(): View {
        binding = UserCooperationSelectSiteBinding.inflate(layoutInflater)
        return binding.root
    }

    private val viewModel by viewModels<SiteSearchViewModel>()

    /**
     * One-based page counter; the observer reads it when a result arrives, not when the request is
     * made.
     */
    private var pageNo = 1
    private val pageSize = 20

    override fun initView() {
        super.initView()

        intent?.let {
            // API 33 and above use the typed overload; older versions use the untyped call with a
            // safe cast, so an extra of another type gives null instead of throwing.
            val request = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(
                    "UserCooperationIntentionSelectSiteRequest",
                    UserCooperationIntentionSelectSiteRequest::class.java
                )
            } else {
                it.getSerializableExtra("UserCooperationIntentionSelectSiteRequest")
                        as? UserCooperationIntentionSelectSiteRequest
            }

            // A missing request or a null list leaves the map empty.
            request?.list?.let { e ->
                e.forEach {
                    selectedSites[it.id] = it
                }
            }

        }


        // Runs before the list is built, so the submit button starts disabled when nothing was
        // preselected.
        updateSelectedCount()

        // recyclerView
        with(binding.siteList) {
            layoutManager = LinearLayoutManager(this@UserCooperationIntentionSelectSiteActivity)

            addItemDecoration(SiteItemOffsetDecoration())

            adapter =
                SiteSelectAdapter(this@UserCooperationIntentionSelectSiteActivity, siteList).apply {
                    // The selection limit is pageSize, which is 20.
                    setSelectLimit(pageSize)
                    setSelectedSites(selectedSites)
                }
                    .also {
                        // Inside with(binding.siteList), the bare adapter assignment sets the
                        // RecyclerView's adapter; this stores the same instance in the activity
                        // field that showSites and the click listener use.
                        this@UserCooperationIntentionSelectSiteActivity.adapter = it
                    }

            // Qualified so it targets the activity's SiteSelectAdapter field rather than
            // RecyclerView.adapter.
            this@UserCooperationIntentionSelectSiteActivity.adapter.setOnItemClickListener { position, siteInfo ->
                updateSelectedCount()
            }
        }


        viewModel.searchResult.observe(this) {
            when (it.status) {
                // No loading UI; the refresh layout's own header or footer is the only progress
                // shown.
                LoadDataStatus.LOADING -> {

                }

                LoadDataStatus.SUCCESS -> {
                    showSites(it.data)
                }

                LoadDataStatus.ERROR -> {
                    if (pageNo == 1) {
                        binding.refreshLayout.finishRefresh()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                        // Steps back so the next load-more asks for the same page again; for
                        // example, if page 3 fails, pageNo becomes 2 and the next load-more
                        // requests 3.
                        pageNo--
                    }

                    updateEmptyView()
                }
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            onRefreshRequested()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMoreRequested()
        }

        loadFirstPage()
    }

    private fun onRefreshRequested() {
        // Resetting to 1 makes showSites replace the list instead of appending to it.
        pageNo = 1
        viewModel.searchSites(binding.siteNameInput.text.toString().trim(), pageNo)
    }

    private fun onLoadMoreRequested() {
        // Increments before the call so showSites sees a page above 1 and appends.
        pageNo++
        viewModel.searchSites(binding.siteNameInput.text.toString().trim(), pageNo)
    }

    private fun loadFirstPage() {
        pageNo = 1
        viewModel.searchSites(binding.siteNameInput.text.toString().trim(), pageNo)
    }


    override fun setListener() {
        super.setListener()

        // 提交
        binding.apply {
            submitButton.setOnClickListener(
                SubmitClickListener(
                    this@UserCooperationIntentionSelectSiteActivity,
                )
            )

            // 站点名称
            siteNameInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Clearing the text reloads the first page with an empty query. Typed text
                    // does not search until the keyboard's search action is pressed.
                    if (s?.toString()?.trim().isNullOrEmpty()) {
                        loadFirstPage()

                        clearButton.setVisibility(View.GONE)
                    } else {
                        clearButton.setVisibility(View.VISIBLE)
                    }
                }
            })
            clearButton.setOnClickListener(
                ClearClickListener(
                    this@UserCooperationIntentionSelectSiteActivity,
                )
            )
            siteNameInput.setOnFocusChangeListener { v, hasFocus ->
                onSearchFocusChanged(v, hasFocus)
            }
            siteNameInput.setOnEditorActionListener { v, actionId, event ->
                onSearchEditorAction(v, actionId, event)
            }
        }
    }

    /**
     * 输入文字 改变搜索框方向
     */
    private fun onSearchFocusChanged(v: View, hasFocus: Boolean) {
        // Keeps the hint or text start-aligned while focused or non-empty, and centres it only
        // when the box is both unfocused and empty.
        if (hasFocus || binding.siteNameInput.text.length > 0) {
            binding.inputLayout.gravity = Gravity.START
        } else {
            binding.inputLayout.gravity = Gravity.CENTER
        }
    }

    /**
     * 确定搜索 隐藏键盘
     */
    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Hides the keyboard first, then reloads page 1 with the trimmed query.
            hideSoftKeyBord()
            loadFirstPage()
        }

        // Returning false leaves the event unconsumed, so default editor handling still runs.
        return false
    }


    private class SubmitClickListener(
        private val owner: UserCooperationIntentionSelectSiteActivity,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Disabling the view stops repeat taps from setting the result twice; it is re-enabled
            // after 600 ms.
            v.isClickable = false

            owner.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra(
                        "UserCooperationIntentionSelectSiteRequest",
                        UserCooperationIntentionSelectSiteRequest.toRequest(owner.selectedSites),
                    )
                }
            )

            // finish runs right after setResult, so the caller gets this map as the final result.
            owner.finish()

            v.postDelayed(ClickableResetRunnable(v), 600)
        }

        private class ClickableResetRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }

    }


    /**
     * 清空搜索框文字
     */
    private class ClearClickListener(
        private val activity: UserCooperationIntentionSelectSiteActivity,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            v.isClickable = false

            // Setting empty text fires afterTextChanged, which reloads page 1 and hides this clear
            // button.
            activity.binding.siteNameInput.setText("")

            v.postDelayed(ClearClickableResetRunnable(v), 600)
        }

        private class ClearClickableResetRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }

    }


    @SuppressLint("NotifyDataSetChanged")
    private fun showSites(data: List<SiteListBean>?) {
        // Page 1 replaces the list; a null result leaves it empty, so the empty view is shown.
        if (pageNo == 1) {
            // 关闭刷新头
            binding.refreshLayout.finishRefresh()
            siteList.clear()

            data?.apply {
                siteList.addAll(this)
            }
        } else {
            // On later pages, an empty or null result ends paging with the no-more-data footer
            // instead of appending.
            if (data.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
                siteList.addAll(data)
            }
        }

        // A full refresh is used because a page-1 result can replace every row.
        adapter.notifyDataSetChanged()

        updateEmptyView()
    }

    private fun updateEmptyView() {
        // Reads the list after every success or error, so the empty view tracks the current
        // contents.
        binding.emptyLayout.showEmptyView(siteList.isNullOrEmpty())
    }

    private fun updateSelectedCount() {
        // 提交
        binding.submitButton.isEnabled = selectedSites.isNotEmpty()
        // 已选择：8家中心
        val countStr = "已选择：${selectedSites.size}家中心"
        val spannableString = SpannableString(countStr)
        // The span starts at index 4, just after the four-character prefix, and covers only the
        // digits; for example, with 12 selected it runs from index 4 to 6.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFED5824")),
            4,
            4 + selectedSites.size.toString().length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.siteCountText.text = spannableString
    }

    // Spacing around the site list items
    private class SiteItemOffsetDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildLayoutPosition(view)
            // Only the first item gets a top gap, so the list starts 10 dp below its top edge.
            // Other items are spaced by the 10 dp bottom offset of the item above.
            if (position == 0) {
                // top margin for the first item
                outRect.top = DisplayUtils.dpToPx(10f)
            }

            // Every item gets 15 dp on each side and 10 dp below.
            outRect.left = DisplayUtils.dpToPx(15f)
            outRect.right = DisplayUtils.dpToPx(15f)
            outRect.bottom = DisplayUtils.dpToPx(10f)
        }
    }
}
