/*
 * Runs a paged, keyword-filtered search for task rules and lets the user pick several of them,
 * then returns the picks to the caller. A TaskWrapperBean comes in through the intent and supplies
 * the category, the selection cap and the already-selected rules. The selected rules are edited in
 * place on that bean. Results from the view model's LiveData fill ruleList page by page, and the
 * adapter reads both that list and the selection. Submitting puts the same bean back into the
 * result intent.
 */
package com.zensavik.dia.task.home.rule

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.task.binding.TaskRuleSearchBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.graborder.TaskRuleListBean
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysitemlayout.BaseTextWatcher
import taskrule.SelectableTaskRuleAdapter
import taskrule.TaskRuleSearchViewModel
import taskrule.TaskWrapperBean

class TaskRuleSearchV3900Activity : BaseActivityUseKotlin() {

    /**
     * The page currently requested; load-more raises it before the call and an error rolls it
     * back.
     */
    private var pageIndex = 1
    private var keyword = ""
    private lateinit var binding: TaskRuleSearchBinding
    private val viewModel by viewModels<TaskRuleSearchViewModel>()

    override fun getLayoutView(): View {
        binding = TaskRuleSearchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Falls back to an empty wrapper when the extra is missing or has another type, so the
        // lateinit field is always set before initView and the listeners read it.
        taskRuleWrapperBean = intent.getSerializableExtra("TaskRuleWrapperBean") as? TaskWrapperBean ?: TaskWrapperBean()
    }

    override fun initView() {
        super.initView()

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SelectableTaskRuleAdapter(this, ruleList)
        // The adapter is handed the wrapper's selection list rather than a copy, so every toggle
        // or reset done here shows on the next notifyDataSetChanged.
        adapter.selectTaskRules = taskRuleWrapperBean.selectTaskRules
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { position, _ ->
            toggleItem(position)
        }

        updateSelectionView()
    }

    override fun setListener() {
        super.setListener()
        binding.tvTaskCancel.setOnClickListener {
            // Blocks repeat taps for 600 ms; the same pattern guards the submit and reset buttons.
            it.isClickable = false
            onBackPressed()
            it.postDelayed({
                it.isClickable = true
            }, 600L)
        }

        // Throttles searches while typing
        binding.etTaskSearch.addTextChangedListener(object : BaseTextWatcher() {
            // Searches at once if more than 600 ms have passed since the last search, otherwise
            // waits out the rest. Example: last search at t=1000 and a keystroke at t=1200 gives
            // gap 200, so the search runs at t=1600. Each new keystroke cancels that pending run
            // and schedules it again.
            override fun afterTextChanged(text: String) {
                keyword = text
                binding.etTaskSearch.removeCallbacks(searchRunnable)
                val gap = System.currentTimeMillis() - lastInputTime
                if (gap > 600L) {
                    lastInputTime = System.currentTimeMillis()
                    requestFirstPage()
                } else {
                    binding.etTaskSearch.postDelayed(searchRunnable, 600L - gap)
                }
            }
        })

        binding.rlTask.setOnRefreshListener {
            requestFirstPage()
        }

        binding.rlTask.setOnLoadMoreListener {
            pageIndex++
            viewModel.search(pageIndex, keyword, taskRuleWrapperBean.categoryId)
        }

        binding.btnTask.setOnClickListener {
            it.isClickable = false
            submitData()
            it.postDelayed({
                it.isClickable = true
            }, 600L)
        }

        binding.tvTaskReset.setOnClickListener {
            it.isClickable = false
            resetList()
            it.postDelayed({
                it.isClickable = true
            }, 600L)
        }
    }

    override fun setViewData() {
        super.setViewData()
        observeRuleList()
    }

    private fun observeRuleList() {
        // When result is null no observer is attached, but the first search below still runs.
        viewModel.result?.observe(this) {
            when (it?.status) {
                LoadDataStatus.ERROR -> {
                    // A failed later page undoes the increment so the next load-more retries the
                    // same page. A failed first page goes through onDataLoaded(null), which
                    // empties the list.
                    if (pageIndex > 1) {
                        pageIndex--
                        binding.rlTask.finishLoadMore()
                    } else onDataLoaded(null)
                }
                LoadDataStatus.SUCCESS -> {
                    onDataLoaded(it.data?.filterNotNull())
                }
                else -> {}
            }
        }

        // Runs after the observer is registered, so the first response is handled.
        requestFirstPage()
    }

