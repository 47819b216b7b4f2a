/*
 * Lets the user edit a group's name. The group id and current name arrive as Intent extras, and
 * the name is prefilled in the edit box. Tapping the header's right-hand text sends the trimmed
 * name through GroupPresenter. A server code of 0 returns RESULT_OK to the caller and closes the
 * page; any other code shows the server message and keeps the page open.
 */
package com.zensavik.module.friend.group.groupUpdateName;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.friend.group.GroupPresenter;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.ToastUtils;
import com.zensavik.view.HeadView;

/**
 * 修改群名称页面
 */
public class GroupNameUpdateActivity extends BaseSwipeBackActivity {
    private HeadView mHeadView; // 头部
    private EditText mEditText; // 群名称
    private GroupPresenter mPresenter; // GroupPresenter
    private String mGroupId;    // 群id
    private String mGroupName;    // 群昵称
    /**
     * Cleared while an update request is in flight and set again in onFinish, so repeated taps
     * send only one request.
     */
    private boolean isClick = true; // 是否允许点击

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_group_name);
        mPresenter = new GroupPresenter(this);
        setUpView();
        setListener();
    }

    /**
     * init views
     */
    private void setUpView() {
        mHeadView = (HeadView) findViewById(R.id.hv_head);
        mEditText = (EditText) findViewById(R.id.et_groupName);
        Intent intent = getIntent();
        mGroupId = intent.getStringExtra("AKEY_GROUP_ID");
        mGroupName = intent.getStringExtra("group_name");
        mEditText.setText(mGroupName);
    }

    private void setListener() {
        mHeadView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateGroupName();
            }
        });
    }


    /**
     * 修改群名称
     */
    private void updateGroupName() {
        // Trimming means input like "  Team  " is sent as "Team". Input of only spaces counts as
        // empty and shows a prompt instead of sending a request.
        String groupName = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(groupName)) {
            ToastUtils.show(this, "请输入群名称");
        } else {
            if (isClick) {
                isClick = false;
                mPresenter.updateGroupName(mGroupId, groupName, new CommonResponseHandler() {
                    @Override
                    public void onGroupUpdateSuccess(String result, IMessage msg) {
                        super.onGroupUpdateSuccess(result, msg);
                        if (msg.code != 0) {
                            ProgressHUD.show(GroupNameUpdateActivity.this, msg.message);
                        } else {
                            // This is the only place the page sets a result; leaving any other way
                            // keeps Android's default RESULT_CANCELED.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isClick = true;
                    }
                });
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels any in-flight update through the presenter when the page leaves the screen.
        mPresenter.cancelRequest();
    }
}
