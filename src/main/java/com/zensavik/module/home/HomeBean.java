/*
 * Holds the home-page payload that HomePresenter builds with Gson from the "result" field of the
 * index and project/index responses: master profile, message, activity, jobs, article slider,
 * image slider and forum image. Gson matches fields by name, so each field name must equal its
 * JSON key.
 */
package com.zensavik.module.home;

import com.zensavik.module.articleList.SliderBean;
import com.zensavik.module.tool.job.JobBean;

import java.util.ArrayList;

/**
 * 首页数据获取
 */
public class HomeBean {


    public MasterBean master;

    public HomeMessageBean message;
    public HomeActivityBean activity;
    public ArrayList<JobBean> jobs;
    public ArrayList<SliderBean> article_slider;
    public ArrayList<homePagerBean> slider;

    public String forum_image;

    public class MasterBean {
        public int user_id;
        public String real_name;
        public String avatar;
        public String master_title;
        public String master_desc;
    }

    public class homePagerBean{
        public int foreign_id;
        public String type;
        public String img_url;
        public String title;
    }
}
