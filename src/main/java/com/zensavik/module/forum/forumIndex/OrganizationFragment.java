/*
 * Shows a province list that loads through OrganizationPresenter into a pull-to-refresh ListView,
 * with a letter side bar for jumping to sections and a sticky label that tracks the first visible
 * row's sign. onViewCreated wires every view, then posts one delayed onRefresh to do the first
 * load. onRefresh and getProvinceList share the mLoading flag: the response handler sets it on
 * start and clears it on finish, so overlapping loads are skipped. Each edit in the search box
 * stores a trimmed keyword and calls searchOrganization, which fills a second ListView. Tapping a
 * province calls jump to open OrganizationActivity.
 */
package com.zensavik.module.forum.forumIndex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.tool.organization.OrganizationActivity;
import com.zensavik.module.tool.organization.OrganizationPresenter;
import com.zensavik.module.tool.organization.OrganizationProvinceListAdapter;
import com.zensavik.module.tool.organization.OrganizationSearchBean;
import com.zensavik.module.tool.organization.OrganizationSearchListAdapter;
import com.zensavik.module.tool.organization.ProvinceBean;
import com.zensavik.module.tool.organization.SideBar;
import com.zensavik.module.tool.organization.advancedSearch.AdvancedSearchActivity;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.util.ArrayList;

