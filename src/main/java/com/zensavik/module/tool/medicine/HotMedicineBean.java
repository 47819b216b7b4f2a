/*
 * Hot-search entry: its name becomes a tag, its id is looked up by name.
 */
package com.zensavik.module.tool.medicine;

/**
 * 常用药库热门药品列表
 */
public class HotMedicineBean {
    public String medicine_id;
    public String medicine_name;
}
