package app.resources10;

import com.zensavik.dia.R;

public final class Layouts {
    public static final int activity_personal_authentication = R.layout.activity_personal_authentication;
    public static final int activity_personal_authentication_second = R.layout.activity_personal_authentication_second;
    public static final int dialog_fragment_authentication_success = R.layout.dialog_fragment_authentication_success;
    public static final int fragment_personal_authentication_first_step = R.layout.fragment_personal_authentication_first_step;
    public static final int fragment_personal_authentication_result = R.layout.fragment_personal_authentication_result;
    public static final int item_field_tag = R.layout.item_field_tag;
}
