/*
 * Serializable job tag in a tree: each node holds an id, a name, a parent id and parent tag name,
 * a selected flag and its child tags. getTagType maps the parent id and id to a JobTypeUtils code,
 * and isOtherTag checks the name for the other marker.
 */
package com.zensavik.dia.common.bean.authentication;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class PersonalAuthenticationJob implements Serializable {
    public int id;
    public String name;
    public String parentTagName;
    public int parentId;
    public int sort;
    public boolean selected;
    public List<PersonalAuthenticationJob> childList;

    public PersonalAuthenticationJob() {
    }

    public PersonalAuthenticationJob(String name) {
        this.name = name;
    }

    public String getRealTagName() {
        // Joins the parent name and own name with a hyphen; a null part prints as "null".
        return parentTagName + "-" + name;
    }

    /**
     * 标签类型：1企业，2医院，3学生，4其他
     *
     * @return 返回标签类型
     */
    public int getTagType() {
        if (parentId == JobTypeUtils.KEY_IDENTIFICATION_TYPE_ENTERPRISE) { // 企业/厂商
            return JobTypeUtils.KEY_IDENTIFICATION_TYPE_ENTERPRISE;
        } else if (parentId == JobTypeUtils.KEY_IDENTIFICATION_TYPE_HOSPITAL) { // 医院
            return JobTypeUtils.KEY_IDENTIFICATION_TYPE_HOSPITAL;
        } else if (parentId == JobTypeUtils.KEY_IDENTIFICATION_TYPE_OTHER && id == 1) { // 学生
            return JobTypeUtils.KEY_IDENTIFICATION_TYPE_STUDENT;
        } else { // 其他
            return JobTypeUtils.KEY_IDENTIFICATION_TYPE_OTHER;
        }

    }

    //是否是其他职务
    public boolean isOtherTag() {
        if (!TextUtils.isEmpty(name)) {
            return name.contains("其他");
        }
        return false;
    }

}
