/*
 * Groups entries under a department. Each SaeListBean holds one branch's address, remarks, zip
 * code, phone, fax and email.
 */
package com.zensavik.module.tool.organizationDetail;

import java.util.ArrayList;

public class OrganizationSaeBean {

    public String department;
    public ArrayList<SaeListBean> list;

    public class SaeListBean {
        public String branch;
        public String address;
        public String remarks;
        public int zipcode;
        public String tel;
        public String fax;
        public String email;
    }

}
