/*
 * Shows task groups from RalnoNiaTaskViewModel in a RecyclerView with pull-to-refresh. Loading
 * starts on every onStart and on each pull; the observer passes successful data, or null on error,
 * to render. render ends the refresh, rebuilds the sections list in place, shows or hides the
 * notice area, notifies the adapter and updates the empty view. The adapter holds the same
 * sections list, so that list is cleared and refilled rather than replaced. render needs binding
 * and adapter, so getLayoutView and initView must have run before the first result arrives.
 */
package com.zensavik.dia.ralnonia.task

import android.graphics.Rect
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.v3900.RalnoNiaTaskBean
import com.zensavik.dia.common.bean.v3900.RalnoNiaTaskWrapperBean
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import app.ralnonia.RalnoNiaTaskBinding
import ralnonia.task.TaskData
import ralnonia.task.TaskGroup
import ralnonia.task.TaskGroupAdapter
import ui.recycler.DisplayUtils
import viewmodel.RalnoNiaTaskViewModel

class RalnoNiaTaskActivity : BaseActivityUseKotlin() {
    private val viewModelLazy = viewModels<RalnoNiaTaskViewModel>()
    private val viewModel: RalnoNiaTaskViewModel
        get() = viewModelLazy.value

    private lateinit var binding: RalnoNiaTaskBinding

    private lateinit var adapter: TaskGroupAdapter
    /**
     * The adapter holds this list by reference, so clearing and refilling it is how new data
     * reaches the screen.
     */
    private val sections = ArrayList<TaskGroup>()

    override fun getLayoutView(): View {
        binding = RalnoNiaTaskBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()

        adapter = TaskGroupAdapter(this, sections)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@RalnoNiaTaskActivity)
            addItemDecoration(SpacingDecoration())
            this.adapter = this@RalnoNiaTaskActivity.adapter
        }
    }

    override fun onStart() {
        super.onStart()

        // Reloads each time the activity becomes visible, not only when it is first created.
        viewModel.loadTasks()
    }

    override fun setListener() {
        super.setListener()

        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadTasks()
        }
    }

    override fun setViewData() {
        super.setViewData()

        observeTasks()
    }

    private fun updateEmptyView() {
        // Shows the empty view whenever no group was built, including after an error or a null
        // bean.
        binding.emptyLayout.showEmptyView(sections.isEmpty())
    }

    //region observe data
    private fun observeTasks() {
        // A null result or any status other than ERROR and SUCCESS changes nothing on screen.
        viewModel.resultLiveData().observe(this) { result ->
            when (result?.status) {
                // Rendering null on error leaves the sections list empty, so the empty view shows
                // and the notice area is hidden.
                LoadDataStatus.ERROR -> dispatchTasks(null)
                LoadDataStatus.SUCCESS -> dispatchTasks(result.data)
                else -> {}
            }
        }
    }

    private fun dispatchTasks(bean: RalnoNiaTaskWrapperBean?) {
        render(bean)
    }
    //endregion

    //region render
    private fun buildSections(bean: RalnoNiaTaskWrapperBean?) {
        // A null bean adds no groups, so the list that render just cleared stays empty.
        val safeBean = bean ?: return

        val dayTasks = safeBean.dayTasks
        // A group is added only if it has tasks, with daily tasks always ahead of single tasks;
        // for example, three daily tasks and no single tasks give one group of three items.
        if (!dayTasks.isNullOrEmpty()) {
            sections.add(
                TaskGroup(
                    groupName = "日常任务",
                    taskList = dayTasks.map {
                        TaskData(
                            taskId = it.id,
                            imgUrl = it.iconUrl,
                            taskName = it.sourceDetail,
                            rewardPoints = it.points,
                            statusCode = it.status,
                            routingType = it.routingType,
                            routingParameter = it.routingParameter,
                            routingUrl = it.routingUrl
                        )
                    }.toMutableList()
                )
            )
        }

        val singleTasks = safeBean.singleTasks
        if (!singleTasks.isNullOrEmpty()) {
            sections.add(
                TaskGroup(
                    groupName = "单次任务",
                    taskList = singleTasks.map {
                        TaskData(
                            taskId = it.id,
                            imgUrl = it.iconUrl,
                            taskName = it.sourceDetail,
                            rewardPoints = it.points,
                            statusCode = it.status,
                            routingType = it.routingType,
                            routingParameter = it.routingParameter,
                            routingUrl = it.routingUrl
                        )
                    }.toMutableList()
                )
            )
        }
    }

    private fun render(bean: RalnoNiaTaskWrapperBean?) {
        // Ends the refresh indicator on both success and error, including loads started from
        // onStart rather than by a pull.
        binding.refreshLayout.finishRefresh()

        // Clearing first keeps repeated loads from appending the same groups again.
        sections.clear()
        buildSections(bean)

        //显示提示信息，或者将提示区域隐藏
        if ((bean?.pointsTip ?: "").isEmpty()) {
            binding.noticeLayout.visibility = View.GONE
        } else {
            binding.noticeLayout.visibility = View.VISIBLE
            binding.actionText.text = bean?.pointsTip ?: ""
        }

        // The whole list is rebuilt, so the adapter is told to redraw everything.
        adapter.notifyDataSetChanged()

        updateEmptyView()
    }
    //endregion

    /**
     * 设置Item间距的class
     */
    class SpacingDecoration : RecyclerView.ItemDecoration() {
        private val horizontalSpacing = DisplayUtils.dpToPx(15f)
        private val verticalSpacing = DisplayUtils.dpToPx(12f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // Every item gets side margins and a top gap, but only the last item also gets a
            // bottom gap; with three items, positions 0 and 1 get bottom 0 and position 2 gets
            // 12dp.
            outRect.left = horizontalSpacing
            outRect.right = horizontalSpacing
            outRect.top = verticalSpacing

            parent.adapter?.let {
                if (parent.getChildAdapterPosition(view) == it.itemCount - 1) {
                    outRect.bottom = verticalSpacing
                    return
                }
            }

            outRect.bottom = 0
        }
    }
}
