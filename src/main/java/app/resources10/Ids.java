package app.resources10;

import com.zensavik.dia.R;

public final class Ids {
    public static final int btn_personal_authentication = R.id.btn_personal_authentication;
    public static final int btn_submit = R.id.btn_submit;
    public static final int fl_personal_authentication = R.id.fl_personal_authentication;
    public static final int ib_personal_return = R.id.ib_personal_return;
    public static final int iv_delete = R.id.iv_delete;
    public static final int iv_enlarge = R.id.iv_enlarge;
    public static final int iv_user_authentication_image = R.id.iv_user_authentication_image;
    public static final int ll_personal_authentication_year_and_field = R.id.ll_personal_authentication_year_and_field;
    public static final int rv_personal_authentication = R.id.rv_personal_authentication;
    public static final int tv_add_image_desc = R.id.tv_add_image_desc;
    public static final int tv_authentication_state = R.id.tv_authentication_state;
    public static final int tv_desc = R.id.tv_desc;
    public static final int tv_field_tag = R.id.tv_field_tag;
    public static final int tv_personal_authentication_job = R.id.tv_personal_authentication_job;
    public static final int tv_personal_authentication_year = R.id.tv_personal_authentication_year;
    public static final int tv_personal_title = R.id.tv_personal_title;
    public static final int tv_remark = R.id.tv_remark;
}
