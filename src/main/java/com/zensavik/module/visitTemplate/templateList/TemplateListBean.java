/*
 * Serializable record for one visit template as listed, carried between screens as an intent
 * extra, together with its project items.
 */
package com.zensavik.module.visitTemplate.templateList;

import com.zensavik.module.visitTemplate.templateItemList.TemplateListItemBean;

import java.io.Serializable;
import java.util.List;

public class TemplateListBean implements Serializable{


    public int project_template_id;

    public String name;

    public String user_id;

    public String created_at;
    /**
     * 随访项目项目列表
     */
    public List<TemplateListItemBean> items;
}
