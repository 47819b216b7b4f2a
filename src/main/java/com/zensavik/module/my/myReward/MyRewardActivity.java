/*
 * Shows the current user's reward tasks in a pull-to-refresh list. request() loads them through
 * TaskPresenter.onGetTaskMy, replaces the adapter's contents and toggles an empty-state view. It
 * runs once from onCreate, on each pull, and whenever a TaskAnswerSelectEvent arrives from
 * EventBus. Tapping a row opens TaskRewardAnswerListActivity with that task's id and answers;
 * onStop cancels a pending request.
 */
package com.zensavik.module.my.myReward;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.task.TaskPresenter;
import com.zensavik.module.task.grabOrderList.AnswerBean;
import com.zensavik.module.task.taskReward.TaskAnswerSelectEvent;
import com.zensavik.module.task.taskReward.TaskRewardAnswerListActivity;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyRewardActivity extends BaseSwipeBackActivity {

    private PullRefreshLayout mRefreshLayout;

    private TaskPresenter mTaskPresenter;

    private MyRewardAdapter mAdapter;

    private ListView mListView;

    private View mProgressBar;

    private View mEmptyView;

    /**
     * Set in the callback's onStart and cleared in onFinish; request() and the refresh listener
     * both return early while it is true, which keeps one load at a time.
     */
    private boolean mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reward);
        EventBus.getDefault().register(this);
        mTaskPresenter = new TaskPresenter(this);
        initView();
        request();
        setListener();
    }

    private void initView() {
        mProgressBar = findViewById(R.id.rl_progressBar);
        mEmptyView = findViewById(R.id.tv_list_empty);
        mRefreshLayout = (PullRefreshLayout) findViewById(R.id.swipe_refresh);
        mListView = (ListView) findViewById(R.id.lv_list);
        mAdapter = new MyRewardAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    private void request() {
        if (mLoading) {
            return;
        }

        mTaskPresenter.onGetTaskMy(new ResponseCallBack<List<MyRewardBean>>() {
            @Override
            public void onStart() {
                super.onStart();
                mLoading = true;
            }

            @Override
            public void onFinish() {
                // Clears the loading flag and ends any pull spinner that onRefresh started.
                super.onFinish();
                mLoading = false;
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onDataSuccess(int code, String message, List<MyRewardBean> data) {
                super.onDataSuccess(code, message, data);
                if (code != 0) {
                    ProgressHUD.show(mContext, message);
                } else {
                    // The progress overlay is hidden only on a zero code; with a non-zero code it
                    // stays and the server message is shown.
                    mProgressBar.setVisibility(View.GONE);
                    // Clearing first makes each load a full replacement, so a reload after an
                    // answer selection does not append duplicate rows.
                    mAdapter.clearData();
                    mAdapter.updateData(data);
                    // Checked against the adapter's data after the update, so an empty result
                    // shows the empty view and a non-empty one hides it.
                    if (mAdapter.getDatas().isEmpty()) {
                        if (!mEmptyView.isShown()) {
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mEmptyView.isShown()) {
                            mEmptyView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        mTaskPresenter.cancelRequest();
    }

    /**
     * Reloads after an answer is selected so the selection badges update; ignored while a load is
     * already running.
     */
    public void onEventMainThread(TaskAnswerSelectEvent event) {
        request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setListener() {

        mAdapter.setMyRewardClickListener(new MyRewardAdapter.OnMyRewardClickListener() {
            @Override
            public void onMyReward(int taskId, List<AnswerBean> answers, View view) {
                Intent intent = new Intent(mContext, TaskRewardAnswerListActivity.class);
                intent.putExtra("task_id", taskId);
                intent.putExtra("AKEY_MY_REWARD_ADMIN", true);
                // Passes the bean's answer list cast to ArrayList for the parcelable-list extra,
                // together with task_id and the AKEY_MY_REWARD_ADMIN flag set to true.
                intent.putParcelableArrayListExtra("AKEY_TASK_ANSWER_LIST", (ArrayList) answers);
                startActivity(intent);
            }
        });

        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull made during a running load starts no request, and that load's onFinish
                // ends the spinner.
                if (mLoading) {
                    return;
                } else {
                    // Turns the spinner on if needed so that onFinish has a refresh to end, then
                    // starts the load.
                    if (!mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(true);
                    }

                    if (mRefreshLayout.isRefreshing()) {
                        request();
                    }
                }
            }
        });
    }
}
