/*
 * Loads the user's contacts from the server as groups keyed by a first character and shows them as
 * one flat list with an index bar beside it. refreshData fetches the groups, and fillContacts
 * flattens them into the contacts list with a header row before each group, recording where each
 * header sits. The adapter built over that list is then told to redraw. The list reloads on
 * creation, on onNewIntent, and when an EventBus MessageEvent tagged
 * contacts_add_or_update_success arrives. setListener uses the adapter that setViewData creates,
 * so setViewData must run first.
 */
package com.zensavik.dia.module.tools.doctormaillist;

import android.app.ActivityOptions;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.ItemEventListener;
import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.doctormaillist.DoctorMailDetailBean;
import com.zensavik.dia.common.bean.doctormaillist.DoctorMailListBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.widget.SmoothScrollLayoutManager;
import com.zensavik.dia.common.widget.StateLayout;
import com.zensavik.dia.common.widget.indexbarview.YYSIndexBar;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.module.tools.doctormaillist.widget.DoctorMailListHomeEmptyView;
import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.platform.yystitlelayout.OnTitleBtnClickListener;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import collection.ParamMap;
import adapter.ContactListAdapter;
import contact.ContactAddRouter;

public class DoctorMailListHomeActivity extends BaseActivity {

    private LorneRelTitleWithRightBtnLayout titleLayout;
    private StateLayout stateLayout;
    private RecyclerView recyclerView;
    private View searchLayoutView;
    private LinearLayout contentContainer;
    private YYSIndexBar indexBar;

    /**
     * Rows in display order: group headers, contact rows and at most one trailing footer. The
     * adapter is constructed over this list, so change its contents before calling
     * notifyDataSetChanged.
     */
    private List<DoctorMailDetailBean> contacts = new ArrayList<>();
    private ContactListAdapter adapter;

    /**
     * Number of real contact rows in the last load, excluding headers and the footer; it is
     * carried into the footer row.
     */
    private int contactCount = 0;
    /**
     * Maps each group's first character to the position of its header row in contacts, so the
     * index bar can scroll to it.
     */
    private ParamMap<String, Integer> groupIndexMap = new ParamMap<>();
    private List<String> groupNames = new ArrayList<>();

