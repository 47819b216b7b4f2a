package app.res3;

import com.zensavik.dia.R;

public final class Layout {
    public static final int activity_site_department_detail = R.layout.activity_site_department_detail;
    public static final int activity_site_record = R.layout.activity_site_record;
    public static final int activity_site_record_history = R.layout.activity_site_record_history;
    public static final int fragment_authentication_professional_or_department = R.layout.fragment_authentication_professional_or_department;
    public static final int fragment_site_record_apparatus = R.layout.fragment_site_record_apparatus;
    public static final int fragment_site_record_drug = R.layout.fragment_site_record_drug;
    public static final int item_site_record_basic_info_list = R.layout.item_site_record_basic_info_list;
    public static final int item_site_record_doctor_list = R.layout.item_site_record_doctor_list;
    public static final int item_site_record_doctor_list_header = R.layout.item_site_record_doctor_list_header;
    public static final int item_site_record_profession_and_doctor = R.layout.item_site_record_profession_and_doctor;
}
