package analytics;

import android.content.Context;

import app.analytics.EventBuilder;

/**
 * Records a task file sent by e-mail.
 */
public class TaskEmailSender {

    private final Context context;

    public TaskEmailSender(Context context) {
        this.context = context;
    }

    public void send(String taskId, String taskRuleId, String email) {
        EventBuilder.create(context, "taskFileEmail", "任务文件发送邮件")
                .put("taskId", taskId, "任务ID")
                .put("taskRuleId", taskRuleId, "规则ID")
                .put("email", email, "邮箱")
                .track();
    }
}
