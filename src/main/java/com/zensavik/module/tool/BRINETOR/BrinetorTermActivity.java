/*
 * Shows the terms of one category in a list and opens a detail screen for the tapped term.
 * onCreate reads category_id, type and soc from the launching intent and shows soc as the title.
 * It then asks the presenter for the term list, and the success callback hands the terms to the
 * adapter. A tap forwards that row's brinetor_id and the same type to BrinetorDetailActivity.
 */
package com.zensavik.module.tool.BRINETOR;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonResponseHandler;

import java.util.ArrayList;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class BrinetorTermActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {

    private ListView mListView;
    private BrinetorTermAdapter mAdapter;
    private BrinetorPresenter mPresenter;

    private String mCategoryId,mType,mSoc;
    private TextView mTermTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brinetor_term);

        mTermTitle=(TextView)findViewById(R.id.title_bar_title);
        mListView = (ListView) findViewById(R.id.list_view);
        mListView.setOnItemClickListener(this);

        // getExtras() must be non-null: starting this screen without extras throws
        // NullPointerException here.
        mCategoryId=getIntent().getExtras().getString("category_id");
        mType=getIntent().getExtras().getString("type");
        mSoc=getIntent().getExtras().getString("soc");



        mTermTitle.setText(mSoc);

        mPresenter = new BrinetorPresenter(this);
        // The adapter gets the same type string that onItemClick later forwards to the detail
        // screen.
        mAdapter = new BrinetorTermAdapter(this,mType);
        mListView.setAdapter(mAdapter);

        // Runs once per creation. onStart, onFailure and onFinish are empty, so a failed load
        // leaves the list empty without any notice.
        getList();

    }

    public void getList() {
        mPresenter.getTermList(mCategoryId, new CommonResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onBrinetorTermSuccess(ArrayList<TermBean> list) {
                // Appends to the adapter rather than replacing, so a second getList call would add
                // its rows after the existing ones.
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(BrinetorTermActivity.this, BrinetorDetailActivity.class);
        // No header views are added to this list, so position indexes the adapter directly.
        // brinetor_id is a String here, so it travels as a String extra.
        intent.putExtra("brinetorId", mAdapter.getItem(position).brinetor_id);
        intent.putExtra("type", mType);
        startActivity(intent);
    }
}