    private DoctorMailListHomeEmptyView emptyView;
    private RouterBean routerBean;

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_mail_list_home_activity;
    }

    @Override
    public void initData() {
        super.initData();
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout = findViewById(R.id.yys_title);
        stateLayout = findViewById(R.id.state_layout);
        recyclerView = findViewById(R.id.recycler_view);
        searchLayoutView = findViewById(R.id.search_layout);
        contentContainer = findViewById(R.id.content_container);
        indexBar = findViewById(R.id.yys_index_bar);
    }

    private void openContactEditor() {
        ContactAddRouter.openAdd(mContext, null);
    }

    private void openSearch() {
        Intent intent = new Intent(mContext, DoctorMailSearchActivity.class);
        // The search area is passed as a shared element named search_content, so the transition
        // animates it into the view with the same transition name in the started screen.
        ActivityOptions transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(this,
                Pair.create(searchLayoutView, "search_content"));
        startActivity(intent, transitionActivityOptions.toBundle());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen returns to the foreground, so this check prevents a
        // second registration. Unregistering happens only in onDestroy, so events still arrive
        // while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread, so refreshData can be called directly; other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent messageEvent) {
        if (messageEvent != null) {
            if (messageEvent.getTag().equals("contacts_add_or_update_success")) {
                refreshData();
            }
        }
    }

    /**
     * 填充联系人
     *
     * @param doctorMailListBeans
     */
    private void fillContacts(List<DoctorMailListBean> doctorMailListBeans) {
        // Each header is added first, so its index is contacts.size() before the add. For example,
        // group A with two contacts then B with one gives rows [A, a1, a2, B, b1], A at 0, B at 3
        // and contactCount 3. Null groups are skipped, and a group with no contacts still gets a
        // header.
        if (!ListUtil.isEmpty(doctorMailListBeans)) {
            for (int i = 0; i < doctorMailListBeans.size(); i++) {
                DoctorMailListBean doctorMailListBean = doctorMailListBeans.get(i);
                if (doctorMailListBean != null) {
                    groupIndexMap.put(doctorMailListBean.nameFirstChar, contacts.size());
                    groupNames.add(doctorMailListBean.nameFirstChar);
                    DoctorMailDetailBean headerDoctorMailDetailBean = new DoctorMailDetailBean("group", 0, doctorMailListBean.nameFirstChar);
                    contacts.add(headerDoctorMailDetailBean);
                    if (!ListUtil.isEmpty(doctorMailListBean.contacts)) {
                        contactCount = contactCount + doctorMailListBean.contacts.size();
                        // Clears showBottomLine on the last contact of each group, changing the
                        // server's bean before it is added.
                        doctorMailListBean.contacts.get(doctorMailListBean.contacts.size() - 1).showBottomLine = false;
                        contacts.addAll(doctorMailListBean.contacts);
                    }
                }
            }
        }
    }

    private void refreshData() {
        Api.get(HttpUrlList.TOOL_RESEARCHCONTACT_LIST_URL, TAG, new OnServerCallBack<HttpResult<List<DoctorMailListBean>>, List<DoctorMailListBean>>() {
            @Override
            public void onSuccess(List<DoctorMailListBean> doctorMailListBeans) {
                // State is reset inside the callback rather than before the request, so a failed
                // request leaves the previous list and index intact.
                contacts.clear();
                groupNames.clear();
                groupIndexMap.clear();
                contactCount = 0;
                fillContacts(doctorMailListBeans);
                // The footer is added only when some row exists. If every group lacks contacts,
                // the headers remain, so the footer carries 0 and the list rather than the empty
                // view is shown.
                if (!ListUtil.isEmpty(contacts)) {
                    contacts.add(new DoctorMailDetailBean("footer", contactCount, ""));
                }
                indexBar.setIndexs(groupNames);
                adapter.notifyDataSetChanged();
                refreshEmptyState();
            }

            @Override
            public void onFailure(int responseCode, String message) {
                // Only visibility is updated; contacts keeps the last successful load, so the
                // empty view appears only if that list is empty.
                refreshEmptyState();
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        SmoothScrollLayoutManager linearLayoutManager = new SmoothScrollLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ContactListAdapter(mContext, contacts);
        recyclerView.setAdapter(adapter);
        // The first load starts only after the adapter exists, because the success callback calls
        // adapter.notifyDataSetChanged.
        refreshData();
    }

    @Override
    public void setListener() {
        super.setListener();
        titleLayout.setOnTitleBtnClickListener(new OnTitleBtnClickListener() {
            @Override
            public void onClickView(View v, int clickType) {
                if (clickType == 2) {
                    openContactEditor();
                }
            }
        });
        adapter.setOnItemClickListener(new ItemEventListener() {
            @Override
            public void onItemEvent(View view, int position, String type) {
                // Rows whose id is null or empty open no detail screen.
                if (!TextUtils.isEmpty(contacts.get(position).id)) {
                    ContactAddRouter.openDetail(mContext,contacts.get(position).id);
                }
            }
        });
        searchLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });
        indexBar.setOnSelectTextListener(new YYSIndexBar.OnSelectTextListener() {
            @Override
            public void onTextSelected(String text) {
                // Scrolls only when the character has a recorded header position inside the
                // current list, so a position left from an earlier load cannot point past the end.
                if (groupIndexMap.containsKey(text)) {
                    Integer groupIndexs = groupIndexMap.get(text);
                    if (groupIndexs != null) {
                        if (groupIndexs > -1 && groupIndexs < contacts.size()) {
                            recyclerView.smoothScrollToPosition(groupIndexs);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshData();
    }

    private void refreshEmptyState() {
        // The empty view is created on the first call and added once to stateLayout, filling it.
        // Later calls only switch visibility between it and contentContainer.
        if (emptyView == null) {
            emptyView = new DoctorMailListHomeEmptyView(this);
            stateLayout.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        if (ListUtil.isEmpty(contacts)) {
            contentContainer.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            contentContainer.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the list and unregisters, so no further event reaches this destroyed screen.
        contacts.clear();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
