/*
 * Holds one image attached to an answer, keyed by its own id and the owning answer's id. It is
 * Parcelable so that AnswerBean can write its image list and rebuild it through this class's
 * CREATOR.
 */
package com.zensavik.module.task.grabOrderList;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 类名称：AnswerImageBean
 * 类描述：    回答图片实体类
 */
public class AnswerImageBean implements Serializable,Parcelable {
    public int task_answer_image_id;
    public int task_answer_id;
    public String img_url;
    public long created_at;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads it: two ints, the URL string,
        // then the timestamp. Changing one side alone breaks every image inside a parcelled
        // AnswerBean.
        dest.writeInt(this.task_answer_image_id);
        dest.writeInt(this.task_answer_id);
        dest.writeString(this.img_url);
        dest.writeLong(this.created_at);
    }

    public AnswerImageBean() {
    }

    protected AnswerImageBean(Parcel in) {
        this.task_answer_image_id = in.readInt();
        this.task_answer_id = in.readInt();
        this.img_url = in.readString();
        this.created_at = in.readLong();
    }

    public static final Parcelable.Creator<AnswerImageBean> CREATOR = new Parcelable.Creator<AnswerImageBean>() {
        @Override
        public AnswerImageBean createFromParcel(Parcel source) {
            return new AnswerImageBean(source);
        }

        @Override
        public AnswerImageBean[] newArray(int size) {
            return new AnswerImageBean[size];
        }
    };
}
