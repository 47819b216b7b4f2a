/*
 * Response body for a certified department's detail page. It holds the guide, the contacts, the
 * department name, the hospital id and basic info items.
 */
package com.zensavik.dia.common.bean.site.auth;

import com.zensavik.dia.common.bean.site.SiteBasicItemInfoBean;
import com.zensavik.dia.common.bean.site.contact.SiteSiteContactList;
import com.zensavik.dia.common.bean.site.guide.SiteGuideListWrapperBean;

import java.util.List;

public class SiteAuthDepartmentDetailWrapperBean {
    /**
     * baseInfo : [{"name":"site","value":"上海市第一人民医院"},{"name":"id","value":"93307"},{"name":"national","value":"国家卫计委"},{"name":"type","value":"二级甲等"},{"name":"province","value":"上海市"},{"name":"city","value":"上海市"},{"name":"traffic","value":"近外滩医院"},{"name":"webpage","value":"www.baidu.com"},{"name":"postcode","value":"734000"},{"name":"mainstudyfields","value":"肿瘤"}]
     * guideList : {"guideId":1,"medicineList":["止咳茶","肉桂粉","藿香粉","三黄丸","牛黄解毒片","夏桑菊颗粒","金花清感颗粒","穿心莲片","马应龙麝香痔疮膏","金喉健喷雾剂"],"prepareList":"没有准备","othersList":"没有注意事项","otherHospitalsList":[{"id":92611,"name":"杭州市中医院"},{"id":14446,"name":"浙南大学"}]}
     * contacts : {"contactList":[{"contactId":999,"department":"移动","duty":"经理"}]}
     * departmentName : 腺样腺病腺样
     * hospitalId : 4815
     */


    public SiteGuideListWrapperBean guideList;
    public SiteSiteContactList contacts;
    public String departmentName;
    public int hospitalId;
    /**
     * Basic info arrives as name/value pairs rather than fixed fields, e.g. name "site" carries
     * the hospital name and "postcode" the postal code.
     */
    public List<SiteBasicItemInfoBean> baseInfo;


}
