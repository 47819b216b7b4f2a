/*
 * Launches the rule search screen with a TaskWrapperBean under the extra key TaskRuleWrapperBean
 * and reads a bean back from the same key.
 */
package taskrule

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.zensavik.dia.task.home.rule.TaskRuleSearchV3900Activity

class TaskRuleSearchContract : ActivityResultContract<TaskWrapperBean?, TaskWrapperBean?>() {
    override fun createIntent(context: Context, input: TaskWrapperBean?): Intent {
        val intent = Intent(context, TaskRuleSearchV3900Activity::class.java)
        intent.putExtra("TaskRuleWrapperBean", input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): TaskWrapperBean? {
        // The result code is not consulted; a missing intent or an extra of another type yields
        // null.
        val result = intent?.getSerializableExtra("TaskRuleWrapperBean")
        return if (result is TaskWrapperBean) result else null
    }

    companion object TaskRuleSearchCompanion {
    }
}
