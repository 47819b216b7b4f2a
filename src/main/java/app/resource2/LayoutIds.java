package app.resource2;

import com.zensavik.dia.R;

public final class LayoutIds {
    public static final int activity_my_resume_detail = R.layout.activity_my_resume_detail;
    public static final int activity_my_resume_edit = R.layout.activity_my_resume_edit;
    public static final int activity_my_resume_enclosure = R.layout.activity_my_resume_enclosure;
    public static final int activity_my_resume_home = R.layout.activity_my_resume_home;
    public static final int activity_select_position_v3750 = R.layout.activity_select_position_v3750;
    public static final int fragment_my_resume_basicinfo_edit = R.layout.fragment_my_resume_basicinfo_edit;
    public static final int fragment_my_resume_education_experience_edit = R.layout.fragment_my_resume_education_experience_edit;
    public static final int fragment_my_resume_skill_certificate = R.layout.fragment_my_resume_skill_certificate;
    public static final int item_my_resume_edu_list = R.layout.item_my_resume_edu_list;
    public static final int item_my_resume_skill_list = R.layout.item_my_resume_skill_list;
    public static final int item_my_resume_work_experience_list = R.layout.item_my_resume_work_experience_list;
    public static final int item_select_position_v3750 = R.layout.item_select_position_v3750;
    public static final int my_resume_item_header = R.layout.my_resume_item_header;
    public static final int resume_upload_pop = R.layout.resume_upload_pop;
    public static final int fragment_my_resume_trial_experience_edit = R.layout.fragment_my_resume_trial_experience_edit;
    public static final int fragment_my_resume_work_experience_edit = R.layout.fragment_my_resume_work_experience_edit;
}
