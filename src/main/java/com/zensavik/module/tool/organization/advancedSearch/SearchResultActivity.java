/*
 * Shows the results of an advanced organization search. The form's choices arrive as intent
 * extras; the screen passes them to AdvancedSearchPresenter and fills a list adapter with the
 * returned city groups. On success the title shows how many organizations came back across all
 * groups, and the groups are appended to the adapter. Start, failure and finish callbacks do
 * nothing.
 */
package com.zensavik.module.tool.organization.advancedSearch;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;

import java.util.ArrayList;

public class SearchResultActivity extends BaseSwipeBackActivity {
    private ListView mResultListView;
    private SearchResultListAdapter mAdapter;
    private TextView mTitleTextView;
    private AdvancedSearchPresenter mSeniorPresenter;
    private String mKeyWords;
    private String mHosName;
    private String mProvince;
    private String mCity;
    private String mDate;
    private int professional_category_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        mTitleTextView = (TextView) findViewById(R.id.title_bar_title);
        mSeniorPresenter = new AdvancedSearchPresenter();
        mKeyWords = getIntent().getStringExtra("mKeyWords");
        mHosName = getIntent().getStringExtra("mHosName");
        mProvince = getIntent().getStringExtra("mProvince");
        mCity = getIntent().getStringExtra("mCity");
        mDate = getIntent().getStringExtra("mDate");
        // -1 is the default when the extra is absent and also means no category, matching the
        // presenter's check.
        professional_category_id = getIntent().getIntExtra("professional_category_id",-1);
        mResultListView = (ListView) findViewById(R.id.result_list);
        // The adapter is attached before loadList so a returned result can be appended to it
        // directly.
        mAdapter = new SearchResultListAdapter(this);
        mResultListView.setAdapter(mAdapter);
        loadList();
    }

    private void loadList() {
        // Hospital name goes in as organization_name and keyword as professional name, matching
        // the presenter's parameter order.
        mSeniorPresenter.seniorSearch(mHosName, mKeyWords,professional_category_id,mProvince,mCity,mDate, new CommonResponseHandler() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSeniorSearchSuccess(ArrayList<AdvancedSearchBean> list) {
                // Counts organizations across all city groups; for example groups of 3 and 2 give
                // a title of 高级搜索 (5个结果).
                int num = 0;
                for (int i = 0; i < list.size(); i++) {
                   ArrayList<AdvancedSearchBean.SeniorSearchOrganizationBean> beans  = list.get(i).list;
                    num+=beans.size();
                }

                mTitleTextView.setText("高级搜索 ("+num+"个结果)");

                // Appends rather than replaces, so calling loadList again would add duplicate
                // groups.
                mAdapter.addList(list);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    public void clickFinish(View v) {
        super.finish();
    }
}
