/*
 * Shows a calendar of patient follow-ups with counts for the today, tomorrow, day-after-tomorrow
 * and week lists. onCreate sets every count to 0, requests the current date in yyyy.MM.dd form and
 * then attaches listeners. Picking a day hides all but the first count and requests that day. A
 * successful reply is stored in mCalendarListBean, and the size of each non-null list replaces its
 * count. Tapping a count that has entries opens PatientVisitActivity with that list and uses the
 * count's styled text as the title.
 */
package com.zensavik.module.home.myCalendar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.TextViewUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyCalendarActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    private MaterialCalendarView mCalendarView;
    private MyCalendarPresenter mPresenter;
    private TextView mTvRemark, mTvToDayLater, mTvTomorrowLater, mTvThreeDayLater, mTvWeekLater, mTvPatientTime;
    /**
     * Last successful reply; it stays null until one arrives, which disables both updateUI and the
     * count click handling.
     */
    private MyCalendarListBean mCalendarListBean;
    private String todayText, tomorrowText, threeDayText, weekText;
    /**
     * Styled count texts, kept so that a click can pass the same text on as the next screen's
     * title.
     */
    private SpannableString todayMsp, tomorrowMsp, threeMsp, weekMsp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_calendar);
        mPresenter = new MyCalendarPresenter(this);
        initView();

        // The request date is passed as text in yyyy.MM.dd form; the selection handler converts
        // picked days to the same form.
        DateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        String dateStr = format.format(new Date());
        request(dateStr);
        setListener();
    }

    private void initView() {
        mTvRemark = (TextView) findViewById(R.id.tv_remark);
        mTvToDayLater = (TextView) findViewById(R.id.tv_today_later);
        mTvTomorrowLater = (TextView) findViewById(R.id.tv_tomorrow_later);
        mTvThreeDayLater = (TextView) findViewById(R.id.tv_after_three_days_later);
        mTvPatientTime = (TextView) findViewById(R.id.tv_patient_time);
        mTvWeekLater = (TextView) findViewById(R.id.tv_week_later);

        // Every count starts at 0 so the rows read sensibly before the reply arrives; updateUI
        // repeats the same format and span call with the real sizes.
        todayText = String.format(getString(R.string.today_later_text), "0");
        todayMsp = TextViewUtils.getForegroundColorSpan(todayText, "有", "个", "#39C6C1");
        mTvToDayLater.setText(todayMsp);

        tomorrowText = String.format(getString(R.string.tomorrow_later_text), "0");
        tomorrowMsp = TextViewUtils.getForegroundColorSpan(tomorrowText, "有", "个", "#39C6C1");
        mTvTomorrowLater.setText(tomorrowMsp);

        threeDayText = String.format(getString(R.string.after_three_days_later_text), "0");
        threeMsp = TextViewUtils.getForegroundColorSpan(threeDayText, "有", "个", "#39C6C1");
        mTvThreeDayLater.setText(threeMsp);

        weekText = String.format(getString(R.string.week_text), "0");
        weekMsp = TextViewUtils.getForegroundColorSpan(weekText, "有", "个", "#39C6C1");
        mTvWeekLater.setText(weekMsp);

        SpannableString remarkMsp = TextViewUtils.getForegroundColorSpan(getString(R.string.patient_remark), "：", "#39C6C1");
        mTvRemark.setText(remarkMsp);

        initCalendarView();
    }

    private void initCalendarView() {
        mCalendarView = (MaterialCalendarView) findViewById(R.id.calendarView);
        // 设置日历头文字样式
        TitleFormatter formatter = new DateFormatTitleFormatter(new SimpleDateFormat("yyyy年MMMM", Locale.getDefault()));
        mCalendarView.setTitleFormatter(formatter);

        Calendar mCalendar = Calendar.getInstance();
        // Marks today as selected. No date listener exists yet, so this selection does not send a
        // second request.
        mCalendarView.setDateSelected(mCalendar, true);
    }

    private void request(String date) {
        // The header shows the requested date at once, before the reply arrives.
        mTvPatientTime.setText("患者随访" + date);
        mPresenter.getProjectCalendarList(date, new CommonResponseHandler() {
            @Override
            public void onGetMyCalendarSuccess(MyCalendarListBean bean, IMessage msg) {
                // Any nonzero code shows the returned message and leaves the previous data and
                // counts as they were.
                if (msg.code != 0) {
                    ProgressHUD.show(MyCalendarActivity.this, msg.message);
                } else {
                    mCalendarListBean = bean;
                    updateUI();
                }
            }
        });
    }

    private void updateUI() {
        // A list missing from the reply keeps its old text, so after a date change a null list can
        // still show the earlier count.
        if (mCalendarListBean != null) {
            if (mCalendarListBean.today != null) {
                todayText = String.format(getString(R.string.today_later_text), mCalendarListBean.today.size() + "");
                todayMsp = TextViewUtils.getForegroundColorSpan(todayText, "有", "个", "#39C6C1");
                mTvToDayLater.setText(todayMsp);
            }
            if (mCalendarListBean.tomorrow != null) {
                tomorrowText = String.format(getString(R.string.tomorrow_later_text), mCalendarListBean.tomorrow.size() + "");
                tomorrowMsp = TextViewUtils.getForegroundColorSpan(tomorrowText, "有", "个", "#39C6C1");
                mTvTomorrowLater.setText(tomorrowMsp);
            }
            if (mCalendarListBean.day_after_tomorrow != null) {
                threeDayText = String.format(getString(R.string.after_three_days_later_text), mCalendarListBean.day_after_tomorrow.size() + "");
                threeMsp = TextViewUtils.getForegroundColorSpan(threeDayText, "有", "个", "#39C6C1");
                mTvThreeDayLater.setText(threeMsp);
            }
            if (mCalendarListBean.week != null) {
                weekText = String.format(getString(R.string.week_text), mCalendarListBean.week.size() + "");
                weekMsp = TextViewUtils.getForegroundColorSpan(weekText, "有", "个", "#39C6C1");
                mTvWeekLater.setText(weekMsp);
            }
        }
    }

    private void setListener() {
        mTvToDayLater.setOnClickListener(this);
        mTvTomorrowLater.setOnClickListener(this);
        mTvThreeDayLater.setOnClickListener(this);
        mTvWeekLater.setOnClickListener(this);
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                if (date != null) {
                    // After a manual pick only the first count row stays visible; this class never
                    // sets the other rows visible again.
                    mTvTomorrowLater.setVisibility(View.GONE);
                    mTvThreeDayLater.setVisibility(View.GONE);
                    mTvWeekLater.setVisibility(View.GONE);
                    // getMonth is zero-based, hence the +1. Parsing as yyyy-M-d and then
                    // formatting pads the fields, so month index 2 and day 7 become 03.07 in the
                    // output.
                    String dateStr = date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
                    try {
                        Date d = sdf.parse(dateStr);
                        DateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                        String dateParams = format.format(d);
                        request(dateParams);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a reply has arrived, and a count whose list is null or empty
        // opens nothing.
        if (mCalendarListBean != null) {
            switch (v.getId()) {
                case R.id.tv_today_later:
                    if (mCalendarListBean.today != null && !mCalendarListBean.today.isEmpty()) {
                        startPatientVisitActivity(mCalendarListBean.today, todayMsp);
                    }
                    break;
                case R.id.tv_tomorrow_later:
                    if (mCalendarListBean.tomorrow != null && !mCalendarListBean.tomorrow.isEmpty()) {
                        startPatientVisitActivity(mCalendarListBean.tomorrow, tomorrowMsp);
                    }
                    break;
                case R.id.tv_after_three_days_later:
                    if (mCalendarListBean.day_after_tomorrow != null && !mCalendarListBean.day_after_tomorrow.isEmpty()) {
                        startPatientVisitActivity(mCalendarListBean.day_after_tomorrow, threeMsp);
                    }
                    break;
                case R.id.tv_week_later:
                    if (mCalendarListBean.week != null && !mCalendarListBean.week.isEmpty()) {
                        startPatientVisitActivity(mCalendarListBean.week, weekMsp);
                    }
                    break;
            }
        }
    }

    private void startPatientVisitActivity(List<MyCalendarBean> beanList, CharSequence titleText) {
        Intent intent = new Intent(this, PatientVisitActivity.class);
        // The cast needs the list to be an ArrayList at runtime or it throws ClassCastException.
        // MyCalendarBean is Parcelable, so the list can travel in the intent.
        intent.putParcelableArrayListExtra("AKEY_PATIENT_VISIT_LIST", (ArrayList<? extends Parcelable>) beanList);
        // The title is passed as a CharSequence rather than a String, so it carries the span built
        // for that count.
        intent.putExtra("AKEY_PATIENT_VISIT_TITLE", titleText);
        startActivity(intent);
    }

    @Override
    protected void onStop() {
        // Pending presenter requests are cancelled here. Coming back does not resend one, because
        // request runs only from onCreate and from date selection.
        super.onStop();
        mPresenter.cancelRequest();
    }
}
