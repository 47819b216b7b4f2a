/*
 * Shows a group's files, passed in the launching intent as a parcelable list. An empty view
 * appears when that list is missing or empty, and tapping a row opens the file's URL with an
 * ACTION_VIEW intent. The description line is shown only when no group id was passed. The click
 * handler reads the same mFileList that was handed to GroupFileAdapter, so a row position indexes
 * that list directly.
 */
package com.zensavik.module.forum.organizationGroup.groupFile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;

import java.util.List;

public class GroupFileActivity extends BaseSwipeBackActivity {

    private List<GroupFileBean> mFileList;
    private TextView mTvFileDesc;
    private View mEmptyView;
    private ListView mListView;
    private GroupFileAdapter mAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_file);

        setUpView();
    }

    private void setUpView() {
        Intent intent = getIntent();
        // Stays null when the intent carries no such extra; the empty view then shows and the
        // adapter is built with null.
        mFileList = intent.getParcelableArrayListExtra("AKEY_GROUP_FILE_LIST");
        String groupId = intent.getStringExtra("AKEY_GROUP_ID");

        mTvFileDesc = (TextView) findViewById(R.id.tv_file_desc);
        // The description stays visible only for a missing or empty group id; otherwise INVISIBLE
        // keeps its layout space.
        if (TextUtils.isEmpty(groupId)) {
            mTvFileDesc.setVisibility(View.VISIBLE);
        } else {
            mTvFileDesc.setVisibility(View.INVISIBLE);
        }

        mEmptyView = findViewById(R.id.empty_view);
        if (mFileList == null || mFileList.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }

        mListView = (ListView) findViewById(R.id.lv_list);
        mAdapter = new GroupFileAdapter(this, mFileList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added to this list, so the click position matches the index
                // in mFileList.
                String fileUrl = mFileList.get(position).file_url;
                // A null or empty URL makes the tap do nothing; any other string is handed to the
                // system as a view intent.
                if (!TextUtils.isEmpty(fileUrl)) {
                    Uri uri = Uri.parse(fileUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
    }
}
