/*
 * Entry screen for browsing organizations, offering a province list indexed by an alphabet side
 * bar and an inline keyword search. A delayed refresh loads the provinces through
 * OrganizationPresenter, and its callback sets the side bar letters and fills the list; tapping a
 * province opens OrganizationActivity. Tapping the search bar in the list header swaps the title
 * and province list for a search field and a second list. Each text change then queries the
 * presenter, and Cancel swaps the views back.
 */
package com.zensavik.module.tool.organization;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.tool.organization.advancedSearch.AdvancedSearchActivity;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.util.ArrayList;

public class OrganizationProvinceActivity extends BaseSwipeBackActivity implements PullRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener {

    private String mKeyword;
    private OrganizationPresenter mPresenter;
    /**
     * Set in the province request's onStart and cleared in its onFinish; keyword searches never
     * touch it.
     */
    private Boolean mLoading = false;
    private OrganizationProvinceListAdapter mListAdapter;
    private ListView mListView;
    private TextView mDialog, mTvSeniorSearch;
    private SideBar mSideBar;
    private RelativeLayout mTitleBar,mSearchLayout,mSearchText,mSearchEdit;
    private EditText mEditext;
    private TextView mCancelText;
    private OrganizationSearchListAdapter mOrganizationSearchListAdapter;
    private ListView mSearchListView;
    private PullRefreshLayout mSwipeLayout;
    private OrganizationListAdapter mOrganizationListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_province);
        mPresenter = new OrganizationPresenter(this);
        TextView titleTextView = (TextView) findViewById(R.id.title_bar_title);

        titleTextView.setText("机构");


        mOrganizationSearchListAdapter = new OrganizationSearchListAdapter(this);
        mOrganizationListAdapter = new OrganizationListAdapter(this);
        mSwipeLayout = (PullRefreshLayout) findViewById(R.id.swipe_refresh);
        mSwipeLayout.setOnRefreshListener(this);


        // The header row is inflated on its own and added to the province list, so it scrolls with
        // the list and shifts list positions by getHeaderViewsCount.
        View view = LayoutInflater.from(this).inflate(R.layout.item_search_header, null);
        mTvSeniorSearch = (TextView) view.findViewById(R.id.tv_senior_search);
        mTvSeniorSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(OrganizationProvinceActivity.this, AdvancedSearchActivity.class);
                OrganizationProvinceActivity.this.startActivity(intent);
            }
        });
        mTitleBar = (RelativeLayout) findViewById(R.id.title_bar);
        // Looked up in the header view rather than in the activity layout, unlike the search field
        // and the Cancel button below.
        mSearchText= (RelativeLayout) view.findViewById(R.id.rl_search);
        mSearchEdit= (RelativeLayout) findViewById(R.id.search_edit_relative_layout);
        mEditext = (EditText) findViewById(R.id.et_search);
        mCancelText= (TextView) findViewById(R.id.cancel);
        mListView = (ListView) findViewById(R.id.list_view_organization);
        mListView.addHeaderView(view);
        mListAdapter = new OrganizationProvinceListAdapter(this);
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(this);
        mSearchListView= (ListView) findViewById(R.id.search_list);
        mSearchListView.setAdapter(mOrganizationSearchListAdapter);
        mSideBar = (SideBar) findViewById(R.id.side_bar);
        mDialog = (TextView) findViewById(bf.cloud.android.R.id.dialog);
        mSideBar.setTextView(mDialog);

        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter maps the letter's first character to a position, where -1 means no
                // section matches. The header count is added, so a letter at adapter position 5
                // with one header selects list row 6.
                int position = mListAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position + mListView.getHeaderViewsCount());
                }

            }
        });

        // The first load starts 100 ms after creation through onRefresh, so the spinner shows and
        // the loading guard applies.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 100);
        mSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters search mode: the title, the header row and the province list are hidden,
                // the search field and result list are shown, and the keyboard is forced open on
                // the focused field.
                mTitleBar.setVisibility(View.GONE);
                mSearchText.setVisibility(View.GONE);
                mSearchEdit.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                mSearchListView.setVisibility(View.VISIBLE);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                mEditext.requestFocus();

            }
        });
        //取消按钮
        mCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTitleBar.setVisibility(View.VISIBLE);
                mSearchText.setVisibility(View.VISIBLE);
                mSearchEdit.setVisibility(View.GONE);
                // Clearing the text fires the watcher below with an empty keyword, which empties
                // the search results before they are hidden.
                mEditext.setText("");
                mListView.setVisibility(View.VISIBLE);
                mSearchListView.setVisibility(View.GONE);
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

            }
        });
        mEditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change starts a new search without delay, so several requests can be
                // in flight at once; searchOrganization drops the stale ones.
                mKeyword = s.toString().trim();
                searchOrganization();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



    }

    @Override
    public void onRefresh() {
        if (mLoading){
            return;
        }

        if (!mSwipeLayout.isRefreshing()){
            mSwipeLayout.setRefreshing(true);
        }

        // The province request is only sent while the layout reports refreshing, after the forced
        // set above.
        if (mSwipeLayout.isRefreshing()) {
            getProvinceList();
        }
    }

    public void getProvinceList(){
        mPresenter.getProvinceList(new CommonResponseHandler() {
            @Override
            public void onStart() {
                // The presenter calls this synchronously before it queues the request, so a pull
                // made while the request runs is ignored by onRefresh.
                mLoading = true;
            }

            @Override
            public void onProvinceListSuccess(ArrayList<ProvinceBean> list, String[] sign) {
                // An empty response keeps the existing provinces and side bar letters.
                if (list.size() == 0) {
                    return;
                }
                // The letters are replaced first and invalidate makes the bar redraw with the new
                // set.
                mSideBar.setLetter(sign);
                mSideBar.invalidate();
                // The old provinces are dropped before the new ones are added, so a refresh does
                // not duplicate entries.
                mListAdapter.clearItems();
                mListAdapter.addItems(list);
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

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Example: with one header, tapping row 3 opens the province at index 2, and tapping the
        // header gives -1 and is ignored.
        int index = position - mListView.getHeaderViewsCount();
        if (index < 0) {
            return;
        }
        ProvinceBean provinceBean = mListAdapter.getItem(index);
        jump(provinceBean);
    }

    public void searchOrganization() {
        // An empty or whitespace-only keyword clears the results locally without a request; the
        // adapter's clearItems does not notify, hence the explicit call.
        if (TextUtils.isEmpty(mKeyword)) {
            mOrganizationSearchListAdapter.clearItems();
            mOrganizationSearchListAdapter.notifyDataSetChanged();
        } else {
            // The keyword is captured per request so the callback can compare it with mKeyword,
            // which keeps changing as the user types.
            final String keyword = mKeyword;
            mPresenter.search(keyword, new CommonResponseHandler() {
                @Override
                public void onStart() {

                }

                @Override
                public void onOrganizationSearchSuccess(ArrayList<OrganizationSearchBean> list) {
                    // Unlike the province list, an empty search result does replace what was
                    // shown. Results for a keyword that is no longer current are ignored.
                    if (!keyword.equals(mKeyword)) {
                        return;
                    }
                    mOrganizationSearchListAdapter.clearItems();
                    mOrganizationSearchListAdapter.addItems(list);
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

    public void jump(ProvinceBean provinceBean) {
        // These extras are read by OrganizationActivity.onCreate.
        Intent intent = new Intent(this, OrganizationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("province_id", provinceBean.province_id);
        bundle.putString("name", provinceBean.name);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void clickFinish(View v) {
        super.finish();
    }

}
