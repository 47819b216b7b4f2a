/*
 * Shows the organization tab: a list of group rows, with a header of city shortcuts and a footer
 * holding an update log, filled by one presenter call. onCreate registers with EventBus and builds
 * the presenter, onViewCreated wires the views and listeners, and request() replaces the adapter
 * contents when the index call succeeds. Taps go to city, search, apply or chat screens, chosen by
 * the row's fields. Group apply events and member change messages trigger a reload. The mLoading
 * flag keeps pull-to-refresh from starting a second load, and onStop cancels the pending call.
 */
package com.zensavik.module.forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.organizationGroup.MoreCity.MoreCityActivity;
import com.zensavik.module.forum.organizationGroup.OrganizationIndexGroupBean;
import com.zensavik.module.forum.organizationGroup.OrganizationLogBean;
import com.zensavik.module.forum.organizationGroup.applyGroup.ApplyGroupActivity;
import com.zensavik.module.forum.organizationGroup.applyGroup.ApplyGroupEvent;
import com.zensavik.module.forum.organizationGroup.applyGroup.OrganizationGroupChatActivity;
import com.zensavik.module.forum.organizationGroup.applyGroup.OtherGroupChatActivity;
import com.zensavik.module.friend.chat.GroupChatActivity;
import com.zensavik.module.main.MessageEvent;
import com.zensavik.module.tool.organization.OrganizationActivity;
import com.zensavik.module.tool.organization.advancedSearch.AdvancedSearchActivity;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;

import de.greenrobot.event.EventBus;

public class TabOrganizationFragment extends Fragment implements View.OnClickListener {

    private ListView mListView;
    private View mListHeadView;
    private View mListFooterView;
    private TabOrganizationAdapter mAdapter;

    private View mViewCityBeijing;
    private View mViewCityShanghai;
    private View mViewCityGuangzhou;
    private View mViewCityMore;
    private View mViewSearch;
    private TextView mTvUpdateLog;

    private PullRefreshLayout mRefreshLayout;

    private Context mContext;
    private TabOrganizationPresenter mPresenter;
    /**
     * True between the handler's onStart and onFinish; the refresh listener reads it to ignore
     * pulls while a load is running.
     */
    private boolean mLoading;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
        // Paired with unregister in onDestroy; the onEventMainThread methods receive events only
        // between these two calls.
        EventBus.getDefault().register(this);
        mPresenter = new TabOrganizationPresenter(mContext);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_organization, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRefreshLayout = (PullRefreshLayout) view.findViewById(R.id.rl_refresh_layout);
        mListView = (ListView) view.findViewById(R.id.lv_list);

        // Header and footer are inflated without a parent and added to the list before setAdapter,
        // the order older ListView versions need for header and footer views.
        mListHeadView = LayoutInflater.from(mContext).inflate(R.layout.include_tab_organization_head, null);
        mViewCityMore = mListHeadView.findViewById(R.id.tv_city_more);
        mViewCityBeijing = mListHeadView.findViewById(R.id.tv_city_beijing);
        mViewCityGuangzhou = mListHeadView.findViewById(R.id.tv_city_guangzhou);
        mViewCityShanghai = mListHeadView.findViewById(R.id.tv_city_shanghai);

        mListFooterView = LayoutInflater.from(mContext).inflate(R.layout.include_tab_organization_bottom, null);
        mTvUpdateLog = (TextView) mListFooterView.findViewById(R.id.tv_update_log);

        mListView.addHeaderView(mListHeadView);
        mListView.addFooterView(mListFooterView);

        mAdapter = new TabOrganizationAdapter(mContext);
        mListView.setAdapter(mAdapter);

        mViewSearch = view.findViewById(R.id.rl_search);

