/*
 * Shows the people checked in to one forum in a grid, reading their list from Hawk under a key
 * built from the forum_id extra.
 */
package com.zensavik.module.tool.organizationDetail.checkin;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class CheckedTeacherActivity extends BaseSwipeBackActivity {

    private GridView mGridView;

    private int mForumId;
    private ArrayList<CheckedBean> mList;

    private CheckInAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signed_teacher);
        mForumId = getIntent().getIntExtra("forum_id", -1);
        // Example: forum 12 reads key "checked_teacher_list12"; a missing forum_id gives
        // "checked_teacher_list-1", and a missing entry falls back to an empty list.
        mList = Hawk.get("checked_teacher_list" + mForumId, new ArrayList<CheckedBean>());
        initView();
        // Runs after initView because setData uses mAdapter, which initView creates.
        setData(mList);
    }

    private void setData(ArrayList<CheckedBean> list) {
        mAdapter.clearItems();
        mAdapter.addItems(list);
    }

    private void initView() {
        TextView textView = (TextView) findViewById(R.id.title_bar_title);
        textView.setText("签到人员");
        mGridView = (GridView) findViewById(R.id.grid_view);
        mAdapter = new CheckInAdapter(this);
        mGridView.setAdapter(mAdapter);
    }

    /**
     * Public with a single View parameter, the form Android needs for a method named in a layout's
     * onClick attribute.
     */
    public void clickFinish(View view) {
        super.finish();
    }
}
