/*
 * Holds integer ids for image resources as compile-time constants, one field per image, which
 * callers read directly; the class has no methods or shared state. All values share the upper half
 * 0x7f0f and rise strictly in declaration order, which follows the alphabetical order of the
 * names, so no two fields hold the same id. Unlike the animation ids, the low half skips values,
 * so an id cannot be worked out from a neighbour by adding one.
 */
package app.resource5;

/**
 * Image resource ids.
 */
public final class DrawableRes {
    /**
     * Gaps start right away: 0x7f0f0002 is followed by 0x7f0f0004. The steps widen later, for
     * example from 0x7f0f000e to 0x7f0f0032.
     */
    public static final int arrow_down_a5a9ad = 0x7f0f0001;
    public static final int arrow_down_ff333740 = 0x7f0f0002;
    public static final int arrow_down_ffed5824 = 0x7f0f0004;
    public static final int arrow_right_ff222222 = 0x7f0f0006;
    public static final int arrow_right_ff7c7c7c = 0x7f0f0008;
    public static final int arrow_right_ff999999 = 0x7f0f000a;
    public static final int arrow_right_ffcccccc = 0x7f0f000b;
    public static final int arrow_right_ffed5824 = 0x7f0f000c;
    public static final int arrow_up_ffed5824 = 0x7f0f000e;
    public static final int authentication_delete = 0x7f0f0032;
    public static final int close_big_white = 0x7f0f0042;
    /**
     * Decimal form of an id in the same range: 2131689562 minus 0x7f0f0000 (2131689472) is 90, so
     * this is 0x7f0f005a, one below empty_follow.
     */
    public static final int empty_default = 2131689562;
    public static final int empty_follow = 0x7f0f005b;
    public static final int empty_icon_no_network = 0x7f0f005c;
    /**
     * 2131689590 is 2131689472 plus 118, i.e. 0x7f0f0076, directly before home_tabbar_top_shader
     * at 0x7f0f0077.
     */
    public static final int home_sign_message_tip = 2131689590;
    public static final int home_tabbar_top_shader = 0x7f0f0077;
    public static final int icon_add_master_site = 0x7f0f00a9;
    public static final int icon_agrement_notion = 0x7f0f00aa;
    public static final int icon_arrow_right_fffe955b = 0x7f0f00ac;
    public static final int icon_arrow_right_in = 0x7f0f00ad;
    public static final int icon_article_comment_empty = 0x7f0f00ae;
    public static final int icon_close_black = 0x7f0f00bb;
    public static final int icon_delete_circle = 0x7f0f00c1;
    public static final int icon_dustbin = 0x7f0f00c7;
    public static final int icon_dustbin_default_bcbcbc = 0x7f0f00c8;
    public static final int icon_feedback = 0x7f0f00d2;
    public static final int icon_feedback_white = 0x7f0f00d3;
    public static final int icon_location_20x24 = 0x7f0f00e0;
    public static final int icon_master_site_search_bg_1 = 0x7f0f00e3;
    public static final int icon_master_site_search_bg_2 = 0x7f0f00e4;
    public static final int icon_master_site_search_bg_3 = 0x7f0f00e5;
    public static final int icon_my_follow_doctor = 0x7f0f00eb;
    public static final int icon_my_follow_site = 0x7f0f00ec;
    public static final int icon_my_follow_trial = 0x7f0f00ed;
    public static final int icon_placeholder_big = 0x7f0f00f4;
    public static final int icon_placeholder_small = 0x7f0f00f5;
    public static final int icon_placeholder_small_circle = 0x7f0f00f6;
    public static final int icon_return_black = 0x7f0f00fc;
    public static final int icon_return_white = 0x7f0f00fd;
    public static final int icon_search_color_ff999999 = 0x7f0f00ff;
    public static final int icon_search_empty = 0x7f0f0100;
    public static final int icon_search_gray = 0x7f0f0102;
    public static final int icon_share_black = 0x7f0f0109;
    public static final int icon_share_white = 0x7f0f010e;
    public static final int icon_site_gpt_arrow_34x34 = 0x7f0f0114;
    public static final int icon_site_gpt_face = 0x7f0f0115;
    public static final int icon_site_gpt_face_bg = 0x7f0f0116;
    public static final int icon_site_service_default = 0x7f0f0118;
    public static final int icon_site_service_tip_bg = 0x7f0f0119;
    public static final int icon_site_v_tag = 0x7f0f011a;
    /**
     * These four fields share a name suffix but not a consecutive block of ids: they run
     * 0x7f0f0130 to 0x7f0f0132, then jump to 0x7f0f0138.
     */
    public static final int icon_user_collection_v3910 = 0x7f0f0130;
    public static final int icon_user_comment_v3910 = 0x7f0f0131;
    public static final int icon_user_course_v3910 = 0x7f0f0132;
    public static final int icon_user_footprint_v3910 = 0x7f0f0138;
    public static final int imagepreview_back = 0x7f0f0182;
    public static final int label_renzhengyonghu = 0x7f0f0183;
    public static final int share_copy = 0x7f0f01b0;
    public static final int share_friend = 0x7f0f01b1;
    public static final int share_friend_bg_white = 0x7f0f01b2;
    public static final int share_friend_circle = 0x7f0f01b3;
    public static final int share_more = 0x7f0f01b5;
    public static final int share_save = 0x7f0f01b6;
    public static final int site_empty = 0x7f0f01bd;
    public static final int site_open_location = 0x7f0f01c3;
    public static final int site_watermark_item_bg = 0x7f0f01c8;
    public static final int splash_bottom_icon = 0x7f0f01d7;
    /**
     * Decimal again: 2131689945 and 2131689946 are 0x7f0f01d9 and 0x7f0f01da. They sit between
     * splash_bottom_icon (0x7f0f01d7) and tabbar_home (0x7f0f01e0).
     */
    public static final int star_empty = 2131689945;
    public static final int star_full = 2131689946;
    /**
     * Each tabbar field here is followed by its _press field with an id exactly one higher, for
     * example 0x7f0f01e0 and 0x7f0f01e1. That pairing holds for all three tabs shown, but nothing
     * in the class enforces it.
     */
    public static final int tabbar_home = 0x7f0f01e0;
    public static final int tabbar_home_press = 0x7f0f01e1;
    public static final int tabbar_mine = 0x7f0f01e4;
    public static final int tabbar_mine_press = 0x7f0f01e5;
    public static final int tabbar_site = 0x7f0f01e8;
    public static final int tabbar_site_press = 0x7f0f01e9;
    public static final int task_list_empty = 0x7f0f01ed;
    public static final int task_rule_selected = 0x7f0f01f5;
    public static final int task_rule_un_selected = 0x7f0f01f6;
    /**
     * Highest id, 0x7f0f020d. Since these values are inlined into the classes that read them,
     * changing this or any other value here takes effect only in classes recompiled afterwards.
     */
    public static final int triangle_down = 0x7f0f020d;
}
