/*
 * Serializable project record whose items are plain strings; the save request's success callback
 * receives a list of these.
 */
package com.zensavik.module.visitTemplate.templateCheck;

import java.io.Serializable;
import java.util.List;

public class DefaultProjectBean implements Serializable {
    public int project_template_user_items_id;
    public String user_id;
    public String name;
    public List<String> items;
    public String created_at;
}
