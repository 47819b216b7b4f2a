/*
 * A serializable carrier passed in fragment arguments, holding the category, the selection cap and
 * the picked rules; taskIds maps the picks to their task ids.
 */
package taskrule

import com.zensavik.dia.common.bean.graborder.TaskRuleListBean
import java.io.Serializable

class TaskWrapperBean(
    var categoryId: Int = 0,
    var maxSelect: Int = 0,
    var selectTaskRules: ArrayList<TaskRuleListBean> = ArrayList(),
    var minSelect: Int = 0,
    var sourceType: Int = 0,
    var taskStatus: Int = 0,
    var routingType: String = ""
) : Serializable {
    val taskIds: List<Int>
        get() = selectTaskRules.map { it.taskId }
}
