/*
 * Shows the tracking history of one task passed from MyTaskActivity in the AKEY_TASK_TRACK_OBJECT
 * extra. onCreate reads the MyTaskBean. Only when both the bean and its task are present does it
 * build a TrackAdapter from the events, the answer content, the category id, the task url and the
 * answer images. Otherwise the list gets no adapter and stays empty.
 */
package com.zensavik.module.my.myTask;

import android.os.Bundle;
import android.widget.ListView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;

import java.util.List;

/**
 * 任务追踪
 */

public class TaskTrackActivity extends BaseSwipeBackActivity {

    private ListView mListView;
    private TrackAdapter mTrackAdapter;
    private List<TaskTrackBean> mTrackBeans;
    private MyTaskBean taskBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_track);
        mListView = (ListView) findViewById(R.id.lv_list);
        taskBean = (MyTaskBean) getIntent().getSerializableExtra("AKEY_TASK_TRACK_OBJECT");
        if (taskBean != null) {
            mTrackBeans = taskBean.events;
            if (taskBean.task != null) {
                mTrackAdapter = new TrackAdapter(this, mTrackBeans, taskBean.content, taskBean.task.category_id, taskBean.task.url, taskBean.images);
                mListView.setAdapter(mTrackAdapter);
            }

        }

    }
}
