/*
 * Serializable group of ProfessionalBean entries under one professional name and forum id.
 */
package com.zensavik.module.tool.organization;

import java.io.Serializable;
import java.util.ArrayList;

public class ProfessionalListBean implements Serializable{
    public ArrayList<ProfessionalBean> list;
    public String professional_name;
    public int forum_id;
}
