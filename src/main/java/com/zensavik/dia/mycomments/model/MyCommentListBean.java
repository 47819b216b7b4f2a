/*
 * Holds one comment record as public fields and adapts it to the comment-list contract. The
 * interface getters map to the comment text, the creation time and the hospital name. Equality and
 * hash code rest only on the id. Tags are rebuilt from the comma-separated label name each time
 * they are asked for.
 */
package com.zensavik.dia.mycomments.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表项
 */
public class MyCommentListBean implements IMyCommentList {
    public int adminId;
    public int approveStatus;
    public String comment;
    public String createTime;
    public int hospitalId;
    private int id;
    public int isAnonymity;
    public int isDeleted;
    public String labelCode;
    public String labelName;
    public int status;
    private List<IMyCommentTag> tags;
    public String updateTime;
    public int userId;
    public String userName;
    public String hospitalName;
    /**
     * Flag used by setDelete and isDelete; it is kept apart from the numeric isDeleted field.
     */
    private boolean isDelete;

    @Override
    public boolean equals(Object obj) {
        // Any IMyCommentList with the same id counts as equal, even one of another class, which
        // matches hashCode returning the id; other objects fall back to identity.
        if(obj instanceof IMyCommentList){
            return ((IMyCommentList)obj).getId() == this.getId();
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return getId();
    }

    @Override
    public String getCommentDesc() {
        return comment;
    }

    @Override
    public String getCommentTime() {
        return createTime;
    }

    @Override
    public int getId() {
        return id;
    }


    @Override
    public String getSiteName() {
        return hospitalName;
    }

    @Override
    public List<? extends IMyCommentTag> getTags() {
        // A fresh list of new tag objects is built on every call, so selection set on returned
        // tags does not carry over to the next call. For example, "a,b" yields tags "a" and "b",
        // while an empty or null label yields an empty list.
        List<IMyCommentTag> list = new ArrayList<>();
        if(!TextUtils.isEmpty(labelName)){
            try {

                if(labelName.contains(",")){
                    String[] split = labelName.split(",");
                    for (String name :
                            split) {
                        list.add(new MyCommentTagBean(name));
                    }
                }else{
                    list.add(new MyCommentTagBean(labelName));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public boolean isDelete() {
        return isDelete;
    }

    @Override
    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }
}
