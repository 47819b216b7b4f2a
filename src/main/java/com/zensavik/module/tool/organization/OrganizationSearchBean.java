/*
 * One city and the organizations listed under it.
 */
package com.zensavik.module.tool.organization;

import java.util.ArrayList;

public class OrganizationSearchBean {

    public String city;
    public ArrayList<OrganizationListBean> list;
}
