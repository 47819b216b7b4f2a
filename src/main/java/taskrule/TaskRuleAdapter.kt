/*
 * Binds the rows of a task rule cart list, each showing a hospital name, a partly colored quota
 * and a delete button. Taps on the delete button are throttled and passed to the base adapter's
 * clickListener with the row position and an empty string. This adapter itself removes nothing
 * from dataList.
 */
package taskrule

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.task.binding.ItemTaskRuleCartBinding
import com.zensavik.dia.common.bean.graborder.TaskRuleListBean
import com.zensavik.dia.common.utils.spannablestring.SpannableStringUtils
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder

class TaskRuleAdapter(context: Context, dataList: List<TaskRuleListBean>) :
    BaseRecyclerAdapter<TaskRuleListBean, TaskRuleAdapter.TaskRuleViewHolder>(context, dataList) {
    override fun onBindViewHolder(holder: TaskRuleViewHolder, position: Int) {
        val itemData: TaskRuleListBean = dataList[position]
        holder.binding.tvTaskHospitalName.text = itemData.relationFactName
        val surplusNumber: String = itemData.getSurplusNumber()
        // Characters from index 4 to the end get the color; with a 6-character quota only indices
        // 4 and 5 are colored.
        holder.binding.tvTaskQuota.text =
            SpannableStringUtils.getColorStr(surplusNumber, 4, surplusNumber.length, "#ffed5824")

        val ibTaskDelete: View = holder.binding.ibTaskDelete
        // A new listener is created on every bind so it carries the current position, replacing
        // the one left on a recycled view.
        ibTaskDelete.setOnClickListener(
            ThrottledDeleteClickListener(
                ibTaskDelete, 600, this@TaskRuleAdapter,
                position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskRuleViewHolder {
        val binding = ItemTaskRuleCartBinding.inflate(inflater, parent, false)
        return TaskRuleViewHolder(binding)
    }

    class TaskRuleViewHolder(val binding: ItemTaskRuleCartBinding) :
        BaseViewHolder(binding)

    // 防抖点击监听器
    private class ThrottledDeleteClickListener(
        private val view: View,
        private val delay: Long,
        private val adapter: TaskRuleAdapter,
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The button ignores taps until DelayedClickEnabler runs after delay ms (600 here), so
            // quick repeated taps fire the callback once.
            view.setClickable(false)
            adapter.clickListener?.invoke(position, "")
            view.postDelayed(DelayedClickEnabler(view), delay)
        }

        private class DelayedClickEnabler(private val view: View) : Runnable {
            override fun run() {
                view.setClickable(true)
            }
        }
    }
}
