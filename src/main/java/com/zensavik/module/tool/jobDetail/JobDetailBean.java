/*
 * Gson target for the "result" object of the job detail response. JobDetailActivity renders it,
 * showing job_msg as HTML and reading the nested company as a CompanyBean.
 */
package com.zensavik.module.tool.jobDetail;

import com.zensavik.module.tool.job.CompanyBean;

import java.util.ArrayList;

public class JobDetailBean {
    public int job_id;
    public String company_id;
    public String title;
    public String salary;
    public String location;
    public String experience;
    public String education;
    public String neednum;//需要招聘的人数
    public String lang;
    public ArrayList<String> benefits;//职位诱惑
    public String job_msg;//职位描述
    public long add_time;
    public CompanyBean company;
}
