/*
 * Lists the user's friends next to an alphabetical side bar and opens a chat with the friend the
 * user selects. onCreate sets the layout, builds the FriendListPresenter, binds the views,
 * requests the list and then attaches listeners. initView must come before request and
 * setListener, because both use the adapter and the side bar it creates. Selecting a friend builds
 * a ChatMsgBean and passes it to ChatActivity along with the remark name and the ProgressShareBean
 * taken from the launching intent. Pending requests are cancelled in onStop.
 */
package com.zensavik.module.friend.newChat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.friend.chat.ChatActivity;
import com.zensavik.module.friend.chat.ChatMsgBean;
import com.zensavik.module.friend.friendlist.FriendListAdapter;
import com.zensavik.module.friend.friendlist.FriendListBean;
import com.zensavik.module.friend.friendlist.FriendListPresenter;
import com.zensavik.module.friend.friendlist.FriendListTools;
import com.zensavik.module.home.progress.progressShareList.ProgressShareBean;
import com.zensavik.module.tool.organization.SideBar;
import com.zensavik.util.ProgressHUD;

import java.util.List;

public class NewChatActivity extends BaseSwipeBackActivity {

    private FriendListPresenter mPresenter;

    private SideBar mSideBar;
    private TextView mDialog;
    private ListView mListView;
    private FriendListAdapter mFriendListAdapter;

    /**
     * Read from the "AKEY_ORGANIZATION_LIST" extra and forwarded unchanged to ChatActivity under
     * the same key; it is null when the launcher sent no such extra.
     */
    private ProgressShareBean mShareBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_chat);
        mPresenter = new FriendListPresenter(this);
        initView();
        request();
        setListener();
    }

    private void initView() {
        mSideBar = (SideBar) findViewById(R.id.side_bar);
        mDialog = (TextView) findViewById(bf.cloud.android.R.id.dialog);
        mSideBar.setTextView(mDialog);

        mListView = (ListView) findViewById(R.id.list_view_friend);

        mFriendListAdapter = new FriendListAdapter(this, false);
        mListView.setAdapter(mFriendListAdapter);

        // The cast assumes the extra, if present, is a ProgressShareBean; an absent extra yields
        // null.
        mShareBean = (ProgressShareBean) getIntent().getSerializableExtra("AKEY_ORGANIZATION_LIST");
    }

    private void request() {
        // FriendListTools runs the list request through the presenter and delivers the friends and
        // the side-bar letters to onGetFriendListSuccess.
        FriendListTools.getFriendList(mPresenter, new CommonResponseHandler() {
            @Override
            public void onGetFriendListSuccess(List<FriendListBean> mBeans, String[] letter, IMessage msg) {
                // A nonzero code shows the server's message and leaves the list and side bar as
                // they were.
                if (msg.code != 0) {
                    ProgressHUD.show(NewChatActivity.this, msg.message);
                } else {
                    if (letter != null) {
                        // The new letters replace the side bar's index, and invalidate forces a
                        // redraw with them.
                        mSideBar.setLetter(letter);
                        mSideBar.invalidate();
                    }

                    // Clearing first makes each response replace the list instead of appending to
                    // it; a null list leaves the adapter empty.
                    mFriendListAdapter.clearItems();
                    if (mBeans != null) {
                        mFriendListAdapter.addItems(mBeans);
                    }
                }
            }
        });
    }

    private void gotoChatActivity(FriendListBean bean) {

        // A null selection does nothing.
        if (bean != null) {

            // The chat target is identified by easemob_user, with nickname and avatar for display.
            ChatMsgBean chatMsgBean = new ChatMsgBean(bean.easemob_user, bean.nickname, bean.avatar);
            Bundle bundle = new Bundle();
            if (bean != null) {
                bundle.putSerializable("AKEY_FRIEND_LIST_OBJECT", chatMsgBean);
                bundle.putString("AKEY_CHAT_REMARK_NAME", bean.remarkName);
                bundle.putSerializable("AKEY_ORGANIZATION_LIST",
                        mShareBean);
            }

            Intent intent = new Intent(NewChatActivity.this,
                    ChatActivity.class);
            intent.putExtras(bundle);
            // This activity is not finished, so going back from the chat returns to the friend
            // list.
            startActivity(intent);
        }


    }

    private void setListener() {
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewChatActivity.this.finish();
            }
        });

        mFriendListAdapter.setSelectChangeListener(new FriendListAdapter.SelectChangeListener() {
            @Override
            public void onSelect(View buttonView, FriendListBean bean, boolean isCheck) {

                // Every select callback opens a chat, whatever the value of isCheck.
                gotoChatActivity(bean);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests still pending when the screen stops are cancelled through the presenter.
        mPresenter.cancelRequest();
    }
}
