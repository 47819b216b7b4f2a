/*
 * One search result row; both fields go to the detail screen.
 */
package com.zensavik.module.tool.medicine;

/**
 * 常用药库查询
 */
public class MedicineBean {
    public String medicine_id;
    public String medicine_name;
}
