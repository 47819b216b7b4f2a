/*
 * Mutable record of public fields; isEdit starts false and every int starts at 0.
 */
package com.zensavik.dia.common.bean.tools.followup;

import java.io.Serializable;

public class AddVisitBean implements Serializable {

    public String name;
    public int id;
    public int projectId;
    public int ptId;
    public boolean isEdit = false;
}
