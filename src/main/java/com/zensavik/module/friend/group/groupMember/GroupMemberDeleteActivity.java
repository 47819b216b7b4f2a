/*
 * Screen for choosing members to remove from a group. The member list and group id come from the
 * launching Intent. The owner (is_owner==1) is marked disabled so it cannot be picked. Each
 * checkbox change updates a horizontal strip of selected members and the count on the delete
 * button. Confirm sends the selected easemob_user ids as a remove operation; on a zero result code
 * the screen returns RESULT_OK and closes, and any pending request is cancelled in onStop.
 */
package com.zensavik.module.friend.group.groupMember;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.friend.group.GroupPresenter;
import com.zensavik.util.ProgressHUD;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberDeleteActivity extends BaseSwipeBackActivity {

    private ListView mListView;
    private RecyclerView mRecyclerView;
    private TextView mTvConfirm;
    private TextView mTvCancel;
    private SelectMemberAdapter mSelectAdapter;
    private MemberDeleteAdapter mDeleteAdapter;
    private GroupPresenter mGroupPresenter;
    /**
     * The member list from the Intent; its isEnabled flags are changed in place before it is
     * shown.
     */
    private List<MemberBean> beans;
    private String mGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_delete);
        mGroupPresenter = new GroupPresenter(this);
        // initView must run first because initData sets adapters on the views it finds.
        // setListener must follow initData because it registers on mDeleteAdapter.
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.list_view_friend);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void initData() {
        // The delete button starts grey and disabled because nothing is selected yet;
        // updateSelectAdapter returns it to this same state when the count drops to 0.
        mTvConfirm.setText("删除");
        mTvConfirm.setEnabled(false);
        mTvConfirm.setTextColor(Color.parseColor("#CCCCCC"));
        List<MemberBean> mSelectBeans = new ArrayList<>();
        mSelectAdapter = new SelectMemberAdapter(this, mSelectBeans);
        mRecyclerView.setAdapter(mSelectAdapter);

        mDeleteAdapter = new MemberDeleteAdapter(this, true);
        mListView.setAdapter(mDeleteAdapter);
        mDeleteAdapter.setIsChoose(true);

        Intent intent = getIntent();
        beans = intent.getParcelableArrayListExtra("AKEY_GROUP_MEMBER_LIST");
        mGroupId = intent.getStringExtra("AKEY_GROUP_ID");

        // A missing extra leaves beans null, and the list then stays empty.
        if (beans != null) {
            // 群主不能被删除
            for (int i=0; i<beans.size(); i++) {
                // Only the owner row is disabled; every other member stays selectable.
                if(beans.get(i).is_owner==1){
                    beans.get(i).isEnabled = false;
                }
            }
            mDeleteAdapter.addItems(beans);
        }
    }



    private void setListener() {
        mDeleteAdapter.setSelectChangeListener(new MemberDeleteAdapter.SelectChangeListener() {
            @Override
            public void onSelect(View buttonView, MemberBean bean, boolean isCheck) {
                updateSelectAdapter(bean, isCheck);
                // After the strip is updated, the list is redrawn so row check states match.
                mDeleteAdapter.notifyDataSetChanged();
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMember();
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void updateSelectAdapter(MemberBean bean, boolean isCheck) {
        if (isCheck) {
            mSelectAdapter.addItem(bean);
        } else {
            mSelectAdapter.removeItem(bean);
        }

        // For example, with 2 members selected, delete_text is formatted with 2 and the button is
        // enabled in the main color.
        int count = mSelectAdapter.getItems().size();
        if (count > 0) {
            String text = String.format(getString(R.string.delete_text),count);
            mTvConfirm.setText(text);
            mTvConfirm.setEnabled(true);
            mTvConfirm.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            mTvConfirm.setText("删除");
            mTvConfirm.setEnabled(false);
            mTvConfirm.setTextColor(Color.parseColor("#CCCCCC"));
        }
    }

    private void deleteMember() {
        // Ids are gathered from the strip, one easemob_user per selected member.
        List<MemberBean> beans = mSelectAdapter.getItems();
        List<String> strings = new ArrayList<>();
        for (MemberBean memberBean : beans) {
            strings.add(memberBean.easemob_user);
        }

        // The button stays disabled while the request runs. A non-zero code keeps the screen open
        // and shows the server message.
        mGroupPresenter.groupMemberOperate(mGroupId, strings, MemberOperateType.TYPE_REMOVE, new CommonResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mTvConfirm.setEnabled(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mTvConfirm.setEnabled(true);
            }

            @Override
            public void onGroupOperateSuccess(MemberOperateType operateType, String result, IMessage msg) {
                super.onGroupOperateSuccess(operateType, result, msg);
                if (msg.code != 0) {
                    ProgressHUD.show(GroupMemberDeleteActivity.this, msg.message);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }

        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen cancels any remove request still pending.
        mGroupPresenter.cancelRequest();
    }


}
