package feedback;

import android.content.Context;

import com.zensavik.dia.common.bean.TaskLocationSuccessBean;

import java.util.List;

import app.ui.listener.AbstractConsumer;

/**
 * Signs the user up for the picked tasks of a rule, and finds the province of a position.
 */
public interface TaskRuleSubmitter {

    void applyJob(Context context, int qualification, int ruleId, List<Integer> taskIds, String siteId,
                  String pageSource, AbstractConsumer<Object> consumer);

    void fetchLocation(double latitude, double longitude, AbstractConsumer<TaskLocationSuccessBean> consumer);
}
