/*
 * Builds the request body for the selected-sites list from a map of selected sites keyed by
 * Integer.
 */
package com.zensavik.dia.common.bean.site;

import android.util.ArrayMap;

import com.zensavik.dia.common.bean.IdAndName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 新建项目-->“已选站点”列表中加数据结构体
 * "id": 1, // 主键
 "name": "string" // 站点名称
 */

public class UserCooperationIntentionSelectSiteRequest implements Serializable
{
    public final List<IdAndName> list;


    public UserCooperationIntentionSelectSiteRequest(List<IdAndName> list)
    {
        this.list = list;
    }


    /**
     * Copies each map value into a new IdAndName with the same id and name, in the map's iteration
     * order. Keys are ignored, and an empty map gives an empty list.
     */
    public static UserCooperationIntentionSelectSiteRequest toRequest(ArrayMap<Integer, IdAndName> siteMap)
    {
        List<IdAndName> list = new ArrayList<>();
        for (Map.Entry<Integer, IdAndName> site : siteMap.entrySet())
        {
            IdAndName value = site.getValue();
            list.add(new IdAndName(value.id, value.name));
        }
        return new UserCooperationIntentionSelectSiteRequest(list);
    }
}
