/*
 * Holds one tracking event of a task answer: its text, a color flag and a creation time in
 * seconds, which TrackAdapter formats. It supports Java serialization, which MyTaskActivity uses
 * when it puts MyTaskBean into an intent, as well as Parcel.
 */
package com.zensavik.module.my.myTask;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 任务追踪者
 */

public class TaskTrackBean implements Serializable, Parcelable {
    public int task_answer_event_id;
    public String task_answer_id;
    public String content;
    public int color;
    public long created_at;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is event id, answer id, content, created_at, then color. The Parcel
        // constructor must read in exactly this order; note that created_at comes before color
        // here, unlike the field order.
        dest.writeInt(this.task_answer_event_id);
        dest.writeString(this.task_answer_id);
        dest.writeString(this.content);
        dest.writeLong(this.created_at);
        dest.writeInt(this.color);
    }

    public TaskTrackBean() {
    }

    protected TaskTrackBean(Parcel in) {
        this.task_answer_event_id = in.readInt();
        this.task_answer_id = in.readString();
        this.content = in.readString();
        this.created_at = in.readLong();
        this.color = in.readInt();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild single objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<TaskTrackBean> CREATOR = new Parcelable.Creator<TaskTrackBean>() {
        @Override
        public TaskTrackBean createFromParcel(Parcel source) {
            return new TaskTrackBean(source);
        }

        @Override
        public TaskTrackBean[] newArray(int size) {
            return new TaskTrackBean[size];
        }
    };
}
