/*
 * Plain data holder for one job entry, carrying company name, logo, type and number as flat fields
 * instead of a nested CompanyBean.
 */
package com.zensavik.module.tool.job;

import java.util.ArrayList;

public class JobBean {
    public int job_id;
    public String company_id;
    public String logo_url;//公司logo
    public String title;//职位
    public String location;
    public String salary;
    public String education;//学历要求
    public String name;//公司简称
    public int source;//标识
    public long add_time;//时间
    public String video_url; // 视频的地址
    public String experience;
    public String company_logo_url;
    public String company_type;
    public String company_number;
    public String company_name;
    /**
     * A list of short strings, like JobDetailBean.benefits, which the detail screen joins into one
     * line.
     */
    public ArrayList<String> benefits;
    public int status;
}
