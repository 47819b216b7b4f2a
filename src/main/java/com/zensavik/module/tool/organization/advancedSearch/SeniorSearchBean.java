/*
 * Holds a city and a list of nested organization entries, each with a city, an id and a name.
 */
package com.zensavik.module.tool.organization.advancedSearch;

import java.util.ArrayList;

public class SeniorSearchBean {
    public String city;
    public ArrayList<SeniorSearchOrganizationBean> list;

    class SeniorSearchOrganizationBean{
        String city;
        String organization_id;
        String organization_name;
    }

}