    private fun requestFirstPage() {
        pageIndex = 1
        viewModel.search(pageIndex, keyword, taskRuleWrapperBean.categoryId)
    }

    private fun resetList() {
        taskRuleWrapperBean.selectTaskRules.clear()
        adapter.notifyDataSetChanged()
        updateSelectionView()
    }

    private fun toggleItem(position: Int) {
        val item = ruleList.getOrNull(position) ?: return
        // A cap of 0 disables selection entirely.
        if (taskRuleWrapperBean.maxSelect == 0) return

        // At the cap only deselection is allowed; selecting another rule just shows a toast.
        if (taskRuleWrapperBean.selectTaskRules.size == taskRuleWrapperBean.maxSelect) {
            if (taskRuleWrapperBean.selectTaskRules.contains(item)) {
                taskRuleWrapperBean.selectTaskRules.remove(item)
                adapter.notifyDataSetChanged()
            } else {
                ToastUtils.showCenterToast(mContext, "单次选择中心的数量最多为${taskRuleWrapperBean.maxSelect}家")
            }
        } else {
            if (taskRuleWrapperBean.selectTaskRules.contains(item)) {
                taskRuleWrapperBean.selectTaskRules.remove(item)
                adapter.notifyDataSetChanged()
            } else {
                // New picks are checked only against the first selected rule, and any pick is
                // accepted when nothing is selected yet.
                val firstItem = taskRuleWrapperBean.selectTaskRules.firstOrNull()
                if (isCompatibleTask(item, firstItem)) {
                    taskRuleWrapperBean.selectTaskRules.add(item)
                    adapter.notifyDataSetChanged()
                } else {
                    ToastUtils.showCenterToast(mContext, "请选择同类型抢单")
                }
            }
        }

        updateSelectionView()
    }

    // Selected rules must all reward points or all reward money
    private fun isCompatibleTask(a: TaskRuleListBean, b: TaskRuleListBean?): Boolean {
        if (b == null) return true
        // Example: a with points 5 and money 0 against b with points 0 and money 3 gives false,
        // while both having points above 0 gives true.
        return (a.points > 0 && b.points > 0) || (a.money > 0 && b.money > 0)
    }

    private fun updateSelectionView() {
        if (taskRuleWrapperBean.selectTaskRules.isNotEmpty()) {
            binding.llRuleCountContainer.visibility = View.VISIBLE
            binding.flBottomBtnContainer.visibility = View.VISIBLE
            // Shows selected count over cap, e.g. "2/3".
            binding.tvTaskRuleCount.text = "${taskRuleWrapperBean.selectTaskRules.size}/${taskRuleWrapperBean.maxSelect}"
        } else {
            binding.llRuleCountContainer.visibility = View.GONE
            binding.flBottomBtnContainer.visibility = View.GONE
        }
    }

    private fun updateEmptyView() {
        binding.yysTaskEmptyView.showEmptyView(ruleList.isEmpty())
    }

    private var lastInputTime: Long = 0
    private val searchRunnable = Runnable {
        lastInputTime = System.currentTimeMillis()
        requestFirstPage()
    }
    private lateinit var taskRuleWrapperBean: TaskWrapperBean
    private lateinit var adapter: SelectableTaskRuleAdapter
    private val ruleList = arrayListOf<TaskRuleListBean>()

    private fun onDataLoaded(list: List<TaskRuleListBean>?) {
        // Page 1 replaces the list and ends the refresh. Later pages append, and an empty later
        // page marks the end of the data.
        if (pageIndex == 1) {
            binding.rlTask.finishRefresh()
            ruleList.clear()
            list?.let { ruleList.addAll(it) }
        } else {
            if (list.isNullOrEmpty()) {
                binding.rlTask.finishLoadMoreWithNoMoreData()
            } else {
                ruleList.addAll(list)
                binding.rlTask.finishLoadMore()
            }
        }
        adapter.notifyDataSetChanged()
        updateEmptyView()
    }

    private fun submitData() {
        val intent = Intent()
        // Returns the wrapper with its edited selection to the caller as RESULT_OK.
        intent.putExtra("TaskRuleWrapperBean", taskRuleWrapperBean)
        setResult(RESULT_OK, intent)
        finish()
    }
}
