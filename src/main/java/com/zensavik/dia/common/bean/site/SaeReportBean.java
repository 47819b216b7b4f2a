/*
 * Two-level list data: a department header that owns ListBean entries, each reporting through
 * DataSign.isHeader whether it is a header row.
 */
package com.zensavik.dia.common.bean.site;

import com.zensavik.dia.common.bean.DataSign;

import java.util.List;

public class SaeReportBean implements DataSign {
    public List<ListBean> list;
    public String department;

    @Override
    public boolean isHeader() {
        return true;
    }

    /**
     * Entry under a department with contact fields; isHeader is always false here, while the outer
     * bean's is always true.
     */
    public static class ListBean implements DataSign {
        public int zipcode;
        public String tel;
        public String email;
        public int provinceId;
        public String address;
        public String fax;
        public String branch;
        public String remarks;
        public int saeId;

        public boolean isShow = false;

        @Override
        public boolean isHeader() {
            return false;
        }
    }
}
