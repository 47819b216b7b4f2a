/*
 * Serializable first-step data like PersonalAuthenticationFirstStepBean, plus a list of
 * identification types whose PositionParentBean entries carry the selectable positions.
 */
package com.zensavik.dia.common.bean.authentication;

import java.io.Serializable;
import java.util.List;

public class PersonalAuthenticationFirstStepBean2 implements Serializable {
    public int startYear;
    public int endYear;

    public int currentYear;// 当前年份

    public List<PositionParentBean> identificationTypeList; // 认证身份列表
    public List<SpecialityListBean> specialityList; // 专业领域
    public UserIdentificationBean userIdentification;

    /**
     * Has the same fields as the other first-step bean's nested class but is a separate type, so
     * one cannot be assigned to the other.
     */
    public static class UserIdentificationBean {
        public int identificationType; // 认证身份1-产商(厂商/企业)，2-医院
        public String professionName; // 第一步接口返回的时候，职务组成：number_verification_position_remark字段 + profession_name字段
        public String professionRemark; // 备注：职务填写框
        public int profession; // 专业资格
        public String specialitys; // 专业领域
        public int entryYear; // 入行年限;   入行年限-1表示没有调整过
    }


}
