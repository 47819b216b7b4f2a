/*
 * Wraps the profession-and-doctor row list under a professions field.
 */
package com.zensavik.dia.common.bean.site.professions;

import java.util.List;

public class BraveTixProfessionAndDoctorListBeanWrapper {
    public List<BraveTixProfessionAndDoctorListBean> professions;
}
