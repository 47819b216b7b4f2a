/*
 * Screen for live friend search. It takes the friend list from FriendListDataManage, filters it
 * with FriendListTools.searchFriend on every text change, and shows the hits through
 * FriendListSearchAdapter. Tapping a hit opens ChatActivity for that friend and closes this
 * screen; the cancel button just closes it. The soft keyboard opens on create and is closed in
 * onDestroy as well as before each finish.
 */
package com.zensavik.module.friend.friendlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseFragmentActivity;
import com.zensavik.module.friend.chat.ChatActivity;
import com.zensavik.module.friend.chat.ChatMsgBean;
import com.zensavik.util.Tool;
import com.zensavik.view.ClearEditText;

import java.util.List;

public class FriendSearchActivity extends BaseFragmentActivity {

    private FriendListSearchAdapter mSearchAdapter;
    private ListView mSearchListView;
    /**
     * Full list from FriendListDataManage, read once in setUpView and searched on every keystroke.
     */
    private List<FriendListBean> listBeans;
    private ClearEditText mEtSearch;
    private TextView mTvCancel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_search);
        setUpView();
        setListener();

        // Runs after setUpView, so mEtSearch is already bound.
        Tool.openKeybord(mEtSearch, this);

    }

    private void setUpView() {
        listBeans = FriendListDataManage.getInstance().getData();
        mTvCancel = (TextView) findViewById(R.id.tv_clearText);
        mSearchListView = (ListView) findViewById(R.id.lv_search_list);
        mEtSearch = (ClearEditText) findViewById(R.id.et_search);
        mSearchAdapter = new FriendListSearchAdapter(this);
        mSearchListView.setAdapter(mSearchAdapter);
    }

    /**
     * Builds the chat target from the account id, nickname and avatar. The remark goes separately
     * under its own key.
     */
    private void gotoChatActivity(FriendListBean bean) {
        if (bean != null) {
            Tool.closeKeybord(mEtSearch, FriendSearchActivity.this);
            ChatMsgBean chatMsgBean = new ChatMsgBean(bean.easemob_user, bean.nickname, bean.avatar);
            Bundle bundle = new Bundle();
            if (bean != null) {
                bundle.putSerializable("AKEY_FRIEND_LIST_OBJECT", chatMsgBean);
                bundle.putString("AKEY_CHAT_REMARK_NAME", bean.remarkName);
            }
            Intent intent = new Intent(FriendSearchActivity.this, ChatActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void setListener() {
        mEtSearch.setEditTextWatcher(new ClearEditText.EditTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so whitespace-only input searches as empty and clears the results.
                String text = s.toString().trim();
                List<FriendListBean>  temps = FriendListTools.searchFriend(listBeans,text);
                // Clearing and then adding replaces the shown rows, and addItems triggers the
                // single refresh.
                mSearchAdapter.clearItems();
                mSearchAdapter.addItems(temps);
            }
        });
        /**
         * 好友列表点击进入聊天界面
         */
        mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter's own list, so the position matches the filtered row that
                // was tapped rather than an index into listBeans.
                FriendListBean bean = mSearchAdapter.getItems().get(position);
                gotoChatActivity(bean);
                FriendSearchActivity.this.finish();
            }
        });
        /**
         * 搜索框右侧按钮事件监听
         */
       mTvCancel.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Tool.closeKeybord(mEtSearch,FriendSearchActivity.this);
               FriendSearchActivity.this.finish();
           }
       });
    }

    @Override
    protected void onDestroy() {
        // The keyboard is closed here too because the screen can also end by Back, without going
        // through the cancel or item paths.
        Tool.closeKeybord(mEtSearch, FriendSearchActivity.this);
        super.onDestroy();
    }
}
