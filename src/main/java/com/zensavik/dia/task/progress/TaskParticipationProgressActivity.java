/*
 * Shows a task's participation progress as a horizontal strip of steps above a vertical list of
 * progress entries, both filled from one server response that is fetched again on every resume.
 * initData takes the task id from the "RouterBean" extra, and initView finds the views.
 * setViewData builds the two adapters over the shared lists taskItems and stepItems, and
 * setListener and bindProgress both use those adapters, so setViewData must have run first.
 * bindProgress clears and refills both lists in place, then sets whether the cancel link and the
 * bottom button show. A confirmed cancel sends a PUT and then reloads the progress.
 */
package com.zensavik.dia.task.progress;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.router3.RouterJumpUtils;
import app.taskprogress.TaskParticipationAdapter;
import app.taskprogress.TaskProgressStepAdapter;
import app.ui.listener.ItemEventListener;
import app.dialog.ConfirmDialog;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.graborder.TaskParticipationProgressBean;
import com.zensavik.dia.common.bean.graborder.TaskParticipationProgressListBean;
import com.zensavik.dia.common.bean.graborder.TaskParticipationProgressStepListBean;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.common.widget.SmoothScrollLayoutManager;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.task.authority.ApplicationExtensionActivity;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;
import com.lornerel.platform.yysrouter.RouterBean;
import res.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 参与详情
 */
public class TaskParticipationProgressActivity extends BaseActivity {

    private LorneRelEmptyLayout emptyLayout;

    private SmoothScrollLayoutManager layoutManager;
    private TaskProgressStepAdapter stepAdapter;
    private TaskParticipationAdapter taskAdapter;
    // progress type
    private int currentType = 0;
    /**
     * Used as the final path segment of both the load request and the cancel request.
     */
    private String taskId;
    /**
     * Holds the last non-null response and stays null until the first load succeeds, so the cancel
     * dialog and the bottom button do nothing before that.
     */
    private TaskParticipationProgressBean progressBean;

    private FrameLayout headerLayout;
    private ImageButton returnButton;
    private TextView cancelView;
    private RecyclerView stepRecyclerView;
    private RecyclerView taskRecyclerView;
    private Button bottomButton;

    /**
     * The adapters hold these same list instances, so they are cleared and refilled in place and
     * never reassigned.
     */
    private List<TaskParticipationProgressListBean> taskItems = new ArrayList<>();
    private List<TaskParticipationProgressStepListBean> stepItems = new ArrayList<>();
    /**
     * Passed on as JSON when a questionnaire entry is opened.
     */
    private RouterBean routerBean;

    @Override
    protected int getLayoutId() {
        return R.layout.acticity_task_participation_progress;
    }

    @Override
    public void initData() {
        super.initData();
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        if (routerBean != null) {
            taskId = routerBean.routingParameter;
        } else {
            // Without the extra, a fresh bean with a fixed routingType is built, so the
            // questionnaire route still gets a RouterBean; taskId stays null in that case.
            routerBean = new RouterBean();
            routerBean.routingType = "md_task_progress";
        }
    }

    @Override
    public void initView() {
        super.initView();

        headerLayout =  findViewById(R.id.fl_header);
        returnButton = findViewById(R.id.ib_task_return);
        cancelView = (TextView) findViewById(R.id.tv_task_cancel);
        stepRecyclerView = (RecyclerView) findViewById(R.id.rv_task_progress);
        emptyLayout = (LorneRelEmptyLayout) findViewById(R.id.yys_task_empty_layout);
        taskRecyclerView = (RecyclerView) findViewById(R.id.rv_task_list);
        bottomButton =  findViewById(R.id.btn_task);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume shows fresh data after coming back from the extension,
        // questionnaire or web pages.
        loadProgress();
    }

