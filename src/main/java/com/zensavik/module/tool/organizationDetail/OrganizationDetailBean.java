/*
 * Holds one organization's detail as Gson parses it in OrganizationDetailPresenter.getDetail, so
 * every field name has to match its JSON key exactly. EthicsInfoListActivity reads this bean back
 * from Hawk and shows ethical_file_list or clinical_file_list. Fields whose keys are absent stay
 * null or zero.
 */
package com.zensavik.module.tool.organizationDetail;

import com.zensavik.module.forum.organizationGroup.OrganizationGroupInfoBean;
import com.zensavik.module.forum.organizationGroup.groupFile.GroupFileBean;
import com.zensavik.module.tool.organization.ProfessionalListBean;
import com.zensavik.module.tool.organizationDetail.checkin.CheckedBean;
import com.zensavik.module.tool.search.SubjectBean;

import java.util.ArrayList;

public class OrganizationDetailBean {
    public String organization_id;
    public String organization_name;

    public String address;
    public String zip_code;

    public TeacherBean teacher;
    public ArrayList<OrganizationDetailItemBean> ethical_info;
    public ArrayList<OrganizationDetailItemBean> base_info;

    public ArrayList<SubjectBean> subjects;
    public ArrayList<ProfessionalListBean> professionals;
    public ArrayList<OrganizationSaeBean> sae;

    public long[] meeting_date;

    public int forum_id;
    /**
     * These two arrays feed EthicsInfoListActivity.showFileList, chosen by its "ethical" or
     * "clinical" type.
     */
    public String[] ethical_file_list;
    public String[] clinical_file_list;

    public int is_collect;
    public int is_checkin;

    public String url;//网址地址

    public ArrayList<CheckedBean> checkin_list;

    public int train_category_id;

    //归档资料
    public ArrayList<GroupFileBean> file_list;

    //群动态
    public OrganizationGroupInfoBean group;
}
