package com.zensavik.module.friend.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.friend.chatRemarkName.RemarkNameActivity;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * One-to-one chat with the friend passed as AKEY_FRIEND_LIST_OBJECT; the title shows the remark
 * name when there is one, and the right action edits it.
 */
public class ChatActivity extends BaseSwipeBackActivity {

    private static final int REQUEST_REMARK = 0x1201;

    private TextView mTitleTextView;
    private PhotoView mPhotoView;
    private PhotoViewAttacher mPhotoViewAttacher;
    private ChatMsgBean mChatMsgBean;
    private String mRemarkName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        EventBus.getDefault().register(this);

        mTitleTextView = (TextView) findViewById(R.id.title_bar_title);
        mPhotoView = (PhotoView) findViewById(R.id.pv_photoView);
        mPhotoViewAttacher = new PhotoViewAttacher(mPhotoView);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mChatMsgBean = (ChatMsgBean) extras.getSerializable("AKEY_FRIEND_LIST_OBJECT");
            mRemarkName = extras.getString("AKEY_CHAT_REMARK_NAME");
        }
        if (mChatMsgBean == null) {
            finish();
            return;
        }
        setTitle();

        ChatListFragment chatListFragment = new ChatListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("AKEY_CHAT_TYPE", "chat");
        bundle.putString("AKEY_CHAT_USER_ID", mChatMsgBean.contact);
        bundle.putSerializable("AKEY_CHAT_EXTRA", mChatMsgBean);
        bundle.putSerializable("AKEY_ORGANIZATION_LIST", extras.getSerializable("AKEY_ORGANIZATION_LIST"));
        chatListFragment.setArguments(bundle);
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatListFragment).commit();
        }

        setListener();
    }

    private void setTitle() {
        mTitleTextView.setText(TextUtils.isEmpty(mRemarkName) ? mChatMsgBean.nickname : mRemarkName);
    }

    private void setListener() {
        findViewById(R.id.iv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_remark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatActivity.this, RemarkNameActivity.class);
                intent.putExtra("easemob_user", mChatMsgBean.contact);
                intent.putExtra("AKEY_REMARK_NAME", mRemarkName);
                startActivityForResult(intent, REQUEST_REMARK);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REMARK && resultCode == RESULT_OK && data != null) {
            mRemarkName = data.getStringExtra("AKEY_CHAT_REMARK_NAME");
            setTitle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
