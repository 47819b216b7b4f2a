/*
 * Shows the list of abnormality categories and a keyword search over terms, and switches between
 * the two modes by toggling view visibility. onCreate binds the views, wires the listeners and
 * then loads the category list through AssayPresenter. The search field's watcher stores the
 * trimmed text in mKeywords and starts a search on every change. Tapping a category opens
 * AssayTermActivity with its id and name, and tapping a search hit opens AssayDetailActivity with
 * the term's id and name. A search response is dropped if the keyword has changed since its
 * request was sent, so only the latest text fills the results.
 */
package com.zensavik.module.tool.assay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import java.util.ArrayList;

/**
 * description: 临床异常解读
 */
public class AssayActivity extends BaseSwipeBackActivity {

    private RelativeLayout mTitleBar;
    private TextView mTitleBarText;
    private RelativeLayout mSearchText;
    private RelativeLayout mSearchEdit;
    private EditText mEditext;
    private TextView mCancelText;
    private ListView mAssayList;
    private ListView mSearchList;

    private AssayPresenter mPresenter;
    private AssayListAdapter mAssayListAdapter;
    private AssaySearchAdapter mSearchAdapter;

    // 搜索关键词
    private String mKeywords;

    /**
     * The order matters: initView creates the views, presenter and adapters that setData attaches,
     * and loadList needs the category adapter already set on its list.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assay);
        initView();
        setData();
        loadList();
    }

    private void initView() {
        mTitleBar = (RelativeLayout) findViewById(R.id.title_bar);
        mTitleBarText = (TextView) findViewById(R.id.title_bar_title);
        mSearchText = (RelativeLayout) findViewById(R.id.rl_search);
        mSearchEdit = (RelativeLayout) findViewById(R.id.search_edit_relative_layout);
        mEditext = (EditText) findViewById(R.id.et_search);
        mCancelText = (TextView) findViewById(R.id.cancel);
        mAssayList = (ListView) findViewById(R.id.assay_list);
        mSearchList = (ListView) findViewById(R.id.search_list);

        mPresenter = new AssayPresenter(this);
        mAssayListAdapter = new AssayListAdapter(this);
        mSearchAdapter = new AssaySearchAdapter(this);
    }

    private void setData() {
        mTitleBarText.setText("临床异常解读");
        mAssayList.setAdapter(mAssayListAdapter);
        mSearchList.setAdapter(mSearchAdapter);

        // Entering search mode hides the title bar, search entry and category list, shows the edit
        // box and the result list, and forces the soft keyboard open.
        mSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTitleBar.setVisibility(View.GONE);
                mSearchText.setVisibility(View.GONE);
                mSearchEdit.setVisibility(View.VISIBLE);
                mAssayList.setVisibility(View.GONE);
                mSearchList.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });

        // Leaving search mode restores the category view. Clearing the text also fires the text
        // watcher below, which sends a search for the empty keyword.
        mCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTitleBar.setVisibility(View.VISIBLE);
                mSearchText.setVisibility(View.VISIBLE);
                mSearchEdit.setVisibility(View.GONE);
                mAssayList.setVisibility(View.VISIBLE);
                mSearchList.setVisibility(View.GONE);
                mEditext.setText("");
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        // AssayTermActivity reads the category's id and name back as string extras.
        mAssayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AssayActivity.this, AssayTermActivity.class);
                AssayBean item = mAssayListAdapter.getItem(position);
                intent.putExtra("category_id", item.category_id);
                intent.putExtra("category_name", item.category_name);
                startActivity(intent);
            }
        });

        mSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        mEditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed so surrounding spaces don't change the query; for example, typing " ab "
                // searches for "ab". A search is sent for each edit, even when the trimmed text is
                // unchanged.
                mKeywords = s.toString().trim();
                searchList();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Because it is set last, this is the item-click listener the result list keeps. A hit
        // opens the detail screen with the term's id and name.
        mSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AssayTermBean item = mSearchAdapter.getItem(position);
                Intent intent = new Intent(AssayActivity.this, AssayDetailActivity.class);
                intent.putExtra("abnormal_id", item.abnormal_id);
                intent.putExtra("abnormal_name", item.abnormal_name);
                startActivity(intent);
            }
        });
    }

    /**
     * Appends the fetched categories to the adapter without clearing it first. onCreate calls this
     * once, so the list starts empty.
     */
    public void loadList() {
        mPresenter.getAssayList(new CommonResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onAssayListSuccess(ArrayList<AssayBean> list) {
                mAssayListAdapter.addList(list);
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void searchList() {
        // Captures the keyword at request time so that the response can be matched against the
        // text current when it arrives.
        final String keywords = mKeywords;
        mPresenter.search(keywords, new CommonResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onAssaySearchSuccess(ArrayList<AssayTermBean> list) {
                // Discards stale responses. For example, if the request for "ab" answers after the
                // user has typed "abc", mKeywords is "abc" and this result is thrown away.
                if (!TextUtils.equals(keywords, mKeywords)) {
                    return;
                }
                // Clears the adapter first so that results replace, rather than extend, those of
                // the previous keyword.
                mSearchAdapter.clear();
                mSearchAdapter.addList(list);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Takes a View so it can serve as a click handler, and it only finishes this activity.
     */
    public void clickFinish(View v) {
        super.finish();
    }
}
