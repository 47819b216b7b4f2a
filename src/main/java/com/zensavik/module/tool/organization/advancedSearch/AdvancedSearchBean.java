/*
 * Gson target for one block of search results: a city name and the organizations listed under it.
 */
package com.zensavik.module.tool.organization.advancedSearch;

import java.util.ArrayList;

public class AdvancedSearchBean {

    //地区
    public String city;
    //医院名称
    public ArrayList<SeniorSearchOrganizationBean> list;

    /**
     * One organization, with its group details and 0 or 1 membership flags.
     */
    class SeniorSearchOrganizationBean{
        public String organization_name;
        public String organization_id;
        //加群时候用
        public String group_id;
        public String group_logo;
        public String name;
        public int forum_id;
        public int status;
        private int is_member;//是否是群成员// 0,1
        public int is_owner;//是否是群主  // 0,1
        public int is_request;//是否申请过加群//0,1
        public String city;
    }
}