    /*
    获取详情
     */
    private void loadProgress() {
        String url = "mdTaskProgress/taskProgressList/" + taskId;
        Api.get(url, TAG, new OnServerCallBack<HttpResult<TaskParticipationProgressBean>, TaskParticipationProgressBean>() {

            @Override
            public void onSuccess(TaskParticipationProgressBean progressBean) {
                bindProgress(progressBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed load leaves the current lists as they are and only refreshes the empty
                // view.
                refreshEmptyState();
            }
        });
    }

    private void bindProgress(TaskParticipationProgressBean progressBean) {
        // Both lists are cleared even when the response is null, so a null body ends with the
        // empty view shown.
        taskItems.clear();
        stepItems.clear();
        if (progressBean != null) {
            this.progressBean = progressBean;

            currentType = progressBean.currentType;
            stepAdapter.setCurrentCode(String.valueOf(currentType));
            stepItems.addAll(this.progressBean.progressType);
            if (!ListUtil.isEmpty(this.progressBean.mdTaskProgressLists)) {
                taskItems.addAll(this.progressBean.mdTaskProgressLists);

                // Only when there are real entries, a sentinel built with -1 is added after them,
                // so the real entries always end at size()-2.
                TaskParticipationProgressListBean fBean = new TaskParticipationProgressListBean(-1);
                taskItems.add(fBean);
            }

            // 取消报名的处理
            if (!ListUtil.isEmpty(this.progressBean.progressType) && progressBean.progressType.size() > 1
                    && taskItems.size() > 1) {
                // Checks the last real entry, not the sentinel: with 3 real entries the size is 4
                // and index 2 is read. A type of 6 or more hides the cancel link, and 5 or less
                // shows it.
                if (taskItems.get(taskItems.size() - 2).type > 5) {
                    cancelView.setVisibility(View.GONE);
                } else {
                    cancelView.setVisibility(View.VISIBLE);
                }
            } else {
                // The cancel link is also hidden when there is at most one step or no real
                // entries.
                cancelView.setVisibility(View.GONE);
            }

            if(TextUtils.isEmpty(this.progressBean.progressBottomText)){
                bottomButton.setVisibility(View.GONE);
            }else{
                bottomButton.setVisibility(View.VISIBLE);
                bottomButton.setText(this.progressBean.progressBottomText);
            }

        }
        taskAdapter.notifyDataSetChanged();
        stepAdapter.notifyDataSetChanged();

        // Scrolls to the sentinel at the end of the list, which happens only when at least one
        // real entry was added.
        if (taskItems.size() > 1) {
            taskRecyclerView.smoothScrollToPosition(taskItems.size() - 1);
        }

        refreshEmptyState();
    }

    private void refreshEmptyState() {
        // The empty view appears only when both lists are empty, so steps alone are enough to hide
        // it.
        emptyLayout.showEmptyView(ListUtil.isEmpty(taskItems) && ListUtil.isEmpty(stepItems));
    }


    @Override
    public void setListener() {
        super.setListener();
        returnButton.setOnClickListener((v) -> closeActivity());

        taskAdapter.setOnItemClickListener((view, position, eventType) -> {
            onTaskItemClick(view, position, eventType);
        });

        bottomButton.setOnClickListener((v)->{
            onBottomButtonClick(v);
        });
        cancelView.setOnClickListener((v)->{
            onCancelClick(v);
        });
        stepAdapter.setOnItemClickListener(new ItemEventListener() {
            @Override
            public void onItemEvent(View view, int position, String eventType) {
                // Maps the tapped step's code to the first list entry of the same type; when no
                // entry matches, the list does not scroll.
                int pos = indexOfType(stepItems.get(position).getCode());
                if(pos != -1){
                    taskRecyclerView.smoothScrollToPosition(pos);
                }
            }
        });

    }

    private void onCancelClick(View v) {
        showCancelDialog();
    }

    private void showCancelDialog() {
        // Ignores taps before the first successful load.
        if(progressBean == null) {
            return;
        }
        String message = "确定要取消参与本次抢单吗？";
        ConfirmDialog.create(mContext, message,"确定","再想想").setOnActionListener((v, eventType)->{
            onCancelConfirmed(v, eventType);
        }).show();
    }

    /**取消任务*/
    private void onCancelConfirmed(View v, String eventType) {
        // Only the "ok" action starts the cancel request; any other event type does nothing here.
        if(eventType.equals("ok")){
            cancelProgress();
        }
    }

    private void cancelProgress() {
        String url = "mdTaskProgress/cancelProgress/" + taskId;
        // Sends a PUT with no body. Success reloads the page so the list and cancel link reflect
        // the new state; on failure a toast shows only when the server message is non-empty.
        Api.put(url, TAG, null, new OnServerCallBack<HttpResult<Object>, Object>() {

            @Override
            public void onFailure(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenterToast(mContext,msg);
                }
            }
            @Override
            public void onSuccess(Object o) {
                loadProgress();
            }
        });
    }


    private void onBottomButtonClick(View v) {
        if(progressBean != null){
            // Opens the response's progressBottomUrl through the "md_web" route.
            RouterJumpUtils.openRoute(mContext,"md_web","",progressBean.progressBottomUrl);
        }
    }

    /*
    列表点击
     */
    private void onTaskItemClick(View view, int position, String eventType) {
        // The position indexes taskItems, which is the list the adapter was built on.
        TaskParticipationProgressListBean bean = taskItems.get(position);
        if (TextUtils.equals(eventType, "applyExtension")) {
            openExtensionPage();
        }else if(TextUtils.equals(eventType, "questionnaire")){ //跳转到问卷
            // Uses the entry's own route fields and adds this page's RouterBean as JSON.
            RouterJumpUtils.openRoute(mContext,bean.routingType,bean.routingParameter,bean.url,RouterJumpUtils.toJson(routerBean));
        }else if(TextUtils.equals(eventType, "footer")){ //意见反馈
            RouterJumpUtils.openRoute(mContext,"md_feedback","","");
        }
    }

    private void openExtensionPage() {
        // The extension page reads the task id from the "task_id" extra.
        Intent intent = new Intent(mContext,ApplicationExtensionActivity.class);
        intent.putExtra("task_id",taskId);
        startActivity(intent);
        openActivityAnimation();
    }

    @Override
    public void setViewData() {
        super.setViewData();
        // This layout manager serves the smoothScrollToPosition calls made after a load and after
        // a step tap.
        layoutManager = new SmoothScrollLayoutManager(mContext);
        taskRecyclerView.setLayoutManager(layoutManager);

        taskAdapter = new TaskParticipationAdapter(mContext, taskItems);
        taskRecyclerView.setAdapter(taskAdapter);

        stepAdapter = new TaskProgressStepAdapter(mContext,stepItems);
        // Steps lay out horizontally, left to right.
        stepRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        stepRecyclerView.setAdapter(stepAdapter);
        onViewReady();
    }

    private void onViewReady() {
    }

    private int indexOfType(int type){
        // Linear scan that returns the first index whose type matches, or -1.
        for(int i = 0; i < taskItems.size(); i++){
            if(type == taskItems.get(i).type){
                return i;
            }
        }
        return -1;
    }
}
