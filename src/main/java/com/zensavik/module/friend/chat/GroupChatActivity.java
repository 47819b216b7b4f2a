package com.zensavik.module.friend.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.friend.group.GroupPresenter;
import com.zensavik.module.friend.group.groupDetail.GroupDetailActivity;
import com.zensavik.module.friend.group.groupDetail.GroupDetailBean;
import com.zensavik.module.main.MessageEvent;
import com.zensavik.util.ProgressHUD;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Chat of a plain (friends') group given by AKEY_GROUP_ID. Its name comes from the group detail;
 * the right action opens the group's detail screen.
 */
public class GroupChatActivity extends BaseSwipeBackActivity {

    private TextView mTitleTextView;
    private PhotoView mPhotoView;
    private PhotoViewAttacher mPhotoViewAttacher;
    private GroupPresenter mGroupPresenter;
    private String mGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
        EventBus.getDefault().register(this);
        mGroupPresenter = new GroupPresenter(this);

        mTitleTextView = (TextView) findViewById(R.id.title_bar_title);
        mPhotoView = (PhotoView) findViewById(R.id.pv_photoView);
        mPhotoViewAttacher = new PhotoViewAttacher(mPhotoView);

        Bundle extras = getIntent().getExtras();
        mGroupId = extras.getString("AKEY_GROUP_ID");
        String groupName = extras.getString("group_name");
        if (!TextUtils.isEmpty(groupName)) {
            mTitleTextView.setText(groupName);
        }

        ChatListFragment chatListFragment = new ChatListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("AKEY_CHAT_TYPE", "group_chat");
        bundle.putString("AKEY_CHAT_USER_ID", mGroupId);
        bundle.putString("group_name", groupName);
        bundle.putSerializable("AKEY_ORGANIZATION_LIST", extras.getSerializable("AKEY_ORGANIZATION_LIST"));
        bundle.putParcelableArrayList("AKEY_GROUP_MEMBER_LIST", extras.getParcelableArrayList("AKEY_GROUP_MEMBER_LIST"));
        chatListFragment.setArguments(bundle);
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatListFragment).commit();
        }

        request();
        setListener();
    }

    private void request() {
        mGroupPresenter.getGroupDetail(mGroupId, new CommonResponseHandler() {
            @Override
            public void onGetGroupDetailSuccess(GroupDetailBean groupDetailBean, IMessage msg) {
                if (msg.code != 0) {
                    ProgressHUD.show(GroupChatActivity.this, msg.message);
                } else if (groupDetailBean != null) {
                    mTitleTextView.setText(groupDetailBean.name);
                }
            }
        });
    }

    private void setListener() {
        findViewById(R.id.iv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.group_info_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupChatActivity.this, GroupDetailActivity.class);
                intent.putExtra("AKEY_GROUP_ID", mGroupId);
                startActivity(intent);
            }
        });
        mPhotoViewAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                mPhotoView.setVisibility(View.GONE);
            }
        });
    }

    public void onEventMainThread(ChatShowPhotoEvent event) {
        if (event.getStatus() == 1 && !TextUtils.isEmpty(event.getUrl())) {
            mPhotoView.setVisibility(View.VISIBLE);
            Picasso.with(this).load(event.getUrl()).into(mPhotoView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    mPhotoViewAttacher.update();
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    /**
     * A rename or a member change reloads the name.
     */
    public void onEventMainThread(MessageEvent event) {
        if ("group_name_update".equals(event.type) || "member_add".equals(event.type) || "member_remove".equals(event.type)) {
            request();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mGroupPresenter.cancelRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
