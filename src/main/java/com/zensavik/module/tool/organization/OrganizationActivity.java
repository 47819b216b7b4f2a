/*
 * Shows the organizations of one province, grouped by city, in a pull-to-refresh list. The
 * province id and title come from the launching intent's extras. A delayed refresh asks
 * OrganizationPresenter for the list, and its callbacks fill OrganizationSearchListAdapter and
 * clear the loading flag and the spinner. While the list scrolls, a sticky label shows the city of
 * the topmost visible group.
 */
package com.zensavik.module.tool.organization;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailActivity;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.util.ArrayList;

public class OrganizationActivity extends BaseSwipeBackActivity implements PullRefreshLayout.OnRefreshListener {

    private ListView mListView;
    private PullRefreshLayout mSwipeLayout;
    /**
     * Set in the request's onStart and cleared in onFinish; onRefresh checks it so that a second
     * pull does not start an overlapping request.
     */
    private Boolean mLoading = false;
    private OrganizationPresenter mPresenter;
    private OrganizationSearchListAdapter mSearchAdapter;
    private TextView mTvSignTextView;
    private String mProvinceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization);
        // Both extras are put by OrganizationProvinceActivity.jump, and this screen expects them
        // to be present.
        mProvinceId = getIntent().getExtras().getString("province_id");
        String name = getIntent().getExtras().getString("name");

        TextView titleTextView = (TextView) findViewById(R.id.title_bar_title);
        titleTextView.setText(name);
        mPresenter = new OrganizationPresenter(this);

        mSwipeLayout = (PullRefreshLayout) findViewById(R.id.swipe_refresh);
        mSwipeLayout.setOnRefreshListener(this);

        mListView = (ListView) findViewById(R.id.list_view_organization);
        mSearchAdapter = new OrganizationSearchListAdapter(this);
        mListView.setAdapter(mSearchAdapter);

        // The first load starts 100 ms after creation through the same onRefresh path a pull uses,
        // so the spinner shows and the loading guard applies.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 100);

        mTvSignTextView = (TextView) findViewById(R.id.tv_sign);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This list has no header views, so firstVisibleItem indexes the adapter directly;
                // the label is only updated once data has loaded.
                if (!mSearchAdapter.getItems().isEmpty() && firstVisibleItem >= 0) {
                    OrganizationSearchBean bean = mSearchAdapter.getItem(firstVisibleItem);
                    mTvSignTextView.setText(bean.city);
                }

                // The label is shown only while the list's top edge is at or above the top of its
                // parent.
                if (mListView.getTop() <= 0) {
                    mTvSignTextView.setVisibility(View.VISIBLE);
                } else {
                    mTvSignTextView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (mLoading){
            return;
        }

        // Covers the programmatic first call, when the layout is not yet refreshing; the request
        // below is only sent while the layout reports refreshing.
        if (!mSwipeLayout.isRefreshing()){
            mSwipeLayout.setRefreshing(true);
        }

        if (mSwipeLayout.isRefreshing()) {
            getList();
        }
    }

    public void getList(){
        // The presenter calls onStart synchronously before it queues the request, so mLoading is
        // already true when this method returns.
        mPresenter.getOrganizationList(mProvinceId, new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoading = true;
            }

            @Override
            public void onOrganizationSearchSuccess(ArrayList<OrganizationSearchBean> list) {
                // An empty response leaves the previously shown groups in place.
                if (list.size() == 0) {
                    return;
                }
                // clearItems does not notify the list and addItems does, so the two calls together
                // redraw the view once.
                mSearchAdapter.clearItems();
                mSearchAdapter.addItems(list);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {
                // Runs after success and after failure, so the loading guard and the spinner are
                // reset either way.
                mLoading = false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Opens the organization detail screen with the organization id and forum id in its extras.
     */
    public void jump(String organizationId, int forumId) {
        Intent intent = new Intent(this, OrganizationDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("organization_id", organizationId);
        bundle.putInt("forum_id", forumId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void clickFinish(View v) {
        super.finish();
    }

}
