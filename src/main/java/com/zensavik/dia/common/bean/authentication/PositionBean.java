/*
 * Serializable position choice with an id, name, parent id, parent name and extra note, whose
 * identification type is derived from parentId and id.
 */
package com.zensavik.dia.common.bean.authentication;

import java.io.Serializable;

public class PositionBean implements Serializable {
    public static final int IDENTIFICATION_OTHER_ID = 2;//认证其他
    //选择职务其他id
    public static final int SELECT_POSITION_OTHER_ID = 12;

    public int getIdentificationType() {
        if (parentId == 1) {
            return 1;//企业
        } else if (parentId == 2) {
            return 2;//医院
        } else if (id != IDENTIFICATION_OTHER_ID && id != SELECT_POSITION_OTHER_ID) {
            return 3;//学生
        } else {
            return 4;//其他

        }
    }

    public int parentId;

    public String getPositionNameStr() {
        return this.name;
    }

    public boolean isOtherPosition() {
        return getIdentificationType() == 4;
    }

    public int id;
    public String name = "";
    public String parentName = "";
    public String extraInput = "";//添加备注
}
