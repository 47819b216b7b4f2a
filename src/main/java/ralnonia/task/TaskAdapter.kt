/*
 * Binds each TaskData to a row with its icon, name, reward text and an action button whose look
 * and click behaviour come from getStatus(). TO_FINISH rows open the task's route through
 * RouterJumpUtils, using its three routing fields. GET_IT_NOW rows open ReceiveLoadingDialog with
 * the task id, but only when the adapter's context is a FragmentActivity. COMPLETED rows show a
 * done icon and have no click handler, and any other status hides the button.
 */
package ralnonia.task

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.resources5.DrawableIds
import app.resources5.ShapeIds
import app.router3.RouterJumpUtils
import app.ralnonia.ItemRalnoNiaTaskChildBinding
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder
import ui.recycler.DisplayUtils

class TaskAdapter(context: Context, dataList: MutableList<TaskData>) : BaseRecyclerAdapter<TaskData, TaskAdapter.TaskViewHolder>(context, dataList) {

    class TaskViewHolder(val binding: ItemRalnoNiaTaskChildBinding) : BaseViewHolder(binding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val views = ItemRalnoNiaTaskChildBinding.inflate(inflater, parent, false)
        return TaskViewHolder(views)
    }

    /**
     * Holders are recycled, so each bind first clears the icon and click listener; otherwise a row
     * could keep the done icon or a handler from the status it showed before.
     */
    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val taskData = dataList[position]

        ImageLoaderUtil.loadCircleImage(holder.binding.logoImage, taskData.imgUrl, DrawableIds.icon_placeholder_small_circle)
        holder.binding.apply {
            nameText.text = taskData.taskName
            ralnoniaCountText.text = taskData.getRewardText()
            val status = taskData.getStatus()
            doText.text = status.desc
            doText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            progressLayout.setOnClickListener(null)
            when (status) {
                TaskStatus.COMPLETED -> {
                    progressLayout.visibility = View.VISIBLE
                    doText.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.ralnonia_task_done, 0, 0, 0)
                    doText.compoundDrawablePadding = DisplayUtils.dpToPx(3f)
                    doText.setTextColor(Color.parseColor("#FF999999"))
                    progressLayout.setBackgroundResource(ShapeIds.shape_corners_10dp_stroke_ffcccccc)
                }

                TaskStatus.TO_FINISH -> {
                    progressLayout.visibility = View.VISIBLE
                    doText.setTextColor(0xFFFFFFFF.toInt())
                    progressLayout.setBackgroundResource(ShapeIds.shape_ralnonia_task_do_btn_not_start)
                    //路由
                    progressLayout.setOnClickListener(View.OnClickListener { view ->
                        view.isClickable = false
                        RouterJumpUtils.openRoute(context,taskData.routingType,taskData.routingParameter,taskData.routingUrl)
                        view.postDelayed({ view.isClickable = true }, 600)
                    })
                }

                TaskStatus.GET_IT_NOW -> {

                    progressLayout.visibility = View.VISIBLE
                    doText.setTextColor(Color.parseColor("#FFFF4200"))
                    progressLayout.setBackgroundResource(ShapeIds.shape_ralnonia_task_do_btn_ing)
                    //领取
                    progressLayout.setOnClickListener(View.OnClickListener { view ->
                        view.isClickable = false
                        companion(taskData.taskId)
                        view.postDelayed({ view.isClickable = true }, 600)
                    })
                }

                else -> {
                    // INVISIBLE rather than GONE keeps the button's space, so rows without an
                    // action keep the same layout.
                    progressLayout.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * The dialog needs supportFragmentManager, so for any other kind of context the claim click
     * does nothing.
     */
    private fun companion(ralnoNiaTaskId: Int){
        val activityContext = context
        if(activityContext is FragmentActivity){
            ReceiveLoadingDialog.show(activityContext, ralnoNiaTaskId)
        }
    }

}
