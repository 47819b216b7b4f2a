/*
 * Binds task rule rows into a RecyclerView list. Each row shows a hospital name, a quota, a reward
 * and either a status text or a selection mark. Rows whose statusName is null or empty are
 * selectable: they show a selected or unselected icon, chosen by selectTaskRules, and pass
 * throttled taps to the base adapter's clickListener with the row position. Rows with a status
 * show that text with no icon and take no clicks.
 */
package taskrule

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.res16.DrawableIds
import app.task.binding.ItemTaskDetailAllRuleBinding
import com.zensavik.dia.common.bean.graborder.TaskRuleListBean
import com.zensavik.dia.common.utils.spannablestring.SpannableStringUtils
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder
import java.util.ArrayList

class SelectableTaskRuleAdapter(context: Context, dataList: List<TaskRuleListBean>) :
    BaseRecyclerAdapter<TaskRuleListBean, SelectableTaskRuleAdapter.SelectableTaskRuleViewHolder>(context, dataList) {
    /**
     * Must be assigned before a row with an empty status is bound, since only those rows read it
     * and an unassigned lateinit throws. Membership is checked with contains, so it follows
     * TaskRuleListBean equality.
     */
    lateinit var selectTaskRules: ArrayList<TaskRuleListBean>
    override fun onBindViewHolder(holder: SelectableTaskRuleViewHolder, position: Int) {
        val itemData: TaskRuleListBean = dataList[position]
        holder.binding.tvTaskHospitalName.text = itemData.relationFactName
        val showSurplusNumber: Boolean = itemData.showSurplusNumber()
        if (showSurplusNumber) {
            holder.binding.tvTaskQuota.visibility = View.VISIBLE
            // Colors the quota text from index 4 to its end; for a 9-character string, characters
            // 4 through 8 get the orange-red color.
            holder.binding.tvTaskQuota.text = SpannableStringUtils.getColorStr(
                itemData.getSurplusNumber(),
                4,
                itemData.getSurplusNumber().length,
                "#ffed5824"
            )
        } else {
            holder.binding.tvTaskQuota.visibility = View.GONE
        }
        holder.binding.tvTaskMoney.text = itemData.getMoney()

        val newAdditionalMoney: String = itemData.getExtraMoneyStr()
        // An empty extra-money string hides the view, so it takes no layout space.
        if (newAdditionalMoney.isEmpty()) {
            holder.binding.tvNewAdditionalMoney.visibility = View.GONE
        } else {
            holder.binding.tvNewAdditionalMoney.visibility = View.VISIBLE
            holder.binding.tvNewAdditionalMoney.text = itemData.getExtraMoneyStr()
        }

        // The start icon separates a cash reward from a points reward.
        holder.binding.tvTaskMoney.setCompoundDrawablesRelativeWithIntrinsicBounds(
            (if (itemData.isMoney()) DrawableIds.icon_money_red else DrawableIds.icon_points),
            0,
            0,
            0
        )
        if (TextUtils.isEmpty(itemData.statusName)) {
            holder.binding.tvTaskState.text = ""
            holder.binding.tvTaskState.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                (if (selectTaskRules.contains(itemData)) DrawableIds.task_rule_selected else DrawableIds.task_rule_un_selected),
                0
            )
        } else {
            holder.binding.tvTaskState.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            holder.binding.tvTaskState.text = itemData.statusName
        }
        // 设置整个 itemView 的点击监听器（带防抖）
        if (itemData.statusName == null || itemData.statusName!!.isEmpty()) {
            val itemView = holder.itemView
            (holder.itemView).setOnClickListener(
                ThrottledItemClickListener(
                    itemView, 600, this@SelectableTaskRuleAdapter, position
                )
            )
        } else {
            // Views are recycled, so clearing matters: a row that was once selectable would
            // otherwise keep its old listener and stale position.
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectableTaskRuleViewHolder {
        val binding = ItemTaskDetailAllRuleBinding.inflate(inflater, parent, false)
        return SelectableTaskRuleViewHolder(binding)
    }

    class SelectableTaskRuleViewHolder(val binding: ItemTaskDetailAllRuleBinding) :
        BaseViewHolder(binding)

    // 防抖点击监听器
    private class ThrottledItemClickListener(
        private val view: View,
        private val delay: Long,
        private val adapter: SelectableTaskRuleAdapter,
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Taps are ignored until the runnable posted below restores clickability after delay
            // ms (600 from the adapter), so a double tap reaches the callback once. The position
            // is the one captured at bind time.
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