public class OrganizationFragment extends Fragment implements PullRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    private Context mContext;
    private View mSearchLayout;
    private ListView mListView;
    private ListView mSearchListView;
    private SideBar mSideBar;
    private TextView mDialog;
    /**
     * Set true by the province request's onStart and false by its onFinish; while true, onRefresh
     * returns without starting another request.
     */
    private Boolean mLoading = false;
    private OrganizationProvinceListAdapter mListAdapter;
    private OrganizationPresenter mPresenter;
    private PullRefreshLayout mSwipeLayout;
    private TextView mTvSignTextView;
    private RelativeLayout mTitleBar, mSearchText, mSearchEdit;
    private TextView mCancelText;
    private EditText mEditext;
    /**
     * Trimmed text of the search box, rewritten on every text change and read by
     * searchOrganization.
     */
    private String mKeyword;
    private OrganizationSearchListAdapter mOrganizationSearchListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_organization_province, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        mPresenter = new OrganizationPresenter(mContext);
        ((TextView) view.findViewById(R.id.title_bar_title)).setText("机构");

        mOrganizationSearchListAdapter = new OrganizationSearchListAdapter(mContext);

        mSwipeLayout = (PullRefreshLayout) view.findViewById(R.id.swipe_refresh);

        mSwipeLayout.setOnRefreshListener(this);

        // Inflated without a parent and added as a list header below, so adapter positions are
        // offset by getHeaderViewsCount() wherever rows are looked up.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_search_header, null);
        mSearchLayout = view.findViewById(R.id.search_layout);
        mSearchLayout.setVisibility(View.VISIBLE);
        mSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AdvancedSearchActivity.class);
                startActivity(intent);
            }
        });

        mTitleBar = (RelativeLayout) view.findViewById(R.id.title_bar);
        mSearchText = (RelativeLayout) headerView.findViewById(R.id.rl_search);

        mSearchEdit  = (RelativeLayout) view.findViewById(R.id.search_edit_relative_layout);
        mEditext = (EditText) view.findViewById(R.id.et_search);
        mCancelText = (TextView) view.findViewById(R.id.cancel);

        mListView = (ListView) view.findViewById(R.id.list_view_organization);
        mListView.addHeaderView(headerView);
        mListAdapter = new OrganizationProvinceListAdapter(mContext);
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(this);

        mSearchListView = (ListView) view.findViewById(R.id.search_list);
        mSearchListView.setAdapter(mOrganizationSearchListAdapter);

        mSideBar = (SideBar) view.findViewById(R.id.side_bar);
        mDialog = (TextView) view.findViewById(bf.cloud.android.R.id.dialog);
        mSideBar.setTextView(mDialog);
        mTvSignTextView = (TextView) view.findViewById(R.id.tv_sign);

        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter maps the touched letter to its first row, or -1 when no province has
                // that letter. The header count is added because ListView positions include the
                // header: a section at adapter index 5 with one header is selected at 6.
                int position = mListAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position + mListView.getHeaderViewsCount());
                }

            }
        });

        // Load the province list shortly after the view is set up
        new Handler().postDelayed(new Runnable() {
            public void run() {
                onRefresh();
            }
        }, 100L);

        mSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AdvancedSearchActivity.class);
                startActivity(intent);
            }
        });

        // Returns from search mode to the province list and hides the keyboard using the tapped
        // view's window token.
        mCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTitleBar.setVisibility(View.VISIBLE);
                mSearchText.setVisibility(View.VISIBLE);
                mSearchEdit.setVisibility(View.GONE);
                // Clearing the text fires onTextChanged, so searchOrganization runs with an empty
                // keyword and empties the search results.
                mEditext.setText("");
                mListView.setVisibility(View.VISIBLE);
                mSearchListView.setVisibility(View.GONE);
                InputMethodManager mInputMethodManager = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        mEditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so each change starts its own search request, or clears
                // results once the trimmed text is empty.
                mKeyword = s.toString().trim();
                searchOrganization();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        view.findViewById(R.id.left_relativelayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Skipped until provinces are loaded. Position 0 is the header, so the label is
                // hidden while the header is at the top. With one header and firstVisibleItem 3,
                // the label shows the sign of adapter item 2.
                if (!mListAdapter.getItems().isEmpty()) {
                    if (firstVisibleItem > 0) {
                        int index = firstVisibleItem - mListView.getHeaderViewsCount();
                        // Guards against an index below zero in case more than one header is
                        // added.
                        if (index >= 0) {
                            ProvinceBean provinceBean = mListAdapter.getItem(index);
                            mTvSignTextView.setText(provinceBean.sign);
                        }
                        mTvSignTextView.setVisibility(View.VISIBLE);
                    } else {
                        mTvSignTextView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Position 0 is the search header and opens nothing. Other positions have the header count
     * subtracted, so ListView position 3 with one header gives province 2.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            position = position - mListView.getHeaderViewsCount();
            ProvinceBean provinceBean = mListAdapter.getItem(position);
            jump(provinceBean);
        }
    }

    /**
     * Opens OrganizationActivity for the province, passing its id and display name as the
     * "province_id" and "name" extras.
     */
    public void jump(ProvinceBean provinceBean) {
        Intent intent = new Intent(mContext, OrganizationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("province_id", provinceBean.province_id);
        bundle.putString("name", provinceBean.name);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Reached both from the pull gesture and from the delayed call in onViewCreated. The indicator
     * is turned on when the call did not come from a pull. Once that is done, isRefreshing()
     * holds, so the load starts in either case.
     */
    @Override
    public void onRefresh() {
        if (mLoading) return;
        if (!mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(true);
        }

        if (mSwipeLayout.isRefreshing()) {
            getProvinceList();
        }
    }

    /**
     * The handler's order matters. onStart marks loading. On success, an empty list returns early
     * and keeps the previous rows and side-bar letters; otherwise the letters are replaced and the
     * side bar redrawn, then the rows are swapped. onFinish clears the flag and stops the
     * indicator, and failures only reach onFinish.
     */
    public void getProvinceList() {
        mPresenter.getProvinceList(new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoading = true;
            }

            @Override
            public void onProvinceListSuccess(ArrayList<ProvinceBean> items, String[] sign) {
                if (items.size() == 0) return;
                mSideBar.setLetter(sign);
                mSideBar.invalidate();
                mListAdapter.clearItems();
                mListAdapter.addItems(items);
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onFinish() {
                mLoading = false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * An empty keyword clears the result list at once without a request. Otherwise each successful
     * response replaces the results; failures leave the current ones.
     */
    public void searchOrganization() {
        if(TextUtils.isEmpty(mKeyword)) {
            mOrganizationSearchListAdapter.clearItems();
            mOrganizationSearchListAdapter.notifyDataSetChanged();
        } else {
            mPresenter.search(mKeyword, new CommonResponseHandler() {
                @Override
                public void onStart() {
                }

                @Override
                public void onOrganizationSearchSuccess(ArrayList<OrganizationSearchBean> items) {
                    mOrganizationSearchListAdapter.clearItems();
                    mOrganizationSearchListAdapter.addItems(items);
                }

                @Override
                public void onFailure() {
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }
}
