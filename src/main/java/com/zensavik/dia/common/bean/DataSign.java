/*
 * Lets an item report through isHeader whether it is a header entry.
 */
package com.zensavik.dia.common.bean;

/**
 * 数据标识
 */
public interface DataSign {

    boolean isHeader();
}
