/*
 * Screen that lists the answers passed in through the launching Intent, using TaskListAdapter for
 * the rows and a title chosen from the task category.
 */
package com.zensavik.module.task.grabOrderList;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.view.HeadView;

import java.util.List;

/**
 * 类名称：TaskListActivity
 * 类描述：    抢单列表、推荐人列表
 */
public class TaskListActivity extends BaseSwipeBackActivity {
    private HeadView mHeadView;
    private ListView mListView;
    private TaskListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        setUpView();
    }

    private void setUpView() {
        Intent intent = getIntent();
        // This is -1 when the extra is absent, and that value falls through to the grab-order
        // title.
        int category_id = intent.getIntExtra("AKEY_TASK_CATEGORY_ID", -1);
        List<AnswerBean> answerBeans = intent.getParcelableArrayListExtra("AKEY_TASK_ANSWER_LIST");
        mListView = (ListView) findViewById(R.id.lv_list);
        mAdapter = new TaskListAdapter(this, answerBeans);
        mListView.setAdapter(mAdapter);

        mHeadView = (HeadView) findViewById(R.id.hv_head);
        // Categories 2 and 3 get the recommender-list title. Every other value, including the -1
        // default, gets the grab-order title.
        if (category_id == 2 || category_id == 3) {
            mHeadView.setTitle("推荐人列表");
        } else {
            mHeadView.setTitle("抢单列表");
        }

    }
}
