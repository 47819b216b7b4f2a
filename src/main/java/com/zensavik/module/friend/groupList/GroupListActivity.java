/*
 * Lists the user's groups and offers an in-page search over them. On creation it registers with
 * EventBus, loads the list through GroupListPresenter into mAdapter, and wires up the listeners; a
 * member_quit event reloads the list. Search works locally: typing filters the already loaded
 * items of mAdapter into mSearchAdapter, and the page swaps between its main layout and its search
 * layout. Tapping a row in either list opens a chat screen chosen by the group's type.
 */
package com.zensavik.module.friend.groupList;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.organizationGroup.applyGroup.OrganizationGroupChatActivity;
import com.zensavik.module.forum.organizationGroup.applyGroup.OtherGroupChatActivity;
import com.zensavik.module.friend.chat.GroupChatActivity;
import com.zensavik.module.main.MessageEvent;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.ClearEditText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 群列表
 */
public class GroupListActivity extends BaseSwipeBackActivity {
    /**
     * True from the request's onStart to its onFinish. request() does nothing while it is set, so
     * a reload asked for during a load is dropped.
     */
    private boolean isLoad;
    private ListView mListView;
    private GroupListAdapter mAdapter;
    private GroupListPresenter mListPresenter;
    /**
     * The code hides this only after a successful load, so onRestart uses its visibility to tell
     * whether the list ever loaded.
     */
    private RelativeLayout mProgressBarLayout;
    private ListView mSearchListView;
    /**
     * A second instance of the same adapter, holding only the search matches and drawing them with
     * the same row layout.
     */
    private GroupListAdapter mSearchAdapter;
    private View mViewMainLayout;
    private View mViewSearchLayout;
    private TextView mTvCancel;
    private ClearEditText mEtSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        mListPresenter = new GroupListPresenter(this);
        EventBus.getDefault().register(this);
        initView();
        request();
        setListener();
    }

    private void initView() {
        mViewMainLayout = findViewById(R.id.ll_main_layout);
        mViewSearchLayout = findViewById(R.id.ll_search_layout);
        mListView = (ListView) findViewById(R.id.lv_list);
        mProgressBarLayout = (RelativeLayout) findViewById(R.id.progress_bar_layout);
        mAdapter = new GroupListAdapter(this);
        mListView.setAdapter(mAdapter);
        // 搜索部分
        mTvCancel = (TextView) findViewById(R.id.tv_clearText);
        mSearchListView = (ListView) findViewById(R.id.lv_search_list);
        mEtSearch = (ClearEditText) findViewById(R.id.et_search);
        mSearchAdapter = new GroupListAdapter(this);
        mSearchListView.setAdapter(mSearchAdapter);
    }

    /**
     * 我的群列表
     */
    private void request() {
        if (!isLoad) {
            mListPresenter.getGroupList(new CommonResponseHandler() {
                @Override
                public void onStart() {
                    isLoad = true;
                }

                @Override
                public void onFinish() {
                    isLoad = false;
                }

                @Override
                public void onGetGroupListSuccess(List<GroupListBean> beans, IMessage msg) {
                    super.onGetGroupListSuccess(beans, msg);
                    // A nonzero code shows the server message and leaves both the old list and the
                    // progress layout as they were.
                    if (msg.code != 0) {
                        ProgressHUD.show(GroupListActivity.this, msg.message);
                    } else {
                        // clearItem does not notify; the addAllItems call right after it refreshes
                        // the view once with the new items.
                        mAdapter.clearItem();
                        mAdapter.addAllItems(beans);
                        mProgressBarLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * 按群类型跳转群聊天
     */
    private void jumpGroupDetail(GroupListAdapter adapter, int position) {
        // Reads the item from the adapter it is given, so one method serves both the main list and
        // the search results, whose positions differ.
        GroupListBean groupListBean = adapter.getItems().get(position);
        if (groupListBean != null) {
            Intent intent = new Intent();
            // Type 1 opens the friend group chat with only the group id, passed in a Bundle. Types
            // 2 and 3 open the organization chat or the other-group chat with the same set of
            // extras, including status 2 and the group type as a String.
            switch (groupListBean.group_type) {
                case 1:
                    Bundle bundle = new Bundle();
                    intent.setClass(GroupListActivity.this, GroupChatActivity.class);
                    bundle.putString("AKEY_GROUP_ID", groupListBean.group_id);
                    intent.putExtras(bundle);
                    break;
                case 2:
                    intent.setClass(GroupListActivity.this, OrganizationGroupChatActivity.class);
                    intent.putExtra("AKEY_GROUP_ID", groupListBean.group_id);
                    intent.putExtra("AKEY_APPLY_GROUP_STATUS", 2);
                    intent.putExtra("organization_id", groupListBean.organization_id);
                    intent.putExtra("group_name", groupListBean.name);
                    intent.putExtra("group_type", String.valueOf(groupListBean.group_type));
                    intent.putExtra("organization_name", groupListBean.name);
                    intent.putExtra("group_logo", groupListBean.group_logo);
                    break;
                case 3:
                    intent.setClass(GroupListActivity.this, OtherGroupChatActivity.class);
                    intent.putExtra("AKEY_GROUP_ID", groupListBean.group_id);
                    intent.putExtra("AKEY_APPLY_GROUP_STATUS", 2);
                    intent.putExtra("organization_id", groupListBean.organization_id);
                    intent.putExtra("group_name", groupListBean.name);
                    intent.putExtra("group_type", String.valueOf(groupListBean.group_type));
                    intent.putExtra("organization_name", groupListBean.name);
                    intent.putExtra("group_logo", groupListBean.group_logo);
                    break;
            }
            startActivity(intent);
        }
    }


    // set listener
    private void setListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jumpGroupDetail(mAdapter, position);
            }
        });

        // 搜索
        findViewById(R.id.rl_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening search clears any old text, focuses the field with the keyboard up, and
                // swaps the main layout for the search layout.
                Tool.openKeybord(mEtSearch, GroupListActivity.this);
                mEtSearch.setText("");
                mEtSearch.requestFocusFromTouch();
                mViewMainLayout.setVisibility(View.GONE);
                mViewSearchLayout.setVisibility(View.VISIBLE);
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewSearchLayout.setVisibility(View.GONE);
                mViewMainLayout.setVisibility(View.VISIBLE);
                Tool.closeKeybord(mEtSearch, GroupListActivity.this);
            }
        });

        mEtSearch.setEditTextWatcher(new ClearEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each text change reruns the local filter on the trimmed text.
                String text = s.toString().trim();
                search(text);
            }
        });

        /**
         * 搜索结果列表中item点击事件
         */
        mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jumpGroupDetail(mSearchAdapter, position);
                // The search layout is closed after the chat starts, so coming back shows the main
                // list.
                mViewSearchLayout.setVisibility(View.GONE);
                mViewMainLayout.setVisibility(View.VISIBLE);
                Tool.closeKeybord(mEtSearch, GroupListActivity.this);
            }
        });

        // clear edittext 点击事件
        mEtSearch.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClear() {
                mSearchAdapter.clearItem();
                // clearItem alone would not redraw the list, so the refresh is explicit here.
                mSearchAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * event  成员退群后刷新列表
     *
     * @param event
     */
    public void onEventMainThread(MessageEvent event) {
        // Delivered by EventBus on the main thread for each posted MessageEvent. Only the
        // member_quit type reloads the list, and only if no load is running.
        if ("member_quit".equals(event.type)) {
            request();
        }
    }


    /**
     * 停止网络请求
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Cancels a pending list load when the page is hidden; onRestart reloads if needed.
        mListPresenter.cancelRequest();
        // Reset so that the cancelled load does not block request() when onRestart or an event
        // calls it later.
        isLoad = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only if the list never loaded successfully; a list that did load is kept as it
        // is.
        if (mProgressBarLayout.getVisibility() == View.VISIBLE) {
            request();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so EventBus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 模糊查询
     *
     * @param text
     */
    private void search(String text) {
        List<GroupListBean> temps = new ArrayList<>();
        boolean boo1name;   // 纯字母时忽略大小写匹配群名称
        boolean i;  // 群名称包含搜索内容
        String reg = "[a-zA-Z]+";
        // Search text made only of ASCII letters turns on an extra case-insensitive match.
        boolean isLetter = text.matches(reg);
        List<GroupListBean> groupListBeans = mAdapter.getItems();
        if (!TextUtils.isEmpty(text) && !groupListBeans.isEmpty()) {
            for (GroupListBean listBean : groupListBeans) {
                if (listBean != null) {
                    boo1name = false;
                    String name = null;
                    if (isLetter) {
                        // The case-insensitive comparison applies only to names that are
                        // themselves letters-only. For example, text "ab" matches "ABC" but not
                        // "AB群", which contains a non-letter.
                        if (listBean.name != null && listBean.name.matches(reg)) {
                            name = listBean.name.toLowerCase();
                        }
                        String searchText = text.toLowerCase();
                        if (!TextUtils.isEmpty(name) && name.contains(searchText)) {
                            boo1name = true;
                        }
                    }
                    // Every name is also checked case-sensitively, so text "AB" still matches
                    // "AB群". Text with non-letters, such as "群", uses only this check.
                    i = !TextUtils.isEmpty(listBean.name) && listBean.name.contains(text);
                    if (boo1name || i) {
                        temps.add(listBean);
                    }
                }
            }
        }
        // Runs even for empty text or an empty main list, in which case the results end up empty.
        mSearchAdapter.clearItem();
        mSearchAdapter.addAllItems(temps);
    }
}
