/*
 * Wraps the task detail and commit requests for one Activity. loadDetail fetches a task by id and
 * passes it to the detail listener, showing the error as a toast on failure. commit posts the
 * given parameters; on success it broadcasts an event, shows a result dialog whose dismissal opens
 * the returned route, and then notifies the commit listener. The listeners are read from fields
 * when a response arrives, so they must be set before then; the setters and loadDetail return this
 * for chaining.
 */
package task;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import app.router3.RouterJumpUtils;
import app.ui.listener.AbstractConsumer;
import org.greenrobot.eventbus.EventBus;
import com.zensavik.dia.common.bean.graborder.TaskDetailBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.lornerel.platform.yysrouter.RouterBean;

import collection.ParamMap;
import taskstate.TaskStateDialog;

public class TaskOrderHelper {
    /**
     * Passed to every Api call as the request tag.
     */
    private String tag = "TaskUtils";
    private Activity activity;

    private AbstractConsumer<TaskDetailBean> detailListener;
    private AbstractConsumer<Object> commitListener;

    public TaskOrderHelper(Activity activity) {
        this.activity = activity;
    }

    public static TaskOrderHelper from(Activity activity) {
        return new TaskOrderHelper(activity);
    }

    private void showResultDialog(int status, String content, String tipsMsg) {
        if (activity != null && !activity.isFinishing()) {
            TaskStateDialog taskStateDialog = TaskStateDialog.create(activity, status, content, tipsMsg);
            taskStateDialog.show();
        }
    }


    public TaskOrderHelper loadDetail(String id) {
        Api.get("mdTask/v3/detail/" + id, tag, new OnServerCallBack<HttpResult<TaskDetailBean>, TaskDetailBean>() {
            @Override
            public void onSuccess(TaskDetailBean result) {
                // A success with a null result is still forwarded, so the listener must handle
                // null.
                if (null != detailListener) {
                    detailListener.accept(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Empty or null error text produces no toast, so such failures show nothing.
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showCenterToast(activity, errorMsg);
                }
            }
        });
        return this;
    }

    public TaskOrderHelper setCommitListener(AbstractConsumer<Object> commitListener) {
        this.commitListener = commitListener;
        return this;
    }

    public TaskOrderHelper setDetailListener(AbstractConsumer<TaskDetailBean> detailListener) {
        this.detailListener = detailListener;
        return this;
    }


    public void commit(ParamMap<String, Object> paramMap, final String routerKey, final int routerType) {
        Api.post("mdTask/commit", tag, paramMap, new OnServerCallBack<HttpResult<RouterBean>, RouterBean>() {
            @Override
            public void onSuccess(final RouterBean result) {
                // The event and dialog are skipped when the Activity is gone or finishing, but the
                // commit listener below is still notified.
                if (null != activity && !activity.isFinishing()) {
                    EventBus.getDefault().post(new MessageEvent<>("message_task_success"));
                    TaskStateDialog taskStateDialog = TaskStateDialog.create(activity, 0, "抢单成功", "");
                    // Navigation waits until the success dialog is dismissed.
                    taskStateDialog.setOnDismissListener(dialog -> openRouteAfterDismiss(result, routerKey, routerType, dialog));
                    taskStateDialog.show();
                }

                if (null != commitListener) {
                    commitListener.accept(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Error code 2 takes the success branch: the listener gets accept(null) instead of
                // onIndexed, and the dialog shows the success text with status 2.
                if (errorCode == 2) {
                    if (commitListener != null) {
                        commitListener.accept(null);
                    }
                    showResultDialog(errorCode, "抢单成功", "抢单成功");
                } else {
                    if (commitListener != null) {
                        commitListener.onIndexed(errorCode, errorMsg);
                    }
                    // A null or empty error message becomes an empty tips string.
                    showResultDialog(errorCode, "抢单失败", TextUtils.isEmpty(errorMsg) ? "" : errorMsg);
                }
            }

            private void openRouteAfterDismiss(final RouterBean result, final String routerKey, final int routerType, DialogInterface dialog) {
                // routerType goes in as text, for example 3 becomes "3", alongside routerKey and
                // an empty third value for the router JSON.
                RouterJumpUtils.openRoute(activity, result.routingType, result.routingParameter, result.url, RouterJumpUtils.buildRouterJson(routerKey, String.valueOf(routerType), ""));
            }
        });
    }
}
