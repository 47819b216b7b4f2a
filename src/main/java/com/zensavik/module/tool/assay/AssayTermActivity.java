/*
 * Lists the terms of one category. The category id and name come from the intent that
 * AssayActivity builds, and the name becomes the title. getList fetches the terms through
 * AssayPresenter into AssayTermAdapter. Tapping a term opens AssayDetailActivity with that term's
 * id and name.
 */
package com.zensavik.module.tool.assay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;

import java.util.ArrayList;

/**
 * description: 临床异常解读名词
 */

public class AssayTermActivity extends BaseSwipeBackActivity {

    private String mCategoryId;
    private String mCategoryName;

    private TextView mTitle;
    private ListView mListView;

    private AssayPresenter mPresenter;
    private AssayTermAdapter mAdapter;

    /**
     * initView must run first to create the title, list and adapter. initData then reads
     * mCategoryId, which getList needs for the request URL.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assay_term);
        initView();
        initData();
        getList();
    }

    private void initView() {
        mTitle = (TextView) findViewById(R.id.title_bar_title);
        mListView = (ListView) findViewById(R.id.list_view);

        mPresenter = new AssayPresenter(this);
        mAdapter = new AssayTermAdapter(this);
    }

    private void initData() {
        Intent intent = getIntent();
        mCategoryId = intent.getStringExtra("category_id");
        mCategoryName = intent.getStringExtra("category_name");
        mTitle.setText(mCategoryName);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position maps to a term bean whose string id and name become the
                // extras that AssayDetailActivity reads.
                AssayTermBean item = mAdapter.getItem(position);
                Intent intent = new Intent(AssayTermActivity.this, AssayDetailActivity.class);
                intent.putExtra("abnormal_id", item.abnormal_id);
                intent.putExtra("abnormal_name", item.abnormal_name);
                startActivity(intent);
            }
        });
    }

    public void getList() {
        mPresenter.getTermList(mCategoryId, new CommonResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onAssayTermListSuccess(ArrayList<AssayTermBean> list) {
                // Appends to the adapter; onCreate calls getList once, so the list starts empty.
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
