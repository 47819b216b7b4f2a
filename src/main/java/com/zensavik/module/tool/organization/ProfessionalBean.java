/*
 * Serializable record of one professional certification: type, number, date as a long, URL, name
 * and forum id.
 */
package com.zensavik.module.tool.organization;

import java.io.Serializable;

public class ProfessionalBean implements Serializable{
    public String certification_type;
    public String certification_number;
    public long certification_date;
    public String certification_url;
    public String professional_name;
    public int forum_id;
}
