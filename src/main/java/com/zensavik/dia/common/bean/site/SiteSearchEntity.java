/*
 * Holds the state of a hospital site search screen: the open filter panel, the tab, the location,
 * and the selected site types and professionals, plus the flat request parameters derived from
 * them. The display getters turn the selection lists into labels, such as a count or slash-joined
 * names. initParameter copies the selected site-type entries into level, phase1Flag, deviceFlag
 * and recordFlag and rebuilds professionalIds. It must therefore run after the lists change and
 * before those fields are read.
 */
package com.zensavik.dia.common.bean.site;

import android.text.TextUtils;

import com.zensavik.dia.common.utils.ListUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SiteSearchEntity implements Serializable {


    /**
     * Takes one of the SiteSearchScreeningConditions values: 0 LOCATION, 1 MAJOR, 2 SITE_TYPE. The
     * default 0 selects LOCATION.
     */
    @SiteSearchScreeningConditions
    public int filterType = 0;//选中的类型
    public boolean isInSearchPage = false; //默认进来不是搜索界面
    public boolean isFromHistoryPage = false;//是否从热搜历史过来
    public int currentTab = 0;//现在的tab

    public List<SiteTypeEntity> siteTypeEntities = new ArrayList<>();

    public String provinceName = "";
    public String cityName = "";


    public String searchKey = ""; //搜索的其他关键字
    public String resultPageInputSearchKey = ""; //从结果页显示的关键字

    public List<MedicalCategoryIdNamesBean> professionals = new ArrayList<>();

    public int provinceId;
    public int cityId;
    public String level;
    public String phase1Flag;
    public String deviceFlag;
    public String recordFlag;
    public boolean needClose;//filter 是否关闭

    //接口上传的专业id列表
    public List<Integer> professionalIds = new ArrayList<>();

    /**
     * Appends the selection count to the fixed label, e.g. two professionals give "备案专业(2)". When
     * ListUtil reports the list empty, the bare label is returned.
     */
    public String getMajorCountStr() {
        if (ListUtil.isEmpty(professionals)) {
            return "备案专业";
        }
        return "备案专业" + "(" + professionals.size() + ")";
    }


    /**
     * Joins names with "/" and adds none after the last one, e.g. A, B, C give "A/B/C", and a
     * single name gives just that name.
     */
    public String getProfessionalNames() {
        if (ListUtil.isEmpty(professionals)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < professionals.size(); i++) {
            MedicalCategoryIdNamesBean professionalListBean = professionals.get(i);
            if (i != professionals.size() - 1) {
                stringBuilder.append(professionalListBean.name);
                stringBuilder.append("/");
            } else {
                stringBuilder.append(professionalListBean.name);
            }
        }
        return stringBuilder.toString();

    }

    /**
     * Each non-null site type's code selects which parameter receives its value. Unknown codes are
     * ignored, and a later entry with the same code overwrites an earlier one. The four parameters
     * are reset to "" only when the list is empty, so with a non-empty list a parameter whose code
     * is absent keeps its previous value.
     */
    public void initParameter() {

        if (ListUtil.isNotEmpty(siteTypeEntities)) {
            for (SiteTypeEntity entity : siteTypeEntities) {
                if (entity != null) {
                    if (TextUtils.equals("level", entity.code)) {
                        level = entity.value;
                    } else if (TextUtils.equals("phase1Flag", entity.code)) {
                        phase1Flag = entity.value;
                    } else if (TextUtils.equals("deviceFlag", entity.code)) {
                        deviceFlag = entity.value;
                    } else if (TextUtils.equals("recordFlag", entity.code)) {
                        recordFlag = entity.value;
                    }
                }

            }
        } else {
            level = "";
            phase1Flag = "";
            deviceFlag = "";
            recordFlag = "";
        }
        // Cleared first so that repeated calls rebuild the id list instead of appending
        // duplicates.
        professionalIds.clear();
        if (ListUtil.isNotEmpty(professionals)) {
            for (MedicalCategoryIdNamesBean bean : professionals) {
                if (bean != null) {
                    professionalIds.add(bean.id);
                }
            }
        }


    }

    /**
     * A provinceId of 0 means nationwide and shows "全国" whatever names are set. The city is left
     * out when it is empty, "不限", or equal to the province name. Otherwise the result is
     * "province/city".
     */
    public String getProvinceAndCityName() {
        if (provinceId == 0) {

            return "全国";
        }

        if (TextUtils.isEmpty(cityName) || cityName.equals("不限") || cityName.equals(provinceName)) {
            return provinceName;
        } else {
            return provinceName + "/" + cityName;
        }
    }


    public String getSiteTypeCountStr() {
        if (ListUtil.isEmpty(siteTypeEntities)) {
            return "医院类型";
        }
        return "医院类型" + "(" + siteTypeEntities.size() + ")";
    }

    /**
     * Joins the text field, not content (which getText returns), with "/" between entries, e.g.
     * two types give "X/Y".
     */
    public String getSiteTypeNames() {
        if (ListUtil.isEmpty(siteTypeEntities)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < siteTypeEntities.size(); i++) {
            SiteTypeEntity typeEntity = siteTypeEntities.get(i);
            if (i != siteTypeEntities.size() - 1) {
                stringBuilder.append(typeEntity.text);
                stringBuilder.append("/");
            } else {
                stringBuilder.append(typeEntity.text);
            }
        }
        return stringBuilder.toString();
    }


}
