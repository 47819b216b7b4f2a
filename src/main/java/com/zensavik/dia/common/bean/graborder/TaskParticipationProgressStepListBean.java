/*
 * One step of a progress bar, with its code, name, order, layout bounds, and flags for the current
 * step and clickability.
 */
package com.zensavik.dia.common.bean.graborder;

import android.text.TextUtils;

public class TaskParticipationProgressStepListBean {
    public int id;
    public String code;
    public String name;
    public int sort;
    public String typeCode;
    public float top;
    public float bottom;
    public float left;
    public float right;
    public boolean select =false;//是否当前
    public boolean canClick =true;//是否可以点击

    public int getCode(){
        // Only a non-empty, all-digit code is parsed. "3" returns 3, while null, "" or "a1" return
        // 0.
        if(!TextUtils.isEmpty(code)&&TextUtils.isDigitsOnly(code)){
            return Integer.parseInt(code);
        }
        return 0;
    }

    public TaskParticipationProgressStepListBean( String code,String name) {
        this.code = code;
        this.name = name;
    }
    public TaskParticipationProgressStepListBean() {
    }
}
