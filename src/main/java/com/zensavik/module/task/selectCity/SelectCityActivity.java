/*
 * Shows the cities of one province, which arrive as a parcelable list under the extra
 * "AKEY_CITY_OBJECT_LIST", and lets the user pick one from the full list or from a search panel.
 * Either pick is packed into a FilterBean, returned with RESULT_OK under "AKEY_CITY_SELECT_DATA",
 * and the activity finishes. The main list and the search list each have their own
 * SelectCityAdapter. The main layout and the search layout are swapped by toggling their
 * visibility. The search panel filters the same mCityDatas on every text change.
 */
package com.zensavik.module.task.selectCity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.task.view.FilterBean;
import com.zensavik.util.Tool;
import com.zensavik.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseSwipeBackActivity {

    private ListView mListView;

    private SelectCityAdapter mCityAdapter;

    private List<CityEntity> mCityDatas;

    //搜索
    private View mSearchRelativeLayout;//搜索栏

    private View mViewMainLayout;

    private View mViewSearchLayout;

    private TextView mTvCancel;

    private ListView mSearchListView;

    private ClearEditText mEtSearch;

    private SelectCityAdapter mSearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);

        mListView = (ListView) findViewById(R.id.list_view_city);

        // The extras must be present and carry this list. The same list backs the main adapter and
        // is the source that search() filters.
        mCityDatas = getIntent().getExtras().getParcelableArrayList("AKEY_CITY_OBJECT_LIST");

        mCityAdapter = new SelectCityAdapter(this, mCityDatas);

        mListView.setAdapter(mCityAdapter);

        //搜索

        mSearchRelativeLayout = findViewById(R.id.rl_search);

        mViewMainLayout = findViewById(R.id.ll_main_layout);

        mViewSearchLayout = findViewById(R.id.ll_search_layout);

        mTvCancel = (TextView) findViewById(R.id.tv_clearText);

        mSearchListView = (ListView) findViewById(R.id.lv_search_list);

        mEtSearch = (ClearEditText) findViewById(R.id.et_search);

        // Built with no list, so the search results stay empty until search() fills them.
        mSearchAdapter = new SelectCityAdapter(this);

        mSearchListView.setAdapter(mSearchAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();

                // The row position indexes the main adapter's data, which is the list received in
                // the intent.
                CityEntity entity = mCityAdapter.getDatas().get(position);

                // Only the city id and name go back to the caller. SelectProvinceActivity reads
                // them from the result intent by the same key.
                FilterBean filterBean = new FilterBean(entity.getCity_id(), entity.getName(), true);

                intent.putExtra("AKEY_CITY_SELECT_DATA", filterBean);

                setResult(RESULT_OK, intent);

                finish();
            }
        });

        // Opening search resets the panel each time: empty text, empty results and focus on the
        // field. The main list is then hidden so only the search layout is visible.
        mSearchRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.openKeybord(mEtSearch, mContext);
                mEtSearch.setText("");
                mEtSearch.requestFocusFromTouch();
                mSearchAdapter.clearData();
                mSearchAdapter.notifyDataSetChanged();
                mViewMainLayout.setVisibility(View.GONE);
                mViewSearchLayout.setVisibility(View.VISIBLE);
            }
        });

        // Cancel only swaps the panels back and hides the keyboard. The last results stay in the
        // search adapter until the panel is opened again.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewSearchLayout.setVisibility(View.GONE);
                mViewMainLayout.setVisibility(View.VISIBLE);
                Tool.closeKeybord(mEtSearch, mContext);
            }
        });

        mEtSearch.setEditTextWatcher(new ClearEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is trimmed, so leading and trailing spaces never change which cities
                // match.
                String keyword = s.toString().trim();
                search(keyword);
            }
        });

        mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();

                // Here the position indexes the filtered results, not mCityDatas.
                CityEntity entity = mSearchAdapter.getDatas().get(position);

                FilterBean filterBean = new FilterBean(entity.getCity_id(), entity.getName(), true);

                intent.putExtra("AKEY_CITY_SELECT_DATA", filterBean);

                setResult(RESULT_OK, intent);

                // The panels are restored and the keyboard is closed before finishing, as the
                // cancel button does.
                mViewSearchLayout.setVisibility(View.GONE);
                mViewMainLayout.setVisibility(View.VISIBLE);

                Tool.closeKeybord(mEtSearch, mContext);

                finish();
            }
        });

        // Tapping the field's clear control empties the results directly, without going through
        // search().
        mEtSearch.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClear() {
                mSearchAdapter.clearData();
                mSearchAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Collects, in the order of mCityDatas, each city whose non-empty name contains the keyword,
     * using case-sensitive String.contains. The adapter's data is then replaced with that list.
     * Example: names "Abc" and "xbc" with keyword "bc" match both, but keyword "ab" matches
     * neither.
     */
    private void search(String keyword) {
        List<CityEntity> temps = new ArrayList<>();
        // An empty keyword and a missing or empty city list both end with an empty result list.
        if (TextUtils.isEmpty(keyword)) {
            mSearchAdapter.clearData();
            mSearchAdapter.updateData(temps);
        } else if (mCityDatas != null && !mCityDatas.isEmpty()) {
            for (CityEntity entity : mCityDatas) {
                if (!TextUtils.isEmpty(entity.getName()) && entity.getName().contains(keyword)) {
                    temps.add(entity);
                }
            }
            // The results are replaced, never appended, so each keystroke shows only the matches
            // for the current keyword.
            mSearchAdapter.clearData();
            mSearchAdapter.updateData(temps);
        } else {
            mSearchAdapter.clearData();
            mSearchAdapter.updateData(temps);
        }
    }
}
