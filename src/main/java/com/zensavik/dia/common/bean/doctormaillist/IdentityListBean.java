/*
 * A selectable identity option whose equality and hash rest on id alone, and whose label depends
 * on whether code equals "14".
 */
package com.zensavik.dia.common.bean.doctormaillist;

import android.text.TextUtils;

import java.io.Serializable;

//身份列表
public class IdentityListBean implements Serializable {
    public int id;
    public String code;
    public String name;
    public String typeCode;
    public String remark="";
    public int sort;
    public boolean isSelected=false;

    @Override
    public boolean equals(Object o) {
        // Two options with the same id compare equal whatever their name or selection state, which
        // matches hashCode returning id.
        if (o instanceof IdentityListBean && ((IdentityListBean) o).id == id) {
            return true;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return id;
    }
    public String getShowIdentityStr(){
        if(code.equals("14")){
            if(TextUtils.isEmpty(remark)){
                return name;
            }
            return remark;
        }else{
            return name;
        }
    }
    /**
     * Unlike getShowIdentityStr, this returns remark for code "14" even when remark is empty, with
     * no fallback to name.
     */
    public String getIdentity(){
        if(code.equals("14")){
            return remark;
        }else{
            return name;
        }
    }
}
