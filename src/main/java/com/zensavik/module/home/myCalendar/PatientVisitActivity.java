/*
 * Shows a title and an expandable list of planned follow-up visits, both taken from the launching
 * Intent, so nothing is fetched here. onCreate inflates the layout and binds views in initView,
 * then setData fills them from the "AKEY_PATIENT_VISIT_TITLE" and "AKEY_PATIENT_VISIT_LIST"
 * extras.
 */
package com.zensavik.module.home.myCalendar;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;

import java.util.List;

/**
 * 计划随访日期
 */
public class PatientVisitActivity extends BaseSwipeBackActivity {
    private TextView mTvTitle;
    private ExpandableListView mListView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_visit);
        initView();
        // Must follow initView, because setData writes into mTvTitle and mListView.
        setData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_list_title);
        mListView = (ExpandableListView) findViewById(R.id.rlv_list);

    }

    /**
     * 设置数据
     */
    private void setData() {
        Intent intent = getIntent();
        CharSequence title = intent.getCharSequenceExtra("AKEY_PATIENT_VISIT_TITLE");
        mTvTitle.setText(title);
        List<MyCalendarBean> mCalendarBeans = intent.getParcelableArrayListExtra("AKEY_PATIENT_VISIT_LIST");
        // Without the list extra no adapter is set and the list stays empty, though the title is
        // still applied.
        if (mCalendarBeans != null) {
            mListView.setAdapter(new PatientVisitAdapter(this, mCalendarBeans));
        }
    }
}
