/*
 * Records the date of one visit and its status, then sends both through
 * ProjectPresenter.subjectRecord. The rule and subject id come from the intent built by
 * SubjectAddActivity. The initial status comes from the rule's own status, and mCheckBoxIndex
 * keeps only one of five check boxes checked. On save the recorded date is compared with the
 * rule's visit window to decide whether the visit is out of window. A successful save posts
 * SubjectReloadEvent so the subject screen reloads, then this screen closes.
 */
package com.zensavik.module.project.subject;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.project.ProjectPresenter;
import com.zensavik.module.project.SubjectReloadEvent;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;

public class SubjectStatusActivity extends BaseSwipeBackActivity implements DatePickerDialog.OnDateSetListener {
    private ProjectPresenter mPresenter;
    private VisitRuleBean mRule;
    private TextView mVisitTimeRecordTextView;
    /**
     * Holds the five status boxes in layout order; each box's tag is its status value, and
     * mCheckBoxIndex indexes into this list.
     */
    private ArrayList<CheckBox> mStatusBoxArray = new ArrayList<CheckBox>();
    private int mSubjectId = 0;

    /**
     * Index of the currently checked box in mStatusBoxArray, or -1 when none is checked.
     */
    private int mCheckBoxIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_status);

        mPresenter = new ProjectPresenter(this);
        mRule = (VisitRuleBean) getIntent().getSerializableExtra("rule");
        mSubjectId = getIntent().getExtras().getInt("subject_id");
        mVisitTimeRecordTextView = (TextView) findViewById(R.id.visit_time_record);

        // A null record leaves the layout's default text, so clickSave will reject the save until
        // a date is picked.
        if (mRule.visit_time_record != null) {
            mVisitTimeRecordTextView.setText(mRule.visit_time_record);
        }

        CheckBox statusButton1 = (CheckBox) findViewById(R.id.status_1);
        CheckBox statusButton3 = (CheckBox) findViewById(R.id.status_3);
        CheckBox statusButton4 = (CheckBox) findViewById(R.id.status_4);
        CheckBox statusButton5 = (CheckBox) findViewById(R.id.status_5);
        CheckBox statusButton6 = (CheckBox) findViewById(R.id.status_6);

        mStatusBoxArray.add(statusButton1);
        mStatusBoxArray.add(statusButton3);
        mStatusBoxArray.add(statusButton4);
        mStatusBoxArray.add(statusButton5);
        mStatusBoxArray.add(statusButton6);

        // Boxes whose tag equals the rule's status start checked; this happens before the listener
        // is attached, so no callback runs for it.
        for (int i = 0; i < mStatusBoxArray.size(); i++) {
            final CheckBox radioBox = mStatusBoxArray.get(i);

            if (mRule.status == Integer.valueOf(radioBox.getTag().toString())) {
                radioBox.setChecked(true);
                mCheckBoxIndex = i;
            }

            final int finalI = i;
            // Works like a radio group. Checking box 2 while box 0 is checked unchecks box 0. Box
            // 0's own callback then sees mCheckBoxIndex equal to its index and changes nothing,
            // and finally mCheckBoxIndex becomes 2.
            radioBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mCheckBoxIndex != -1 && mCheckBoxIndex != finalI) {
                        CheckBox lastRadio = mStatusBoxArray.get(mCheckBoxIndex);
                        lastRadio.setChecked(false);
                    }

                    mCheckBoxIndex = finalI;
                }
            });
        }
    }

    /**
     * Rejects an empty date, then works out the status from the visit window and the checked box
     * before sending the record.
     */
    public void clickSave(View v) {
        String visitTimeRecord = mVisitTimeRecordTextView.getText().toString().trim();
        if (visitTimeRecord.length() == 0) {
            ProgressHUD.show(SubjectStatusActivity.this, "日期不能为空");
            return;
        }

        // Status 1 is the default for a record inside the visit window.
        int status = 1;
        long advanceVisitTimeStamp = Tool.dateToTimeStamp(mRule.advance_visit_time, "yyyy.MM.dd");

        long delayVisitTimeStamp = Tool.dateToTimeStamp(mRule.delay_visit_time, "yyyy.MM.dd");

        long visitTimeStamp = Tool.dateToTimeStamp(mRule.visit_time, "yyyy.MM.dd");

        long visitTimeRecordTimeStamp = Tool.dateToTimeStamp(visitTimeRecord, "yyyy.MM.dd");

        // Tool.dateToTimeStamp returning 0 is treated as a missing advance or delay date, so that
        // side of the window falls back to the visit date itself.
        long startTime = advanceVisitTimeStamp != 0 ? advanceVisitTimeStamp : visitTimeStamp;
        long endTime = delayVisitTimeStamp != 0 ? delayVisitTimeStamp : visitTimeStamp;


        // The window is [start, end], so a record made on the delay date itself gives 1. For
        // example, window .03.01 to .03.10 with a record on .03.10 gives 1.
        if (visitTimeRecordTimeStamp < startTime || visitTimeRecordTimeStamp > endTime) {
            status = 2;
        }

        // A checked box replaces the computed status, except that tag 1 cannot override an
        // out-of-window 2. For example, an out-of-window date with box 1 checked stays 2, while
        // box 4 checked gives 4.
        for (int i = 0; i < mStatusBoxArray.size(); i++) {
            CheckBox radioBox = mStatusBoxArray.get(i);
            if (radioBox.isChecked()) {
                int statusBox = Integer.valueOf(radioBox.getTag().toString());
                if (status != 2 || statusBox != 1) {
                    status = statusBox;
                }
            }
        }

        // The record id, subject id and rule id identify which visit is being recorded, along with
        // the date string and the final status.
        mPresenter.subjectRecord(mRule.subject_record_id, mSubjectId, mRule.rule_id, visitTimeRecord, status, new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(SubjectStatusActivity.this);
            }

            @Override
            public void onSubjectStatusSuccess(VisitRuleBean rule, IMessage msg) {
                LoadingDialog.hidden();
                if (msg.code != 0) {
                    ProgressHUD.show(SubjectStatusActivity.this, msg.message);
                    return;
                }

                //发送更新受试者消息
                EventBus.getDefault().post(new SubjectReloadEvent(SubjectReloadEvent.SUCCESS));

                // Closing happens only after the reload event is posted, so the subject screen
                // refreshes before it is shown again.
                clickFinish(null);

            }

            @Override
            public void onFailure() {
                LoadingDialog.hidden();
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Unlike the add screen, the picker is always available here.
     */
    public void showCalendar(View v) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.setAccentColor(ContextCompat.getColor(this, R.color.main_color));
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String month = monthOfYear + 1 + "";
        if (monthOfYear + 1 < 10) {
            month = "0" + (monthOfYear + 1);
        }

        String day = dayOfMonth + "";
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        }

        String date = year + "." + month + "." + day;
        mVisitTimeRecordTextView.setText(date);
    }

    public void clickFinish(View v) {
        super.finish();
    }
}
