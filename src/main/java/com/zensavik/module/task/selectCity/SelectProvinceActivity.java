/*
 * Builds a province picker from the asset file city.json, which holds provinces grouped under
 * letter signs. It shows them in file order with a letter header at the start of each letter run.
 * A SideBar jumps to a letter, and a floating label shows the sign of the first visible row. A
 * search panel covers the cities of all provinces. A final choice is posted as a TaskFilterEvent
 * on the default EventBus and the activity finishes; it is never returned through setResult. A
 * province with several cities opens SelectCityActivity for a result first, and the city it
 * returns is posted in the same way.
 */
package com.zensavik.module.task.selectCity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.task.TaskFilterEvent;
import com.zensavik.module.task.view.FilterBean;
import com.zensavik.module.tool.organization.SideBar;
import com.zensavik.util.AddressUtil;
import com.zensavik.util.Tool;
import com.zensavik.view.ClearEditText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectProvinceActivity extends BaseSwipeBackActivity {

    private ListView mListView;

    private SelectProvinceAdapter mProvinceAdapter;

    private SideBar mSideBar;

    private TextView mDialog;

    private TextView mTvSignTextView;

    private String[] sign;

    private List<ProvinceEntity> mProvinceDatas;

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

        mSideBar = (SideBar) findViewById(R.id.side_bar);

        // The popup letter view's id comes from another library's R class. The side bar shows the
        // touched letter in this view.
        mDialog = (TextView) findViewById(bf.cloud.android.R.id.dialog);

        mSideBar.setTextView(mDialog);

        // Must run before the province adapter and the side bar are set up below, since it fills
        // mProvinceDatas, mCityDatas and sign.
        buildData();

        //搜索
        mSearchRelativeLayout = findViewById(R.id.rl_search);

        mViewMainLayout = findViewById(R.id.ll_main_layout);

        mViewSearchLayout = findViewById(R.id.ll_search_layout);

        mTvCancel = (TextView) findViewById(R.id.tv_clearText);

        mSearchListView = (ListView) findViewById(R.id.lv_search_list);

        mEtSearch = (ClearEditText) findViewById(R.id.et_search);

        mSearchAdapter = new SelectCityAdapter(this);

        mSearchListView.setAdapter(mSearchAdapter);

        mProvinceAdapter = new SelectProvinceAdapter(this, mProvinceDatas);
        mListView.setAdapter(mProvinceAdapter);

        mTvSignTextView = (TextView) findViewById(R.id.tv_sign);

        // The letters come from a HashSet, so they reach the side bar in the set's iteration
        // order, not in file order.
        if (sign != null) {
            mSideBar.setLetter(sign);
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into mProvinceDatas, because the adapter holds that
                // list.
                jumpCity(mProvinceAdapter.getDatas().get(position));
            }
        });

        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter's first character is passed as the section index.
                // getPositionForSection compares it with the upper-cased first character of each
                // province sign, so "B" becomes 66. A result of -1 means no province has that
                // letter, and the list is not moved.
                int position = mProvinceAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });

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
                String keyword = s.toString().trim();
                search(keyword);
            }
        });

        mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The chosen city comes from the filtered results, which can come from any
                // province.
                CityEntity entity = mSearchAdapter.getItem(position);

                FilterBean filterBean = new FilterBean(entity.getCity_id(), entity.getName(), true);

                // Unlike SelectCityActivity, this activity broadcasts the choice instead of
                // setting a result, so listeners get it even though no result intent is returned.
                EventBus.getDefault().post(new TaskFilterEvent(filterBean));

                mViewSearchLayout.setVisibility(View.GONE);
                mViewMainLayout.setVisibility(View.VISIBLE);

                Tool.closeKeybord(mEtSearch, mContext);

                finish();
            }
        });

        mEtSearch.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClear() {
                mSearchAdapter.clearData();
                mSearchAdapter.notifyDataSetChanged();
            }
        });

        // On every scroll, the floating label is set to the sign of the first visible province. It
        // is hidden only when the province list is empty.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!mProvinceAdapter.getDatas().isEmpty()) {
                    ProvinceEntity bean = mProvinceAdapter.getItem(firstVisibleItem);
                    mTvSignTextView.setText(bean.getSign());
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
     * Flattens the JSON letter groups into one province list in file order, and collects every
     * province's cities for search. Null groups, null provinces and empty city lists are skipped.
     * If the JSON yields nothing, mProvinceDatas and mCityDatas stay null and sign becomes an empty
     * array.
     */
    private void buildData() {
        // The whole asset file is read into a string, and Gson parses it as a list of letter
        // groups.
        String cityString = AddressUtil.loadJsonDataFromAssets(this, "city.json");

        Set<String> signSet = new HashSet<String>();
        Gson gson = new Gson();
        List<LetterProvinceEntity> retList = gson.fromJson(cityString, new TypeToken<List<LetterProvinceEntity>>() {
        }.getType());
        if (retList != null && !retList.isEmpty()) {
            mProvinceDatas = new ArrayList<ProvinceEntity>();
            mCityDatas = new ArrayList<>();
            for (int i = 0; i < retList.size(); i++) {
                LetterProvinceEntity letterProvinceEntity = retList.get(i);
                if (letterProvinceEntity != null) {
                    // Signs are gathered in a set, so a letter that appears in several groups is
                    // passed to the side bar only once.
                    signSet.add(letterProvinceEntity.getSign());
                    List<ProvinceEntity> provinceEntityList = letterProvinceEntity.getList();
                    if (provinceEntityList != null && !provinceEntityList.isEmpty()) {
                        for (int j = 0; j < provinceEntityList.size(); j++) {
                            ProvinceEntity entity = provinceEntityList.get(j);
                            if (entity != null) {
                                mProvinceDatas.add(entity);
                                if (entity.getCitys() != null && !entity.getCitys().isEmpty()) {
                                    mCityDatas.addAll(entity.getCitys());
                                }
                            }
                        }
                    }
                }
            }
        }
        // The array is sized to the set, so an empty set gives an empty array, not null.
        sign = signSet.toArray(new String[signSet.size()]);
    }

    /**
     * Does nothing for a province without cities. If the only city has the same name as the
     * province, that city is chosen at once. Example: province "X" whose single city is "X" posts
     * that city and finishes. Any other case opens SelectCityActivity with the province's cities.
     */
    private void jumpCity(ProvinceEntity bean) {
        if (bean.getCitys() != null && !bean.getCitys().isEmpty()) {
            if (bean.getCitys().size() == 1 && bean.getCitys().get(0).getName().equals(bean.getName())) {
                FilterBean filterBean = new FilterBean(bean.getCitys().get(0).getCity_id(), bean.getCitys().get(0).getName(), true);
                EventBus.getDefault().post(new TaskFilterEvent(filterBean));
                finish();
            } else {
                Intent intent = new Intent(this, SelectCityActivity.class);
                Bundle bundle = new Bundle();
                // putParcelableArrayList accepts only an ArrayList, so the city list is cast to
                // one.
                bundle.putParcelableArrayList("AKEY_CITY_OBJECT_LIST", (ArrayList<? extends Parcelable>) bean.getCitys());
                intent.putExtras(bundle);
                // The request code 4370 is the one onActivityResult checks.
                startActivityForResult(intent, 4370);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK for request 4370 is handled. Backing out of the city list gives
        // RESULT_CANCELED, so the province list stays open.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4370) {
                FilterBean filterBean = null;
                if (data != null) {
                    // The FilterBean is read with the same key SelectCityActivity used to store
                    // its choice.
                    filterBean = (FilterBean) data.getSerializableExtra("AKEY_CITY_SELECT_DATA");
                }
                EventBus.getDefault().post(new TaskFilterEvent(filterBean));

                finish();
            }
        }
    }

    /**
     * Works like the city screen's search, but scans the cities of every province in the order
     * buildData collected them. Matching is a case-sensitive substring test on non-empty names,
     * and the results replace the adapter's data.
     */
    private void search(String keyword) {
        List<CityEntity> temps = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) {
            mSearchAdapter.clearData();
            mSearchAdapter.updateData(temps);
        } else if (mCityDatas != null && !mCityDatas.isEmpty()) {
            for (CityEntity entity : mCityDatas) {
                if (!TextUtils.isEmpty(entity.getName()) && entity.getName().contains(keyword)) {
                    temps.add(entity);
                }
            }
            mSearchAdapter.clearData();
            mSearchAdapter.updateData(temps);
        } else {
            mSearchAdapter.clearData();
            mSearchAdapter.updateData(temps);
        }
    }
}
