/*
 * Holds one colleague contact card and turns its raw fields into display strings, each of which
 * comes back empty when its source value is blank. The three-argument constructor fills only
 * itemType, total and nameFirstChar, so the same type can also stand for a grouping row in a list
 * rather than for a person.
 */
package com.zensavik.dia.common.bean.doctormaillist;

import android.text.TextUtils;

import java.io.Serializable;

//同事名片详情
public class DoctorMailDetailBean implements Serializable {

    /**
     * String fields start as "" rather than null, so the TextUtils checks below see an empty value
     * when nothing has been set.
     */
    public String id="";
    public String mobile="";
    public String name="";
    public String organization="";
    public String email="";
    public String remark="";
    public String identity="";
    public int identityId;
    public String contact="";
    public int source;
    //自定义字段
    public String itemType="";
    public int total;
    public String nameFirstChar="";
    public int hospitalId;
    public boolean showBottomLine =true;

    public DoctorMailDetailBean() {
    }

    public DoctorMailDetailBean(String itemType, int total, String nameFirstChar) {
        this.total=total;
        this.itemType=itemType;
        this.nameFirstChar = nameFirstChar;
    }
    public String getShowIdentityStr(){
        // An identityId of 0 gives an empty label whatever identity holds. A nonzero id with an
        // empty identity gives 其他; for example, identityId 5 with identity "" gives 其他.
        if(identityId==0){
            return "";
        }else {
            if(TextUtils.isEmpty(identity)){
                return "其他";
            }
            return identity;
        }
    }
    public String getMobileDesc(){
        if(TextUtils.isEmpty(mobile)){
            return "";
        }else {
            return "呼叫 "+mobile;
        }
    }
    public String getContactDesc(){
        if(TextUtils.isEmpty(contact)){
            return "";
        }else {
            return "呼叫 "+contact;
        }
    }
    public String getEmailDesc(){
        if(TextUtils.isEmpty(email)){
            return "";
        }else {
            return "向 "+email+" 发送邮件";
        }
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
