/*
 * Carries a resume's basic personal data. Numeric sex, province and city codes sit beside their
 * display text in sexDetail, provinceName and cityName, and birthday is a long.
 */
package com.zensavik.dia.common.bean.resume;

import java.io.Serializable;

public class ResumeBasicInfoBean implements Serializable {

    public int id;
    public int userId;
    public String name;
    public String description;

    public int sex;
    public long birthday;
    public int province;
    public int city;
    public double completion;

    public String createTime;
    public String updateTime;

    public String cityName;
    public String provinceName;
    public String sexDetail;
}
