/*
 * Shows enrolment at one project center. It reads PROJECT_ORGANIZATION_ID from the extras and asks
 * OrganizationGroupPresenter for the data. On a zero response code it fills an expandable list
 * with four groups: today, this week, this month and all subjects. A nonzero code shows the server
 * message in a ProgressHUD instead, and onStop asks the presenter to cancel its request.
 */
package com.zensavik.module.home.progress.organization;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.HeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目－进展-项目中心入组情况
 */
public class OrganizationGroupActivity extends BaseSwipeBackActivity {
    private HeadView mHeadView;
    private ExpandableListView mListView;
    /**
     * Group order is today, week, month, subjects; the adapter labels groups by this index.
     */
    private List<List<TimerBean>> mLists = new ArrayList<>();
    private OrganizationGroupAdapter mAdapter;
    private OrganizationGroupPresenter mPresenter;
    /**
     * Stays 0 when the Intent has no extras, and 0 is then sent as the id.
     */
    private int project_organization_id;
    private OrganizationGroupBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_group);
        mPresenter = new OrganizationGroupPresenter(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            project_organization_id = bundle.getInt("PROJECT_ORGANIZATION_ID");
        }
        initView();
        request();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mHeadView = (HeadView) findViewById(R.id.hv_head);
        mListView = (ExpandableListView) findViewById(R.id.rlv_list);
    }

    /**
     * 项目－进展-项目中心入组情况
     */
    private void request() {
        // Only the success callback is overridden; failure and finish use CommonResponseHandler's
        // own methods.
        mPresenter.getOrganization(String.valueOf(project_organization_id), new CommonResponseHandler() {
            @Override
            public void onGetOrganizationGroupSuccess(OrganizationGroupBean bean, IMessage msg) {
                super.onGetOrganizationGroupSuccess(bean, msg);
                // Code 0 means success; any other code shows the message and leaves the list
                // without an adapter.
                if (msg.code != 0) {
                    ProgressHUD.show(OrganizationGroupActivity.this, msg.message);
                } else {
                    mBean = bean;
                    updateUI();
                }
            }
        });
    }

    /**
     * 显示数据
     */
    private void updateUI() {
        if (mBean != null) {
            mHeadView.setTitle(mBean.name);
            // Lists are appended in the order the adapter's labels expect; a null list still takes
            // its slot and is shown as count 0.
            mLists.add(mBean.today);
            mLists.add(mBean.week);
            mLists.add(mBean.month);
            mLists.add(mBean.subjects);
            mAdapter = new OrganizationGroupAdapter(this, mLists);
            mListView.setAdapter(mAdapter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.cancelRequest();
    }
}
