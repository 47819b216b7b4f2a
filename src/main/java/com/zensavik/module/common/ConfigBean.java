/*
 * Holds configuration values as public fields: a task banner image and article id, a list of task
 * cities, a splash advert, and an activity invitation with its share texts.
 */
package com.zensavik.module.common;

import com.zensavik.module.task.selectCity.CityEntity;

import java.io.Serializable;
import java.util.List;

public class ConfigBean {


    public String task_bannner_img_url;
    public int task_bannner_article_id;
    public List<CityEntity> task_citys;
    public SplashAdvert splash_ad;
    public ActivityInvite activity_invite;

    /**
     * These are inner classes, not static ones, so creating one with new needs an enclosing
     * ConfigBean instance.
     */
    public class SplashAdvert {
        public String img_url;
        public int article_id;
    }
    public class ActivityInvite implements Serializable {

        public int is_activty;
        public String activity_name;
        public String share_title;
        public String share_content;
        public String share_url;
        public String share_logo;
    }
}