        setListener();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the hint is false no load starts here, and the list fills only through
        // pull-to-refresh or one of the EventBus reloads below.
        if (getUserVisibleHint()) {
            request();
        }
    }


    private void request() {
        // Every reload goes through this one call; the handler callbacks update the shared
        // mLoading flag, the spinner, the footer and the adapter.
        mPresenter.getOrganizationIndex(new OrganizationResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mLoading = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mLoading = false;

                // Turns off the pull spinner after success or failure; a load started from
                // onActivityCreated or an event has no spinner, so this check skips it.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onOrganizationIndexSuccess(OrganizationIndexBean bean, IMessage msg) {
                super.onOrganizationIndexSuccess(bean, msg);

                // A non-zero code shows the server message and leaves the current rows and footer
                // unchanged.
                if (mContext != null) {
                    if (msg.code != 0) {
                        ProgressHUD.show(mContext, msg.message);
                    } else {
                        if (bean != null) {
                            OrganizationLogBean log = bean.update_log;
                            // The footer shows only when the result carries an update log, and is
                            // hidden otherwise, so stale log text does not stay visible.
                            if (log != null) {
                                mTvUpdateLog.setText(log.log);
                                mListFooterView.setVisibility(View.VISIBLE);
                            } else {
                                mListFooterView.setVisibility(View.GONE);
                            }
                            // Clearing before adding makes each successful load replace the rows
                            // instead of appending to them; a null bean leaves the old rows.
                            mAdapter.clearItem();
                            mAdapter.addAllItem(bean.groups);
                        }
                    }
                }

            }
        });
    }


    private void jumpApplyGroup(String group_id) {
        Intent intent = new Intent(mContext, ApplyGroupActivity.class);
        intent.putExtra("AKEY_GROUP_ID", group_id);
        startActivity(intent);
    }

    private void jumpMoreCity() {
        Intent intent = new Intent(mContext, MoreCityActivity.class);
        startActivity(intent);
    }

    /**
     * Hands the province id and display name to OrganizationActivity in one bundle, under the keys
     * "province_id" and "name".
     */
    private void jumpHotCity(String mProvinceId, String name) {
        Intent intent = new Intent(mContext, OrganizationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("province_id", mProvinceId);
        bundle.putString("name", name);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void jumpOrganizationGroupChat(OrganizationIndexGroupBean groupBean) {

        if (groupBean != null) {
            Intent intent = new Intent();
            // Routing, for example: an empty organization_id opens GroupChatActivity; a non-empty
            // id with group_type 3 opens OtherGroupChatActivity; a non-empty id with type 1 opens
            // OrganizationGroupChatActivity.
            if (TextUtils.isEmpty(groupBean.organization_id)) { //普通群
                intent.setClass(mContext, GroupChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("AKEY_GROUP_ID", groupBean.group_id);
                bundle.putSerializable("group_name", groupBean.name);
                intent.putExtras(bundle);
            } else {
                if (groupBean.group_type == 3) {//其他群
                    intent.setClass(mContext, OtherGroupChatActivity.class);
                    intent.putExtra("organization_id", groupBean.organization_id);
                    intent.putExtra("AKEY_GROUP_ID", groupBean.group_id);
                    intent.putExtra("group_name", groupBean.name);
                    intent.putExtra("group_logo", groupBean.group_logo);
                    // group_type is sent as a String, so type 3 arrives as "3".
                    intent.putExtra("group_type", String.valueOf(groupBean.group_type));
                    intent.putExtra("organization_name", groupBean.organization_name);
                    intent.putExtra("AKEY_APPLY_GROUP_STATUS", groupBean.status);
                } else {
                    intent.setClass(mContext, OrganizationGroupChatActivity.class);
                    intent.putExtra("organization_id", groupBean.organization_id);
                    intent.putExtra("AKEY_GROUP_ID", groupBean.group_id);
                    intent.putExtra("group_name", groupBean.name);
                    intent.putExtra("group_logo", groupBean.group_logo);
                    intent.putExtra("group_type", String.valueOf(groupBean.group_type));
                    intent.putExtra("organization_name", groupBean.organization_name);
                    intent.putExtra("AKEY_APPLY_GROUP_STATUS", groupBean.status);
                }
            }
            startActivity(intent);
        }

    }

    private void setListener() {

        mViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, AdvancedSearchActivity.class);
                startActivity(intent);
            }
        });


        mAdapter.setOnItemClickListener(new TabOrganizationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View parent, View view, int position) {

                // The position indexes the adapter's own item list, which the list view's header
                // row does not shift.
                OrganizationIndexGroupBean item = mAdapter.getItems().get(position);
                jumpOrganizationGroupChat(item);

            }
        });

        mAdapter.setAddGroupListener(new TabOrganizationAdapter.AddGroupListener() {
            @Override
            public void onAddGroup(View view, int position) {

                OrganizationIndexGroupBean item = mAdapter.getItems().get(position);

                // Status 0 sends the user to the apply screen with only the group id; any other
                // status, for example 1, opens the chat exactly as a row tap does.
                if (item.status == 0) {
                    jumpApplyGroup(item.group_id);
                } else {
                    jumpOrganizationGroupChat(item);
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignores a pull while a load is in flight, so two index calls never overlap from
                // this path.
                if (mLoading) {
                    return;
                }

                // Turns the spinner on so that onFinish's isRefreshing check later turns it off;
                // because it was just set, the next check normally passes and the load starts.
                if (!mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(true);
                }

                if (mRefreshLayout.isRefreshing()) {
                    request();
                }
            }
        });

        mViewCityMore.setOnClickListener(this);
        mViewCityShanghai.setOnClickListener(this);
        mViewCityGuangzhou.setOnClickListener(this);
        mViewCityBeijing.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Each hot city button passes a fixed province id and display name to jumpHotCity; the
            // id strings are used as they stand.
            case R.id.tv_city_beijing:
                jumpHotCity("gL4qrpOPzbaK", "北京市");
                break;
            case R.id.tv_city_shanghai:
                jumpHotCity("4owZx2mQ9LaE", "上海市");
                break;
            case R.id.tv_city_guangzhou:
                jumpHotCity("LmVzPVKrEK80", "广东省");
                break;
            case R.id.tv_city_more:
                jumpMoreCity();
                break;

            default:
                break;
        }
    }

    /**
     * A group apply event reloads the list, but only once mContext has been set.
     */
    public void onEventMainThread(ApplyGroupEvent event) {

        if (mContext != null) {
            request();
        }
    }

    public void onEventMainThread(MessageEvent event) {

        // Only these three member change types reload the list; any other message type is ignored.
        if ("member_quit".equals(event.type) || "member_add".equals(event.type)
                || "member_remove".equals(event.type)) {
            request();
        }
    }


    @Override
    public void onStop() {
        super.onStop();

        // Stopping the fragment calls the presenter's cancelRequest for the pending index call.
        mPresenter.cancelRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
