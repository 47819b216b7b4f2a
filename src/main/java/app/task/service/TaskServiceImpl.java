/*
 * Submits a job application for a list of task IDs and fetches task data for a coordinate pair,
 * tracking analytics events around each submission. applyJob checks its inputs, builds the request
 * map, and joins the IDs into a comma string while logging a submit event. It then hands the map
 * to TaskOrderHelper with a listener that logs a success or failure status event before forwarding
 * the outcome to the caller's consumer. fetchLocation posts coordinates through Api.post and
 * relays the result the same way. The class has no fields, so calls share no state.
 */
package app.task.service;

import app.analytics.EventBuilder;
import collection.ParamMap;
import task.TaskOrderHelper;
import feedback.TaskRuleSubmitter;
import app.ui.listener.AbstractConsumer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zensavik.dia.common.bean.TaskLocationSuccessBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

import java.util.List;

public class TaskServiceImpl implements TaskRuleSubmitter {

    /**
     * Puts taskIds into the request as the List object itself, while the comma-joined form from
     * joinTaskIds goes only to analytics.
     */
    private ParamMap<String, Object> buildParams(int qualification,
                                                 int ruleId,
                                                 List<Integer> taskIds) {
        ParamMap<String, Object> params = new ParamMap<>();
        params.put("isqualification", qualification);
        params.put("ruleId", ruleId);
        params.put("taskIds", taskIds);
        return params;
    }

    /**
     * A null context skips tracking entirely; the Chinese strings are the display labels sent
     * alongside each key.
     */
    private void reportJobSubmit(Context context, String ids, int ruleId, String siteId, String pageSource) {
        if (context == null) {
            return;
        }
        EventBuilder.create(context, "taskJobSubmit", "点击参与抢单")
                .put("taskPageSource", pageSource, "入口来源")
                .put("taskId", ids, "抢单ID")
                .putInt("taskRuleId", ruleId, "任务ID")
                .put("siteId", siteId, "中心ID")
                .track();
    }

    private void reportJobSubmitStatus(Context context, boolean status, String ids, int ruleId, String pageSource) {
        if (context == null) {
            return;
        }
        EventBuilder.create(context, "taskJobSubmitStatus", "点击参与抢单状态")
                .put("taskPageSource", pageSource, "入口来源")
                .put("taskId", ids, "抢单ID")
                .putInt("taskRuleId", ruleId, "任务ID")
                .putBoolean("taskSubmitStatus", status, "是否成功参与抢单")
                .track();
    }

    private String joinTaskIds(Activity activity,
                               List<Integer> taskIds,
                               int ruleId,
                               String siteId,
                               String pageSource) {
        // For taskIds [12, 34] this gives "12,34", the same string that is later sent in the
        // status event.
        String ids = TextUtils.join(",", taskIds);
        reportJobSubmit(activity, ids, ruleId, siteId, pageSource);
        return ids;
    }

    @Override
    public void applyJob(Context context,
                         int qualification,
                         int ruleId,
                         List<Integer> taskIds,
                         String siteId,
                         String pageSource,
                         AbstractConsumer<Object> consumer) {
        // 安全检查
        if (context == null || ListUtil.isEmpty(taskIds)) {
            // Returns without calling consumer, so a null context or an empty list produces no
            // callback at all.
            return;
        }
        // 参数构建
        Activity activity = (Activity) context;
        ParamMap<String, Object> params = buildParams(qualification, ruleId, taskIds);
        // 上报相关事件
        String ids = joinTaskIds(activity, taskIds, ruleId, siteId, pageSource);
        // 申请抢单
        TaskOrderHelper.from(activity)
                .setCommitListener(new AbstractConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // On success, logs status true and forwards the result object unchanged.
                        reportJobSubmitStatus(activity, true, ids, ruleId, pageSource);
                        if (consumer != null) {
                            consumer.accept(o);
                        }
                    }

                    @Override
                    public void onIndexed(int index, String errorCode) {
                        // Keeps AbstractConsumer's own onIndexed handling, then logs status false
                        // and passes index and errorCode on.
                        super.onIndexed(index, errorCode);
                        reportJobSubmitStatus(activity, false, ids, ruleId, pageSource);
                        if (consumer != null) {
                            consumer.onIndexed(index, errorCode);
                        }
                    }
                })
                .commit(params, pageSource, taskIds.get(0));
    }

    @Override
    public void fetchLocation(double latitude, double longitude, AbstractConsumer<TaskLocationSuccessBean> consumer) {
        ParamMap<String, Object> params = new ParamMap<>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        // A new callback is built on each call and captures consumer, so a null consumer silently
        // drops both success and failure.
        Api.post(HttpUrlList.MDTASK_V2_GLOBE, "LorneRelTaskServiceImpl", params, new OnServerCallBack<HttpResult<TaskLocationSuccessBean>, TaskLocationSuccessBean>() {

            @Override
            public void onSuccess(TaskLocationSuccessBean data) {
                if (consumer != null) {
                    consumer.accept(data);
                }
            }

            // Failures reach consumer through onIndexed with the code and message.
            @Override
            public void onFailure(int code, String msg) {
                if (consumer != null) {
                    consumer.onIndexed(code, msg);
                }
            }
        });
    }
}
