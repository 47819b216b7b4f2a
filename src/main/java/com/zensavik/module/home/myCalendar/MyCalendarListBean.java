/*
 * Holds the calendar reply's visit lists by period; any list may be null.
 */
package com.zensavik.module.home.myCalendar;

import java.util.List;

public class MyCalendarListBean {
    public List<MyCalendarBean> today;
    public List<MyCalendarBean> tomorrow;
    public List<MyCalendarBean> day_after_tomorrow;
    public List<MyCalendarBean> week;
}
