/*
 * Outer list with one row per TaskGroup, showing the group's title above a nested RecyclerView of
 * its tasks.
 */
package ralnonia.task

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ralnonia.ItemRalnoNiaTaskGroupBinding
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder

class TaskGroupAdapter(context: Context, dataList: MutableList<TaskGroup>) : BaseRecyclerAdapter<TaskGroup, TaskGroupAdapter.TaskGroupViewHolder>(context, dataList) {

    class TaskGroupViewHolder(val binding: ItemRalnoNiaTaskGroupBinding) : BaseViewHolder(binding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskGroupViewHolder {
        val views = ItemRalnoNiaTaskGroupBinding.inflate(inflater, parent, false)
        return TaskGroupViewHolder(views)
    }

    /**
     * Each bind builds a fresh layout manager and TaskAdapter for this group, so a recycled row
     * never shows the previous group's tasks. The outer context is passed on, and TaskAdapter
     * needs it to be a FragmentActivity for claiming to work.
     */
    override fun onBindViewHolder(holder: TaskGroupViewHolder, position: Int) {
        val taskGroup = dataList[position]
        holder.binding.groupNameText.text = taskGroup.groupName
        holder.binding.recyclerView.layoutManager = LinearLayoutManager(context)
        holder.binding.recyclerView.adapter = TaskAdapter(context, taskGroup.taskList)
    }


}
