/*
 * Shows the RequestGroupUserBean entries passed as a parcelable list extra in a grid, one cell per
 * entry, rendered by RequestUserListAdapter.
 */
package com.zensavik.module.forum.organizationGroup.requestUser;

import android.os.Bundle;
import android.widget.GridView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.forum.organizationGroup.RequestGroupUserBean;

import java.util.List;

public class RequestUserListActivity extends BaseSwipeBackActivity {

    private GridView mGridView;
    private RequestUserListAdapter mAdapter;
    private List<RequestGroupUserBean> mBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_user);

        mGridView = (GridView) findViewById(R.id.grid_view);
        // The list is read once in onCreate and there is no reload path, so the grid shows only
        // what the launching intent carried.
        mBeanList = getIntent().getParcelableArrayListExtra("AKEY_REQUEST_USER_LIST");
        mAdapter = new RequestUserListAdapter(RequestUserListActivity.this,mBeanList);
        mGridView.setAdapter(mAdapter);
    }
}
