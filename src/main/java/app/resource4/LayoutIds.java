package app.resource4;

import com.zensavik.dia.R;

/**
 * activity_article_search and activity_subject_list are also G1 layout names; these G2 screens
 * have their own layouts.
 */
public final class LayoutIds {
    public static final int activity_article_home = R.layout.activity_article_home;
    public static final int activity_article_mine = R.layout.activity_article_mine;
    public static final int activity_article_post = R.layout.activity_article_post;
    public static final int activity_article_post_detail_v3650 = R.layout.activity_article_post_detail_v3650;
    public static final int activity_article_search = R.layout.activity_article_search_v3730;
    public static final int activity_article_search_result = R.layout.activity_article_search_result;
    public static final int activity_article_subject_detail = R.layout.activity_article_subject_detail;
    public static final int activity_article_topic_detail = R.layout.activity_article_topic_detail;
    public static final int activity_subject_list = R.layout.activity_article_subject_list;
    public static final int activity_topic_list = R.layout.activity_topic_list;
    public static final int dialog_fragment_article_comment = R.layout.dialog_fragment_article_comment;
    public static final int dialog_fragment_article_comment_list_v3650 = R.layout.dialog_fragment_article_comment_list_v3650;
    public static final int fragment_article_collection = R.layout.fragment_article_collection;
    public static final int fragment_article_community_list = R.layout.fragment_article_community_list;
    public static final int fragment_article_post_search_list = R.layout.fragment_article_post_search_list;
    public static final int fragment_article_search_article_post_container = R.layout.fragment_article_search_article_post_container;
    public static final int fragment_article_topic_list = R.layout.fragment_article_topic_list;
    public static final int item_article_collection_tabs_v3650 = R.layout.item_article_collection_tabs_v3650;
    public static final int item_article_comment_list_v3650_plus = R.layout.item_article_comment_list_v3650_plus;
    public static final int item_article_comment_sub_list_v3650 = R.layout.item_article_comment_sub_list_v3650;
    public static final int item_article_empty_item = R.layout.item_article_empty_item;
    public static final int item_article_post_types_v3650 = R.layout.item_article_post_types_v3650;
    public static final int item_subject_detail_v3710 = R.layout.item_subject_detail_v3710;
    public static final int item_topic_detail_has_video_v3710 = R.layout.item_topic_detail_has_video_v3710;
    public static final int item_topic_detail_v3710 = R.layout.item_topic_detail_v3710;
    public static final int item_topic_or_subject_list_common = R.layout.item_topic_or_subject_list_common;
    public static final int widget_article_detail_bottom_v3710 = R.layout.widget_article_detail_bottom_v3710;
}
