/*
 * Groups one report section and several info sections, each pairing a department name with its
 * list of report links or branch entries.
 */
package com.zensavik.dia.common.bean.site.sae;

import java.util.List;

public class SaeInfoWrapperBean {
    public SaeReportInfoBean saeReportInfo; //report
    public List<SaeInfoBean> saeInfo; //info


    public static class SaeInfoBean {
        public String department;
        public List<SaeInfoListBean> list;
    }

    public static class SaeReportInfoBean {
        public String department; //部门名称
        public List<SaeReportListBean> list;
    }
}
