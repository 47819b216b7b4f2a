/*
 * Lists join-group requests fetched through ApplyGroupNoticePresenter and shown by
 * ApplyGroupNoticeAdapter. The fetch runs once when the view is set up. It runs again whenever the
 * verify screen, started with request code 4360, returns RESULT_OK. The isLoad flag stops two
 * fetches from overlapping. Tapping a row opens either the refusal-reason screen or the verify
 * screen, depending on the row's status and notice_group.
 */
package com.zensavik.module.forum.organizationGroup.applyGroupNotice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.OrganizationResponseHandler;
import com.zensavik.module.forum.organizationGroup.applyGroup.RefuseApplyGroupReasonActivity;
import com.zensavik.module.forum.organizationGroup.applyGroup.VerifyApplyGroupActivity;
import com.zensavik.util.ProgressHUD;

import java.util.List;

//申请入圈列表
public class ApplyGroupNoticeActivity extends BaseSwipeBackActivity {
    /**
     * True between the fetch's onStart and onFinish; request() does nothing while it is set.
     */
    private boolean isLoad;

    //列表
    private ListView mListView;

    private ApplyGroupNoticeAdapter mAdapter;
    private ApplyGroupNoticePresenter mApplyGroupNoticePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_group_notice);
        mApplyGroupNoticePresenter = new ApplyGroupNoticePresenter(this);
        setUpView();
        setListener();
    }

    private void setUpView() {
        mListView = (ListView) findViewById(R.id.lv_list);
        mAdapter = new ApplyGroupNoticeAdapter(this);
        mListView.setAdapter(mAdapter);
        request();
    }

    private void request() {
        if (!isLoad) {
            // With code 0 the adapter is cleared and then refilled, so the rows are replaced
            // rather than appended. A nonzero code shows the server message and keeps the old
            // rows.
            mApplyGroupNoticePresenter.onGetApplyGroupNotice(new OrganizationResponseHandler() {

                @Override
                public void onStart() {
                    super.onStart();
                    isLoad = true;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    isLoad = false;

                }

                @Override
                public void onApplyGroupNoticeSuccess(List<ApplyGroupNoticeBean> beans, IMessage msg) {
                    super.onApplyGroupNoticeSuccess(beans, msg);
                    if (msg.code != 0) {
                        ProgressHUD.show(mContext,msg.message);
                    } else {
                        mAdapter.clearItem();
                        mAdapter.addAllItem(beans);
                    }
                }
            });
        }
    }

    //跳转到验证界面
    private void jumpVerifyApplyGroup(int position) {
        // getItem throws for an out-of-range position, so this check only catches a null element
        // in the list.
        ApplyGroupNoticeBean noticeBean = mAdapter.getItem(position);
        if (noticeBean == null) {
            return;
        }

        //已拒绝且无需审核时查看拒绝理由
        if (noticeBean.status == 3 && noticeBean.notice_group != 1) {
            // Applies to status 3 with notice_group other than 1. Such a row opens the reason
            // screen without asking for a result, so coming back from it does not reload the list.
            // For example, status 3 with notice_group 1 goes to the verify screen instead.
            Intent intent = new Intent(this, RefuseApplyGroupReasonActivity.class);
            intent.putExtra("AKEY_APPLY_GROUP_REFUSE_REASON", noticeBean.reason);
            intent.putExtra("AKEY_GROUP_ID", noticeBean.group_id);
            startActivity(intent);
            return;

        }

        Intent intent = new Intent(this, VerifyApplyGroupActivity.class);
        // The bean is passed as a Serializable under the key VerifyApplyGroupActivity reads.
        intent.putExtra("AKEY_APPLY_GROUP_NOTICE_OBJECT", noticeBean);
        startActivityForResult(intent, 4360);
    }

    private void setListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jumpVerifyApplyGroup(position);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels a fetch still in flight when the screen stops.
        mApplyGroupNoticePresenter.cancelRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only after the verify screen reports an agree or refuse with RESULT_OK under
        // request code 4360.
        if (Activity.RESULT_OK == resultCode && requestCode == 4360) {
            request();
        }

    }
}
