/*
 * Serves two modes, chosen by the "AKEY_NEW_FRIEND_FLAG" extra: "new_friend" shows the invitation
 * list, a contacts entry and a search entry, and "add_friend" shows a contacts entry and a search
 * entry. The invitation rows come from the list Hawk stores under "PKEY_INVITE_FRIEND_LIST",
 * filtered to the logged-in user. Accepting an invitation calls NewFriendPresenter.friendAccept,
 * marks the row in both the adapter and the stored list, saves the list and posts events. The
 * search overlay replaces the content layout, queries FriendListPresenter on each text change and
 * opens FriendVerifyActivity for adding. The activity is registered on EventBus from onCreate to
 * onDestroy and reloads the stored list when an "invite" or "accept" MessageEvent arrives.
 */
package com.zensavik.module.friend.newFriend;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.ConfigBean;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.friend.FriendRedDotEvent;
import com.zensavik.module.friend.friendlist.FriendListBean;
import com.zensavik.module.friend.friendlist.FriendListPresenter;
import com.zensavik.module.friend.mobileContact.MobileContactActivity;
import com.zensavik.module.main.MessageEvent;
import com.zensavik.util.Constants;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.ClearEditText;
import com.zensavik.view.HeadView;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NewFriendActivity extends BaseSwipeBackActivity {

    private NewFriendPresenter mPresenter;
    private FriendListPresenter mFriendListPresenter;
    private RelativeLayout mRlAddContact;
    private NewFriendAdapter mFriendAdapter;
    private ListView mListView;

    private HeadView mHeadView;
    /**
     * mContentLayout and mSearchLayout are swapped: exactly one of them is made visible whenever
     * search opens or closes.
     */
    private View mNewFriendLayout, mNewFriendSearchLayout, mContentLayout, mSearchLayout,mSearchRelativeLayout;
    private TextView mTvCancel,mTvSearch,mTvActivityHint;
    /**
     * These values are compared with the "AKEY_NEW_FRIEND_FLAG" extra in initView to choose which
     * views to show.
     */
    public static final String TYPE_ADD_FRIEND = "add_friend";
    public static final String TYPE_NEW_FRIEND = "new_friend";

    private ClearEditText mEtSearch;

    private NewFriendSearchAdapter mSearchAdapter;
    private ListView mSearchListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newfriend);
        EventBus.getDefault().register(this);
        mPresenter = new NewFriendPresenter(this);
        mFriendListPresenter = new FriendListPresenter(this);
        initView();
        setListener();
    }

    private void initView() {
        mTvSearch = (TextView)findViewById(R.id.tv_search);
        mTvSearch.setText("手机号/昵称");
        mHeadView = (HeadView) findViewById(R.id.hv_head);
        mNewFriendLayout = findViewById(R.id.rl_new_friend_mobile_contact);
        mContentLayout = findViewById(R.id.ll_layout);
        mSearchRelativeLayout = findViewById(R.id.tv_add_friend_search);
        mNewFriendSearchLayout = findViewById(R.id.rl_search);
        mSearchLayout = findViewById(R.id.ll_search_layout);
        mTvCancel = (TextView) findViewById(R.id.tv_clearText);
        mSearchListView = (ListView) findViewById(R.id.lv_search_list);
        mEtSearch = (ClearEditText) findViewById(R.id.et_search);
        mSearchAdapter = new NewFriendSearchAdapter(this);
        mSearchListView.setAdapter(mSearchAdapter);
        mRlAddContact = (RelativeLayout) findViewById(R.id.rl_mobile_contact);
        mListView = (ListView) findViewById(R.id.lv_list);
        mFriendAdapter = new NewFriendAdapter(this);
        mListView.setAdapter(mFriendAdapter);
        // Whatever Hawk returns is handed on; setContactBeans treats null or empty as no rows.
        List<NewFriendCacheBean> cacheBeans = (List<NewFriendCacheBean>) Hawk.get("PKEY_INVITE_FRIEND_LIST");
        setContactBeans(cacheBeans);

        String type = getIntent().getStringExtra("AKEY_NEW_FRIEND_FLAG");
        // The two checks are independent, so a missing or unknown flag leaves the title and all
        // optional views at their layout defaults.
        if (TYPE_NEW_FRIEND.equals(type)) {

            mHeadView.setTitle("新的朋友");
            mNewFriendLayout.setVisibility(View.VISIBLE);
            mNewFriendSearchLayout.setVisibility(View.VISIBLE);

            mTvActivityHint = (TextView) findViewById(R.id.tv_activity);
            ConfigBean configBean = Constants.mConfigBean;
            // The hint is shown only when is_activty is 1 and hidden for any other value; a null
            // config or activity_invite leaves the layout's own visibility.
            if (configBean != null) {
                if (configBean.activity_invite != null) {
                    if (configBean.activity_invite.is_activty == 1) {
                        mTvActivityHint.setVisibility(View.VISIBLE);
                    } else {
                        mTvActivityHint.setVisibility(View.GONE);
                    }
                }

            }
        }
        if (TYPE_ADD_FRIEND.equals(type)) {

            mHeadView.setTitle("添加伙伴");
            mRlAddContact.setVisibility(View.VISIBLE);
            mSearchRelativeLayout.setVisibility(View.VISIBLE);

        }



    }

    private void setListener() {

        // Both search entries open the same overlay, then focus the field so typing goes there.
        mNewFriendSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchLayout.setVisibility(View.VISIBLE);
                mContentLayout.setVisibility(View.GONE);
                Tool.openKeybord(mEtSearch, NewFriendActivity.this);
                mEtSearch.requestFocusFromTouch();
            }
        });

        mSearchRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchLayout.setVisibility(View.VISIBLE);
                mContentLayout.setVisibility(View.GONE);
                Tool.openKeybord(mEtSearch, NewFriendActivity.this);
                mEtSearch.requestFocusFromTouch();
            }
        });
        // Closing the overlay hides the keyboard but keeps the last results in the adapter.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchLayout.setVisibility(View.GONE);
                mContentLayout.setVisibility(View.VISIBLE);
                Tool.closeKeybord(mEtSearch, NewFriendActivity.this);
            }
        });
        // Every edit starts a search with the trimmed text; search clears the results when that
        // text is empty.
        mEtSearch.setEditTextWatcher(new ClearEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                search(text);
            }
        });
        mRlAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewFriendActivity.this, MobileContactActivity.class);
                startActivity(intent);
            }
        });

        mNewFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewFriendActivity.this, MobileContactActivity.class);
                startActivity(intent);
            }
        });

        mSearchAdapter.setOnAddClickListener(new NewFriendSearchAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int friendUserId, int position, int status) {
                Intent intent = new Intent(NewFriendActivity.this, FriendVerifyActivity.class);
                intent.putExtra("AKEY_FIREND_USER_ID", friendUserId);
                startActivityForResult(intent, 4356);

                // The overlay is closed right after FriendVerifyActivity is launched, so returning
                // lands on the content view.
                if (mSearchLayout.isShown()) {
                    mSearchLayout.setVisibility(View.GONE);
                }
                if (!mContentLayout.isShown()) {
                    mContentLayout.setVisibility(View.VISIBLE);
                }
                Tool.closeKeybord(mEtSearch, NewFriendActivity.this);
            }
        });

        mFriendAdapter.setOnAddClickListener(new NewFriendAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(String friendUserId, final int position, int status) {
                mPresenter.friendAccept(friendUserId, new CommonResponseHandler() {
                    @Override
                    public void onFriendAcceptSuccess(String result, IMessage msg) {
                        super.onFriendAcceptSuccess(result, msg);

                        if (msg.code != 0) {
                            ProgressHUD.show(NewFriendActivity.this, msg.message);
                        } else {
                            // position was captured when the row was tapped; that row's status is
                            // set to 3 and the row is redrawn.
                            mFriendAdapter.getItems().get(position).status = 3;
                            mFriendAdapter.notifyDataSetChanged();
                            List<NewFriendCacheBean> beans = (List<NewFriendCacheBean>) Hawk.get("PKEY_INVITE_FRIEND_LIST");
                            for (int i = 0; i < beans.size(); i++) {
                                // A cached entry changes only if both login_user_id and user_id
                                // match, so the same friend stored under another login account is
                                // left alone.
                                if (beans.get(i).login_user_id.equals(mFriendAdapter.getItems().get(position).login_user_id) && mFriendAdapter.getItems().get(position).user_id.equals(beans.get(i).user_id)) {
                                    beans.get(i).status = 3;
                                }
                            }
                            // The whole list is written back, because only the copies returned by
                            // Hawk.get were changed.
                            Hawk.put("PKEY_INVITE_FRIEND_LIST", beans);
                            // Posting "accept" also reaches this activity's own onEventMainThread,
                            // which reloads the adapter from the list just saved.
                            EventBus.getDefault().post(new MessageEvent("accept"));
                            EventBus.getDefault().post(new FriendRedDotEvent());
                        }


                    }
                });
            }
        });
    }

    private void search(String text) {
        // An empty query clears the results without a request.
        if (TextUtils.isEmpty(text)) {
            mSearchAdapter.clearItems();
            mSearchAdapter.notifyDataSetChanged();

        } else {
            mFriendListPresenter.getFriendListSearch(text, new CommonResponseHandler() {


                @Override
                public void onStart() {
                    // The field stays disabled from onStart to onFinish, so no new text and no new
                    // search can arrive while a request is pending.
                    mEtSearch.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    mEtSearch.setEnabled(true);
                }

                @Override
                public void onGetFriendListSearchSuccess(List<FriendListBean> mBeans, IMessage msg) {
                    super.onGetFriendListSearchSuccess(mBeans, msg);

                    if (msg.code != 0) {
                        ProgressHUD.show(NewFriendActivity.this, msg.message);
                    } else {
                        // A null list keeps the previous results; a non-null one replaces them.
                        if (mBeans != null) {
                            mSearchAdapter.clearItems();
                            mSearchAdapter.addItems(mBeans);
                        }
                    }

                }
            });
        }
    }

    /**
     * Keeps only the entries whose login_user_id equals the current user's id, e.g. stored entries
     * for users "7" and "9" with current user "7" show only the "7" entries; a null or empty cache
     * gives an empty adapter.
     */
    private void setContactBeans(List<NewFriendCacheBean> cacheBeans) {

        List<NewFriendCacheBean> list = new ArrayList<>();
        if (cacheBeans != null && !cacheBeans.isEmpty()) {
            for (NewFriendCacheBean bean : cacheBeans) {
                if (bean.login_user_id.equals(Global.user.user_id)) {
                    list.add(bean);
                }
            }
        }
        mFriendAdapter.setItems(list);

    }


    /**
     * EventBus delivers posted MessageEvents to this method on the main thread; types other than
     * "invite" and "accept" are ignored.
     */
    public void onEventMainThread(MessageEvent event) {
        if ("invite".equals(event.type) || "accept".equals(event.type)) {
            List<NewFriendCacheBean> cacheBeans = (List<NewFriendCacheBean>) Hawk.get("PKEY_INVITE_FRIEND_LIST");
            setContactBeans(cacheBeans);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in onCreate, so events stop reaching this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending requests of both presenters are cancelled when the screen stops.
        mPresenter.cancelRequest();
        mFriendListPresenter.cancelRequest();
    }

}
