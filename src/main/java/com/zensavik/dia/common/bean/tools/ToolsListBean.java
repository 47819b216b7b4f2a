/*
 * Describes one tool entry with display, routing and flag fields, and reports itself to home lists
 * through IHomeItemTye with a fixed item type and id.
 */
package com.zensavik.dia.common.bean.tools;

import com.zensavik.dia.common.bean.home.IHomeItemTye;

import java.io.Serializable;

public class ToolsListBean implements Serializable, IHomeItemTye {
    public String imgUrl;
    public String title;
    public String language;
    public int isnew;
    public String imgUrlV500;
    public String description;
    public String toolName;
    public String routingType;
    public String content;
    public String routingUrl;
    public String routingParameter;

    public String parentCode;
    public String soc;
    public int categoryId;
    public boolean isHeader;
    public String imageUrl;
    public int yysToolSource;

    public String toolUrl;
    public int freeIconFlag;
    public int firstFlag;
    public String animationUrl;
    public int brineTorId;
    public int id;
    /**
     * Starts as an empty string, not null, so entries built without a code still hold a non-null
     * value.
     */
    public String toolCode = "";

    @Override
    public int getItemId() {
        // Every instance reports 0, whatever its id field holds.
        return 0;
    }

    @Override
    public int getItemType() {
        // Fixed type 3 for all tool entries.
        return 3;
    }

    public ToolsListBean() {

    }

    public ToolsListBean(int id) {
        this.id = id;
    }

    public ToolsListBean(int id, String title) {
        this.id = id;
        this.toolName = title;
    }

    /**
     * Keys the entry by code rather than id, which stays 0.
     */
    public ToolsListBean(String toolCode, String title) {
        this.toolCode = toolCode;
        this.toolName = title;
    }
}
