/*
 * Plain data holder for one company record; JobDetailActivity reads its name, type, number,
 * logo_url and video_url to fill the company block.
 */
package com.zensavik.module.tool.job;

public class CompanyBean {
    public String company_id;
    public String logo_url;
    public String name;
    public String type;
    public String address;
    public String info;
    public String email;
    public String weight;
    public String number;
    public String video_url;
    public String nature;
    public long add_time;
    public long update_time;
}
