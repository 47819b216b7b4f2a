/*
 * Represents one selectable option whose selection state is an int, where 1 means selected; the
 * boolean helpers read and write that int, and the literal name 其他 marks the option that isOther
 * looks for.
 */
package com.zensavik.dia.common.bean.home;

import android.text.TextUtils;

public class CooperationPTBean {

    public int id;
    public String name;
    public String code;
    public int isSelected;

    public String remark;

    public boolean isChoice(){
        return isSelected == 1;
    }

    public boolean isSelectedOther(){
        // Requires both selection and the name 其他; TextUtils.equals accepts a null name.
        return this.isSelected == 1 && TextUtils.equals(this.name, "其他");
    }

    public boolean isOther(){
        return TextUtils.equals(this.name, "其他");
    }

    public void setIsSelected(boolean selected){
        if(selected){
            this.isSelected = 1;
        }else{
            this.isSelected = 0;
        }
    }

    /**
     * Any non-zero value counts as selected here, so 2 flips to 0, while isChoice treats only
     * exactly 1 as selected.
     */
    public void changeSelected(){
        if(this.isSelected == 0){
            this.isSelected = 1;
        }else{
            this.isSelected = 0;
        }
    }
}
