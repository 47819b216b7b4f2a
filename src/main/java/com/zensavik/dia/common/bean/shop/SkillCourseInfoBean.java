/*
 * Pairs one product's details with its list of course entries, and each entry gives a logo, title,
 * video url and author.
 */
package com.zensavik.dia.common.bean.shop;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class SkillCourseInfoBean implements Serializable
{
    public ProductDetailBean productInfo;
    public List<CourseInfoInfoBean> courseInfo;

    public static class CourseInfoInfoBean implements Serializable
    {
        public String logo;
        public String title;
        public String videoUrl;
        public String authorName;
        public String authorRole;

        /**
         * Follows the same rule as ProductDetailBean.getAuthorDesc: a non-empty name, then a space
         * and the role if present, so an entry with only a role starts with a space.
         */
        public String getAuthorDesc() {
            String desc = "";
            if (!TextUtils.isEmpty(authorName)) {
                desc += authorName;
            }
            if (!TextUtils.isEmpty(authorRole)) {
                desc += " " + authorRole;
            }
            return desc;
        }


    }
}
