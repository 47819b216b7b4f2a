/*
 * Gson target for one area.json entry: a province name and its city names.
 */
package com.zensavik.module.tool.organization.advancedSearch;

import java.util.ArrayList;

public class AreaBean {
    public String name;//获取省名字
    public ArrayList<String> citys;//获取该省下的市名称
}
