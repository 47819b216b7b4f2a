package res;

import com.zensavik.dia.R;

public final class LayoutRes {
    public static final int popup_window_course_appraise_comment_and_delete = R.layout.popup_window_course_appraise_comment_and_delete;
    public static final int popup_window_site_appraise_comment_and_delete = R.layout.popup_window_site_appraise_comment_and_delete;

}
