/*
 * Groups the option lists for a cooperation form: hospitals as IdAndName entries, and the other
 * choice lists as CooperationPTBean entries that each carry their own selection flag.
 */
package com.zensavik.dia.common.bean.home;

import com.zensavik.dia.common.bean.IdAndName;

import java.util.List;

public class CooperationDataBean {
    public List<IdAndName> intentHospitalList;
    public List<CooperationPTBean> ptiList;
    public List<CooperationPTBean> intentWorkNatureList;
    public List<CooperationPTBean> freeTimeList;
    public List<CooperationPTBean> weekFreeTimeList;
}
