package app.common;

import com.zensavik.dia.R;

public final class ResourceLayouts {
    public static final int activity_research_circle_feedback = R.layout.activity_research_circle_feedback;
    public static final int feedback_delete_btn = R.layout.feedback_delete_btn;
    public static final int feedback_pic_item = R.layout.feedback_pic_item;
    public static final int feedback_type_item = R.layout.feedback_type_item;
    public static final int my_feed_back_customer_service_record_list = R.layout.my_feed_back_customer_service_record_list;
    public static final int my_feed_back_list_activity = R.layout.my_feed_back_list_activity;
    public static final int my_feed_back_record_list = R.layout.my_feed_back_record_list;
}
