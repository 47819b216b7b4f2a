/*
 * Serializable record with ids for source and target relations, a user id, an isoperate int,
 * create and update times as long numbers, and source kept as a String rather than a number.
 */
package com.zensavik.dia.common.bean;

import java.io.Serializable;

public class IdentificationSourceBean implements Serializable {

    /**
     * id : 102
     * sourceRelationId : 0
     * sourceRelationUrl : undefined
     * target : 10
     * targetRelationId : 0
     * isoperate : 1
     * createTime : 1560671954000
     * updateTime : 1560671954000
     * source : 0
     */

    public int id;
    public int sourceRelationId;
    public String sourceRelationUrl;
    public int target;
    public int targetRelationId;
    public int userId;
    public int isoperate;
    public long createTime;
    public long updateTime;
    public String source;
}
