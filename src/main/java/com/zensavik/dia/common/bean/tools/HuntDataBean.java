/*
 * Serializable payload pairing a list of product reports with a list of tool entries, each entry
 * holding a logo, a title and routing detail.
 */
package com.zensavik.dia.common.bean.tools;

import com.zensavik.dia.common.bean.shop.ProductDetailBean;
import com.zensavik.dia.common.bean.site.RoutingBean;

import java.io.Serializable;
import java.util.List;

public class HuntDataBean implements Serializable {
    public List<ProductDetailBean> reports;
    public List<DataToolBean> tools;

    public static class DataToolBean implements Serializable {
        public RoutingBean routingDetail;
        public String toolLogo;
        public String toolTitle;
    }
}
