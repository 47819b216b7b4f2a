/*
 * Holds one answer to a task, with its author, star rating, selection flag and attached images,
 * and lets it travel between Android components as a Parcelable or through Java serialization.
 * writeToParcel and the Parcel constructor form a pair: they walk the same ten fields in the same
 * order. CREATOR is what Android calls to rebuild the object from a parcel and to allocate arrays
 * of it.
 */
package com.zensavik.module.task.grabOrderList;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensavik.module.task.TaskUserBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类名称：AnswerBean
 * 类描述：    回答实体类
 */
public class AnswerBean implements Serializable,Parcelable {
    public int task_answer_id;
    public int task_id;
    public int user_id; // 用户ID
    public int is_selected; // 是不是被选中
    public String content;
    public long created_at;
    public float star; // 评分
    public TaskUserBean user;
    public ArrayList<AnswerImageBean> images;
    public boolean isCheck;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly. Reordering or adding a field
        // on only one side shifts every later read onto the wrong bytes.
        dest.writeInt(this.task_answer_id);
        dest.writeInt(this.task_id);
        dest.writeInt(this.user_id);
        dest.writeInt(this.is_selected);
        dest.writeString(this.content);
        dest.writeLong(this.created_at);
        dest.writeFloat(this.star);
        dest.writeSerializable(this.user);
        // The image list is written with writeTypedList and read back with
        // AnswerImageBean.CREATOR; a null list is written as a marker and comes back as null.
        dest.writeTypedList(this.images);
        // isCheck is stored as a byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        dest.writeByte(isCheck ? (byte) 1 : (byte) 0);
    }

    public AnswerBean() {
    }

    protected AnswerBean(Parcel in) {
        this.task_answer_id = in.readInt();
        this.task_id = in.readInt();
        this.user_id = in.readInt();
        this.is_selected = in.readInt();
        this.content = in.readString();
        this.created_at = in.readLong();
        this.star = in.readFloat();
        this.user = (TaskUserBean) in.readSerializable();
        this.images = in.createTypedArrayList(AnswerImageBean.CREATOR);
        this.isCheck = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AnswerBean> CREATOR = new Parcelable.Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel source) {
            return new AnswerBean(source);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };
}
