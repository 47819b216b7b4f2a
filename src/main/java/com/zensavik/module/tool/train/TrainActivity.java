/*
 * Reads a category id and name from the launching intent, shows the name as the header title, and
 * puts a TrainListFragment for that id into the container.
 */
package com.zensavik.module.tool.train;

import android.content.Intent;
import android.os.Bundle;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.view.HeadView;

public class TrainActivity extends BaseSwipeBackActivity {
    private int mCategoryId;
    private String mCategroyName;

    private HeadView mHeadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train);
        setUpView();
    }

    private void setUpView() {
        mHeadView = (HeadView) findViewById(R.id.hv_head);
        Intent intent = getIntent();
        // A missing id extra falls back to 0, which is then sent to the server as category_id.
        mCategoryId = intent.getIntExtra("AKEY_TRAIN_CATEGORY_ID", 0);
        mCategroyName = intent.getStringExtra("AKEY_TRAIN_CATEGORY_NAME");

        mHeadView.setTitle(mCategroyName);

        TrainListFragment trainList = new TrainListFragment();
        // The id must be set before the commit, because the fragment's first request reads it
        // after the fragment is attached.
        trainList.setCategoryId(mCategoryId);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_train_container, trainList)
                .commit();
    }
}
