/*
 * Detail record parsed by Gson, which matches JSON keys to these field names.
 */
package com.zensavik.module.tool.medicine;

/**
 * 药品详情
 */
public class MedicineDetailBean {
    public int medicine_id;
    public String medicine_name;
    public String medicine_name_en;
    public String product_name;
    public String indication;
    public String catalog_name;
    public long add_time;
}
