/*
 * Carries one patient visit entry and lets it be passed between screens in an Intent.
 * writeToParcel and the Parcel constructor must handle the int and then the five strings in the
 * same order. CREATOR rebuilds instances on the receiving side.
 */
package com.zensavik.module.home.myCalendar;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCalendarBean implements Parcelable {
    public int subject_id;
    public String visit_time;
    public String number;
    public String name;
    public String project_name;
    public String organization_name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.subject_id);
        dest.writeString(this.visit_time);
        dest.writeString(this.number);
        dest.writeString(this.name);
        dest.writeString(this.project_name);
        dest.writeString(this.organization_name);
    }

    public MyCalendarBean() {
    }

    protected MyCalendarBean(Parcel in) {
        this.subject_id = in.readInt();
        this.visit_time = in.readString();
        this.number = in.readString();
        this.name = in.readString();
        this.project_name = in.readString();
        this.organization_name = in.readString();
    }

    public static final Parcelable.Creator<MyCalendarBean> CREATOR = new Parcelable.Creator<MyCalendarBean>() {
        @Override
        public MyCalendarBean createFromParcel(Parcel source) {
            return new MyCalendarBean(source);
        }

        @Override
        public MyCalendarBean[] newArray(int size) {
            return new MyCalendarBean[size];
        }
    };
}
