/*
 * Shows the device's phone-book and SIM contacts with each one's friend status, and lets the user
 * invite or add them. About a second after creation, request merges both contact lists and hands
 * them to the presenter. Its callback clones, letter-tags and sorts the result, fills the main
 * adapter and the side bar from the shared letter field, then swaps the progress bar for the list.
 * Typing in the search pane filters the main adapter's items into a second adapter. An action tap
 * in either list goes through addFriend, which either sends an invitation SMS or opens friend
 * verification; a RESULT_OK from verification reloads the list.
 */
package com.zensavik.module.friend.mobileContact;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.ConfigBean;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.friend.newFriend.FriendVerifyActivity;
import com.zensavik.module.tool.organization.SideBar;
import com.zensavik.util.Constants;
import com.zensavik.util.PinyinSortUtil;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.SystemUtils;
import com.zensavik.util.Tool;
import com.zensavik.view.ClearEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MobileContactActivity extends BaseSwipeBackActivity {

    /**
     * 交互帮助类
     */
    private MobileContactPresenter mPresenter;

    /**
     * In this class it is used only to fetch the config when no invite settings are cached in
     * Constants.mConfigBean.
     */
    private CommonPresenter mCommonPresenter;

    /**
     * layout
     */
    private View mMainContentLayout;
    /**
     * mContentLayout and mSearchLayout are toggled as a pair. Tapping the search bar shows the
     * search pane and hides the content, while cancel or an add from the search list reverses
     * that.
     */
    private View mContentLayout;
    private View mSearchLayout;

    /**
     * Stays visible until the first successful friend-contact callback hides it and reveals
     * mMainContentLayout.
     */
    private View mProgressBar;

    private ListView mListView;
    private ListView mSearchListView;
    /**
     * Holds the full sorted list. Search, the side bar and the scroll header all read from it.
     */
    private MobileContactAdapter mAdapter;
    /**
     * Holds only the latest search result. Positions reported by its add button index into this
     * list, not into mAdapter.
     */
    private MobileContactAdapter mSearchAdapter;


    private View mSearchRelativeLayout;
    private TextView mDialog;
    private SideBar mSideBar;
    private ClearEditText mEtSearch;

    /**
     * Floating header that shows the sort letter of the first visible row in the main list.
     */
    private TextView mTvSignTextView;

    private TextView mTvCancel;

    /**
     * 本地电话本，SIM 卡联系人本地存储索引字母值列表值
     */
    private String[] letter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_contact);

        mPresenter = new MobileContactPresenter(this);
        mCommonPresenter = new CommonPresenter(this);
        initView();

        // The contact load is posted 1000 ms later on this thread's handler, so setListener below
        // has already run by the time request starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                request();
            }
        }, 1000);
        setListener();
    }

    private void initView() {
        mMainContentLayout = findViewById(R.id.ll_main_layout);
        mProgressBar = findViewById(R.id.progress_bar);

        TextView tv_title = (TextView) findViewById(R.id.tv_search);
        tv_title.setText("搜索");

        mSideBar = (SideBar) findViewById(R.id.side_bar);
        mDialog = (TextView) findViewById(bf.cloud.android.R.id.dialog);
        mSideBar.setTextView(mDialog);

        mListView = (ListView) findViewById(R.id.list_view_contact);
        mAdapter = new MobileContactAdapter(this);
        mListView.setAdapter(mAdapter);

        mContentLayout = findViewById(R.id.ll_layout);
        //搜索
        mSearchRelativeLayout = findViewById(R.id.rl_search);
        TextView tv_search = (TextView) mSearchRelativeLayout.findViewById(R.id.tv_search);
        tv_search.setText("搜索");

        mSearchLayout = findViewById(R.id.ll_search_layout);

        mTvCancel = (TextView) findViewById(R.id.tv_clearText);
        mSearchListView = (ListView) findViewById(R.id.lv_search_list);
        mEtSearch = (ClearEditText) findViewById(R.id.et_search);
        mSearchAdapter = new MobileContactAdapter(this);
        mSearchListView.setAdapter(mSearchAdapter);
        mTvSignTextView = (TextView) findViewById(R.id.tv_sign);
    }

    private void setListener() {
        // The touched letter's first char is passed as its char code. For example, "B" becomes 66,
        // which matches the first row whose uppercased sortLetter starts with 'B'. A result of -1
        // means no row has that letter, so the list does not move.
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });

        mAdapter.setOnAddClickListener(new MobileContactAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int friendUserId, int position, int status) {
                // isSearch is false, so position is looked up in mAdapter's items.
                addFriend(friendUserId, position, status, false);
            }
        });

        mSearchAdapter.setOnAddClickListener(new MobileContactAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int friendUserId, int position, int status) {
                // isSearch is true because this position belongs to the filtered list. After the
                // action, the search pane closes and the full list is shown again.
                addFriend(friendUserId, position, status, true);
                /**
                 * 检索页一些控件隐藏 显示
                 */
                if(mSearchLayout.isShown()){
                    mSearchLayout.setVisibility(View.GONE);
                }
                if(!mContentLayout.isShown()){
                    mContentLayout.setVisibility(View.VISIBLE);
                }
                /**
                 * 隐藏键盘
                 */
                Tool.closeKeybord(mEtSearch, MobileContactActivity.this);
            }
        });
        mSearchRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchLayout.setVisibility(View.VISIBLE);
                mContentLayout.setVisibility(View.GONE);
                //光标定位
                Tool.openKeybord(mEtSearch, MobileContactActivity.this);
                mEtSearch.requestFocusFromTouch();
            }
        });

        //取消
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchLayout.setVisibility(View.GONE);
                mContentLayout.setVisibility(View.VISIBLE);
                Tool.closeKeybord(mEtSearch, MobileContactActivity.this);

            }
        });

        mEtSearch.setEditTextWatcher(new ClearEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is trimmed and re-runs the whole filter. Clearing the field gives an
                // empty query, which empties the search list.
                String string = s.toString().trim();
                search(string);
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The header tracks the first visible row. While the list is empty, for example
                // before the load finishes, the header is hidden.
                if (!mAdapter.getItems().isEmpty()) {
                    if (firstVisibleItem >= 0) {
                        MobileContactBean mobileContactBean = mAdapter.getItem(firstVisibleItem);
                        mTvSignTextView.setText(mobileContactBean.sortLetter);
                    }
                    if (!mTvSignTextView.isShown()) {
                        mTvSignTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTvSignTextView.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * A contact matches when the query is a case-sensitive substring of its nickname, name or
     * mobile. If the query is all ASCII letters, a nickname or name that is itself all ASCII
     * letters is also compared lowercased, so "ann" finds a name "Ann". The result is always a
     * fresh list.
     */
    private void search(String string){//str英文的情况下不能准确的过滤 ，listBean.nickname, listBean.name 不准确
        List<MobileContactBean> temps = new ArrayList<>();
        boolean isLetter;
        String reg = "[a-zA-Z]+" ;//是否全为英文
        // For an empty query this is false, and the non-empty check below skips the loop, so temps
        // stays empty.
        isLetter = string.matches(reg);
        if (!TextUtils.isEmpty(string)) {
            List<MobileContactBean> beans = mAdapter.getItems();
            boolean boolnickname;
            boolean boolname;
            boolean boolmobile;
            if (beans != null) {
                boolean boo1nickname;
                boolean boo1realname;
                for (MobileContactBean listBean : beans) {
                    if (listBean != null) {
                        String nickname = null;
                        String realname = null;
                        boo1nickname = false;
                        boo1realname = false;
                        // Case-insensitive pass. It applies only when both the query and the field
                        // consist solely of letters a-z or A-Z; mixed text such as "Ann Lee" is
                        // left to the case-sensitive checks below.
                        if(isLetter){
                            if(listBean.nickname!=null && listBean.nickname.matches(reg)){
                                nickname = listBean.nickname.toLowerCase();
                            }
                            if(listBean.name!=null && listBean.name.matches(reg)){
                                realname = listBean.name.toLowerCase();
                            }
                            String searchText =string.toLowerCase();
                            if(!TextUtils.isEmpty(nickname) && nickname.contains(searchText)){
                                boo1nickname = true;
                            }
                            if(!TextUtils.isEmpty(realname) && realname.contains(searchText)){
                                boo1realname = true;
                            }
                        }
                        // These checks run for every query. They are the only way a digit query
                        // can match a mobile number.
                        if (!TextUtils.isEmpty(listBean.nickname) && listBean.nickname.contains(string)) {
                            boolnickname = true;
                        } else {
                            boolnickname = false;
                        }
                        if (!TextUtils.isEmpty(listBean.name) && listBean.name.contains(string)) {
                            boolname = true;
                        } else {
                            boolname = false;
                        }
                        if (!TextUtils.isEmpty(listBean.mobile) && listBean.mobile.contains(string)) {
                            boolmobile = true;
                        } else {
                            boolmobile = false;
                        }
                        if (boolnickname || boolmobile || boolname||boo1nickname||boo1realname) {
                            temps.add(listBean);
                        }
                    }
                }
            }

        }
        // temps is a new list, so clearItems empties only the previous result list and never
        // mAdapter's data. addItems then installs the new result and notifies the view.
        mSearchAdapter.clearItems();
        mSearchAdapter.addItems(temps);
    }

    /**
     * 邀请好友
     *
     * @param mobile
     */
    private void inviteFriend(final String mobile) {
        // Cached config is used first. Otherwise it is fetched, and a non-zero message code shows
        // its message. A successful fetch without activity_invite sends nothing.
        ConfigBean configBean = Constants.mConfigBean;
        if (configBean != null && configBean.activity_invite != null) {
            gotoSms(mobile, configBean.activity_invite);
        } else {
            mCommonPresenter.config(new CommonResponseHandler() {
                @Override
                public void onGetConfig(ConfigBean configBean, IMessage message) {
                    super.onGetConfig(configBean, message);
                    if (message.code != 0) {
                        ProgressHUD.show(MobileContactActivity.this, message.message);
                    } else {
                        if (configBean != null && configBean.activity_invite != null) {
                            gotoSms(mobile, configBean.activity_invite);
                        }

                    }
                }
            });
        }
    }

    private void gotoSms(String mobile, ConfigBean.ActivityInvite activity_invite) {
        // When is_activty is 1, the SMS body is title, content, url and the current user's id
        // joined with no separators, so the id ends up directly after the url. Any other value
        // sends the fixed string resource.
        if (activity_invite.is_activty == 1) {
            StringBuffer sb = new StringBuffer();
            sb.append(activity_invite.share_title);
            sb.append(activity_invite.share_content);
            sb.append(activity_invite.share_url);
            sb.append(Global.user.user_id);
            SystemUtils.goToSms(this, mobile, sb.toString());

        } else {
            SystemUtils.goToSms(this, mobile, getString(R.string.send_sms_content));

        }
    }

    /**
     * 添加
     *
     * @param friendUserId
     */
    private void addFriend(int friendUserId, int position, int status, boolean isSearch) {
        // position must come from the adapter named by isSearch. Using the other list would pick
        // the wrong contact or go out of range.
        MobileContactBean mContactBean;
        if (isSearch) {
            mContactBean = mSearchAdapter.getItems().get(position);
        } else {
            mContactBean = mAdapter.getItems().get(position);
        }

        // Only statuses 0 (invite) and 1 (add) trigger an action here. Statuses 2 and 3 fall
        // through and do nothing.
        if (status == 0) {
            /**
             * 邀请对应的联系人
             */
            if (mContactBean != null) {
                inviteFriend(mContactBean.mobile);
            }
        }
        if (status == 1) {
            /**
             * 搜索的页面，手机通信录：点击添加好友，直接跳转到 好友验证
             */
            Intent intent = new Intent(this, FriendVerifyActivity.class);
            intent.putExtra("AKEY_FIREND_USER_ID", friendUserId);
            if (mContactBean != null) {
                intent.putExtra("AKEY_FIREND_USER_NAME", mContactBean.name);
            }
            // 4356 is the request code that onActivityResult matches to trigger a reload.
            startActivityForResult(intent, 4356);
        }

    }


    /**
     * Reads phone-book and SIM contacts through the presenter and merges them into one list,
     * phone-book entries first. The presenter's callback then returns beans with friend status.
     */
    private void request() {
        //获取所有的通讯录联系人
        List<MobileContactBean> phones = mPresenter.getMobileList();
        //获取SIM卡联系人
        List<MobileContactBean> sims = mPresenter.getSIMContacts();
        List<MobileContactBean> mobiles = new ArrayList<>();
        mobiles.addAll(phones);
        mobiles.addAll(sims);
        if (mobiles != null || !mobiles.isEmpty()) {
            mPresenter.getFriendContact(mobiles, new CommonResponseHandler() {
                @Override
                public void onGetFriendContactSuccess(List<MobileContactBean> mBeans, IMessage message) {
                    super.onGetFriendContactSuccess(mBeans, message);
                    if (message.code != 0) {
                        ProgressHUD.show(MobileContactActivity.this, message.message);
                    } else {
                        //设置数据
                        if (mBeans != null) {
                            List<MobileContactBean> contactBeans = getResetData(mBeans);
                            // addItems replaces the adapter's list rather than appending, so a
                            // reload after verification does not duplicate rows.
                            mAdapter.addItems(contactBeans);
                            // letter was filled by getResetData just above. It is pushed to the
                            // side bar only when present.
                            if (letter != null) {
                                mSideBar.setLetter(letter);
                                mSideBar.invalidate();
                            }
                        }
                        //隐藏加载showpressbar，显示联系人列表
                        if (mProgressBar.isShown()) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                        if (!mMainContentLayout.isShown()) {
                            mMainContentLayout.setVisibility(View.VISIBLE);
                        }

                    }
                }
            });
        }

    }

    /**
     * 整理数据
     *
     * @param mBeans
     * @return
     */
    private List<MobileContactBean> getResetData(List<MobileContactBean> mBeans) {
        // Each bean is cloned so that setting sortLetter on the copy leaves the presenter's list
        // untouched. A bean whose clone throws is logged and left out.
        Set<String> letterList = new HashSet<>();
        List<MobileContactBean> sorts = new ArrayList<>();
        for (MobileContactBean model : mBeans) {

            try {
                MobileContactBean sortModel = model.clone();
                //先clone，再修改
                String letter = PinyinSortUtil.isLetters(model.name);
                sortModel.sortLetter = letter;
                sorts.add(sortModel);
                // The HashSet keeps each distinct letter once, so the side bar array has no
                // duplicates and no guaranteed order.
                letterList.add(letter);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        // Stored in the field for request's callback to pass to the side bar.
        letter = letterList.toArray(new String[letterList.size()]);
        //根据 a-z 进行排序
        Collections.sort(sorts, new Comparator<MobileContactBean>() {
            @Override
            public int compare(MobileContactBean lhs, MobileContactBean rhs) {
                if (lhs.sortLetter.equals(rhs.sortLetter)) {
                    return 0;
                }
                if (!lhs.sortLetter.equals("@") && !rhs.sortLetter.equals("#")) {
                    if (!lhs.sortLetter.equals("#") && !rhs.sortLetter.equals("@")) {
                        return lhs.sortLetter.compareTo(rhs.sortLetter);
                    } else {
                        return -1;
                    }
                } else {
                    return 1;
                }
            }
        });
        return sorts;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Asks the presenter to cancel its pending request whenever the screen stops.
        mPresenter.cancelRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the verification screen (request 4356) reloads. This calls
        // request directly, without the 1000 ms delay used in onCreate.
        if (RESULT_OK == resultCode) {
            /**
             * 好友验证返回后重新加载列表
             */
            switch (requestCode) {
                case 4356:
                    request();
                    break;
            }
        }
    }


}
