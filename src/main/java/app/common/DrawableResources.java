/*
 * Holds 335 named int constants, each static final and set from a hex literal, with no methods or
 * state. Values strictly increase in declaration order from 0x7f0f0000 to 0x7f0f0226, so no two
 * names share a value, but only 335 of the 551 numbers in that span are taken. Declaration follows
 * value order, not name order, so groups such as brinetor_ and the trailing ralnonia_ entries sit
 * outside alphabetical order. Being compile-time constants, the values are copied into reading
 * classes, so a change needs callers recompiled.
 */
package app.common;

/**
 * Declared final, so it cannot be extended. No constructor is declared, so a public no-argument
 * one exists, though every member is static.
 */
public final class DrawableResources {
    /**
     * This is the lowest value. Because each later field is higher than the one before,
     * declaration order is also ascending value order, which keeps a search over these numbers
     * simple.
     */
    public static final int add_visit = 0x7f0f0000;
    public static final int arrow_down_a5a9ad = 0x7f0f0001;
    public static final int arrow_down_ff333740 = 0x7f0f0002;
    /**
     * No name here holds 0x7f0f0003, so the numbers are not contiguous. Code must not derive a
     * name's value from its position: the fourth field is 0x7f0f0004, not 0x7f0f0003.
     */
    public static final int arrow_down_ffed5824 = 0x7f0f0004;
    /**
     * Another gap: no name here holds 0x7f0f0005. Walking every number from the first to the last
     * value would hit numbers that match no field.
     */
    public static final int arrow_right_ff222222 = 0x7f0f0006;
    public static final int arrow_right_ff222222_10x18 = 0x7f0f0007;
    public static final int arrow_right_ff7c7c7c = 0x7f0f0008;
    /**
     * 0x7f0f0009 is skipped between arrow_right_ff7c7c7c and this field.
     */
    public static final int arrow_right_ff999999 = 0x7f0f000a;
    public static final int arrow_right_ffcccccc = 0x7f0f000b;
    public static final int arrow_right_ffed5824 = 0x7f0f000c;
    /**
     * The next field, authentication_delete, is 0x7f0f0032, a jump of 0x24. The 35 numbers from
     * 0x7f0f000f to 0x7f0f0031 belong to no name in this class.
     */
    public static final int arrow_up_ffed5824 = 0x7f0f000e;
    public static final int authentication_delete = 0x7f0f0032;
    public static final int authentication_erro_big = 0x7f0f0033;
    public static final int authentication_error = 0x7f0f0034;
    public static final int authentication_ing = 0x7f0f0035;
    public static final int authentication_ing_big = 0x7f0f0036;
    /**
     * The plain and _big variants of each state are separate values, for example
     * authentication_success at 0x7f0f0037 and authentication_success_big at 0x7f0f0038. Choosing
     * a variant means naming the field, not adding an offset.
     */
    public static final int authentication_success = 0x7f0f0037;
    public static final int authentication_success_big = 0x7f0f0038;
    public static final int balance_empty = 0x7f0f0039;
    public static final int balance_header_bg = 0x7f0f003a;
    public static final int balance_notice = 0x7f0f003b;
    public static final int btn_perfect_resume = 0x7f0f003c;
    public static final int btn_quchazhao = 0x7f0f003d;
    /**
     * After 0x7f0f003d three numbers are skipped, 0x7f0f003e to 0x7f0f0040, so close_big_black
     * starts at 0x7f0f0041.
     */
    public static final int close_big_black = 0x7f0f0041;
    public static final int close_big_white = 0x7f0f0042;
    public static final int cooperation_empty = 0x7f0f0043;
    public static final int cooperation_intention_head_icon = 0x7f0f0044;
    public static final int cooperation_intention_selected = 0x7f0f0045;
    public static final int course_lock = 0x7f0f0046;
    public static final int course_play_press = 0x7f0f0047;
    public static final int course_star_select = 0x7f0f0048;
    public static final int course_star_unselect = 0x7f0f0049;
    public static final int create_project = 0x7f0f004a;
    /**
     * The brinetor_ group comes after create_project even though b sorts before c. Declaration
     * order follows value order (0x7f0f004a then 0x7f0f004b), so a name cannot be found by
     * assuming alphabetical placement in this class.
     */
    public static final int brinetor_arrow_down = 0x7f0f004b;
    public static final int brinetor_arrow_up = 0x7f0f004c;
    public static final int brinetor_delete = 0x7f0f004d;
    public static final int brinetor_more_tool_item_bg = 0x7f0f004e;
    /**
     * No name holds 0x7f0f004f, so this group starts at 0x7f0f0050.
     */
    public static final int doctor_mail_list_add = 0x7f0f0050;
    public static final int doctor_mail_list_email = 0x7f0f0051;
    /**
     * Enabled and _disable forms are separate values, e.g. doctor_mail_list_email at 0x7f0f0051
     * and doctor_mail_list_email_disable at 0x7f0f0052. The same pattern repeats for mobile
     * (0x7f0f0055/0x7f0f0056) and telephone (0x7f0f0057/0x7f0f0058).
     */
    public static final int doctor_mail_list_email_disable = 0x7f0f0052;
    public static final int doctor_mail_list_home_empty = 0x7f0f0053;
    public static final int doctor_mail_list_home_select_job_close = 0x7f0f0054;
    public static final int doctor_mail_list_mobile = 0x7f0f0055;
    public static final int doctor_mail_list_mobile_disable = 0x7f0f0056;
    public static final int doctor_mail_list_telephone = 0x7f0f0057;
    public static final int doctor_mail_list_telephone_disable = 0x7f0f0058;
    /**
     * 0x7f0f0059 is skipped here, and 0x7f0f005d is skipped just after empty_icon_no_network.
     */
    public static final int empty_default = 0x7f0f005a;
    public static final int empty_follow = 0x7f0f005b;
    public static final int empty_icon_no_network = 0x7f0f005c;
    public static final int feedback_add_bg = 0x7f0f005e;
    public static final int feedback_add_image = 0x7f0f005f;
    public static final int find_trial_bg = 0x7f0f0060;
    public static final int find_trial_footer_bg = 0x7f0f0061;
    public static final int find_trial_header_bg = 0x7f0f0062;
    public static final int find_trial_search = 0x7f0f0063;
    public static final int flower_coffee_my_invitation_dialog_header = 0x7f0f0064;
    public static final int flower_coffee_my_invitation_footer = 0x7f0f0065;
    public static final int flower_coffee_my_invitation_header = 0x7f0f0066;
    public static final int flower_coffee_rules_btn = 0x7f0f0067;
    public static final int follow_empty_icon = 0x7f0f0068;
    public static final int follow_up_add = 0x7f0f0069;
    public static final int follow_up_edit = 0x7f0f006a;
    public static final int follow_up_visit_empty = 0x7f0f006b;
    public static final int follower_coffee_error = 0x7f0f006c;
    public static final int full_screen = 0x7f0f006d;
    public static final int gender_select_icon = 0x7f0f006e;
    public static final int grab_order_follow_gray_dot = 0x7f0f006f;
    public static final int grab_order_follow_green_dot = 0x7f0f0070;
    /**
     * The step from grab_order_follow_green_dot, 0x7f0f0070, skips 0x7f0f0071. The next field then
     * jumps to 0x7f0f0076, so 0x7f0f0073 to 0x7f0f0075 are also taken by no name.
     */
    public static final int guide_follow_up_template_delete = 0x7f0f0072;
    public static final int home_sign_message_tip = 0x7f0f0076;
    public static final int home_tabbar_top_shader = 0x7f0f0077;
    public static final int ic_address_arrow = 0x7f0f0078;
    public static final int ic_address_location = 0x7f0f0079;
    /**
     * From 0x7f0f0079 the values jump to 0x7f0f007d, leaving 0x7f0f007a to 0x7f0f007c without a
     * name.
     */
    public static final int ic_find_job_card_bg = 0x7f0f007d;
    public static final int ic_find_job_notice = 0x7f0f007e;
    /**
     * Two more skipped numbers, 0x7f0f007f and 0x7f0f0080, come before this field.
     */
    public static final int ic_home_arrow_right_ff999999 = 0x7f0f0081;
    public static final int ic_home_task_money = 0x7f0f0082;
    public static final int ic_home_tool_usage = 0x7f0f0083;
    public static final int ic_home_workbench = 0x7f0f0084;
    public static final int ic_home_yan_zhi = 0x7f0f0085;
    public static final int ic_job_arrow_ff56685b = 0x7f0f0088;
    public static final int ic_job_blur_bg = 0x7f0f0089;
    public static final int ic_job_location = 0x7f0f008a;
    public static final int ic_job_slogan = 0x7f0f008b;
    public static final int ic_job_slogan_bg = 0x7f0f008c;
    public static final int ic_job_slogan_big_bg = 0x7f0f008d;
    public static final int ic_job_slogan_close = 0x7f0f008e;
    /**
     * The normal and selected states sit on adjacent values, 0x7f0f008f and 0x7f0f0090. Telling
     * which state a held value means takes an equality test against each field, since the class
     * has no mapping between them.
     */
    public static final int ic_job_type_normal = 0x7f0f008f;
    public static final int ic_job_type_selected = 0x7f0f0090;
    /**
     * The jump from 0x7f0f0090 to 0x7f0f0094 leaves three numbers nameless, and 0x7f0f0098 is
     * skipped after ic_site_search_clear.
     */
    public static final int ic_select_pay_style_checked = 0x7f0f0094;
    public static final int ic_select_pay_style_normal = 0x7f0f0095;
    public static final int ic_site_search = 0x7f0f0096;
    public static final int ic_site_search_clear = 0x7f0f0097;
    public static final int ic_tool_buy_logistics = 0x7f0f0099;
    public static final int ic_tool_crown = 0x7f0f009a;
    public static final int ic_tool_find_data = 0x7f0f009b;
    public static final int ic_tool_find_job_search = 0x7f0f009c;
    public static final int ic_tool_find_knowledge = 0x7f0f009d;
    public static final int ic_tool_find_report = 0x7f0f009e;
    public static final int ic_tool_home_free = 0x7f0f009f;
    public static final int ic_tool_workbench_agreement = 0x7f0f00a0;
    public static final int ic_tool_workbench_balance = 0x7f0f00a1;
    public static final int ic_tool_workbench_task = 0x7f0f00a2;
    public static final int ic_tool_workbench_tips = 0x7f0f00a3;
    /**
     * This ralnonia entry follows ..._tips although r sorts before t. Its value, 0x7f0f00a4, is
     * one above tips at 0x7f0f00a3, which is what decides its place.
     */
    public static final int ic_tool_workbench_ralnonia = 0x7f0f00a4;
    public static final int ic_video_back = 0x7f0f00a6;
    public static final int ic_video_speed = 0x7f0f00a7;
    public static final int ic_wx_pay = 0x7f0f00a8;
    public static final int icon_add_master_site = 0x7f0f00a9;
    public static final int icon_agrement_notion = 0x7f0f00aa;
    public static final int icon_arrow_right_fffe955b = 0x7f0f00ac;
    public static final int icon_arrow_right_in = 0x7f0f00ad;
    public static final int icon_article_comment_empty = 0x7f0f00ae;
    public static final int icon_asr_audio_bg = 0x7f0f00af;
    public static final int icon_asr_audio_bg_disable = 0x7f0f00b0;
    public static final int icon_asr_audio_record = 0x7f0f00b1;
    /**
     * Between icon_asr_audio_record at 0x7f0f00b1 and this field at 0x7f0f00b5, three numbers are
     * skipped.
     */
    public static final int icon_bofang_big = 0x7f0f00b5;
    public static final int icon_cancel_task_v3900 = 0x7f0f00b8;
    public static final int icon_change_site = 0x7f0f00b9;
    public static final int icon_close_black = 0x7f0f00bb;
    public static final int icon_close_black_2 = 0x7f0f00bc;
    public static final int icon_close_ff666666_17x17 = 0x7f0f00bd;
    public static final int icon_close_ffed5824_17x17 = 0x7f0f00be;
    public static final int icon_delete_circle = 0x7f0f00c1;
    public static final int icon_doctor_default = 0x7f0f00c5;
    public static final int icon_down_v3750 = 0x7f0f00c6;
    public static final int icon_dustbin = 0x7f0f00c7;
    public static final int icon_dustbin_default_bcbcbc = 0x7f0f00c8;
    public static final int icon_email = 0x7f0f00ca;
    public static final int icon_emoji_angry_big = 0x7f0f00cb;
    public static final int icon_emoji_default_big = 0x7f0f00cc;
    public static final int icon_emoji_haha_big = 0x7f0f00cd;
    public static final int icon_emoji_sad_big = 0x7f0f00ce;
    public static final int icon_emoji_smile_big = 0x7f0f00cf;
    public static final int icon_enclosure_resum = 0x7f0f00d0;
    public static final int icon_enlarge = 0x7f0f00d1;
    public static final int icon_feedback = 0x7f0f00d2;
    public static final int icon_feedback_white = 0x7f0f00d3;
    public static final int icon_home_me_authentication = 0x7f0f00d6;
    public static final int icon_home_me_authentication_v3910 = 0x7f0f00d7;
    public static final int icon_home_scan = 0x7f0f00d8;
    public static final int icon_hot_label_space = 0x7f0f00da;
    /**
     * After icon_hot_label_space at 0x7f0f00da the values jump to 0x7f0f00e0, five numbers with no
     * name.
     */
    public static final int icon_location_20x24 = 0x7f0f00e0;
    public static final int icon_logo = 0x7f0f00e2;
    public static final int icon_master_site_search_bg_1 = 0x7f0f00e3;
    public static final int icon_master_site_search_bg_2 = 0x7f0f00e4;
    public static final int icon_master_site_search_bg_3 = 0x7f0f00e5;
    public static final int icon_money_ff222222 = 0x7f0f00e6;
    public static final int icon_my_follow_doctor = 0x7f0f00eb;
    public static final int icon_my_follow_site = 0x7f0f00ec;
    public static final int icon_my_follow_trial = 0x7f0f00ed;
    public static final int icon_new_label = 0x7f0f00ef;
    public static final int icon_online_resum = 0x7f0f00f0;
    public static final int icon_pengyouquan_v3750 = 0x7f0f00f1;
    public static final int icon_phone = 0x7f0f00f2;
    public static final int icon_placeholder_big = 0x7f0f00f4;
    public static final int icon_placeholder_small = 0x7f0f00f5;
    public static final int icon_placeholder_small_circle = 0x7f0f00f6;
    public static final int icon_quanping = 0x7f0f00f8;
    public static final int icon_researcher_left = 0x7f0f00fb;
    public static final int icon_return_black = 0x7f0f00fc;
    public static final int icon_return_white = 0x7f0f00fd;
    public static final int icon_search_color_ff999999 = 0x7f0f00ff;
    public static final int icon_search_empty = 0x7f0f0100;
    public static final int icon_search_ff999999 = 0x7f0f0101;
    public static final int icon_search_gray = 0x7f0f0102;
    public static final int icon_select_site_active = 0x7f0f0103;
    public static final int icon_select_site_normal = 0x7f0f0104;
    public static final int icon_shape_rectangle_select = 0x7f0f0107;
    public static final int icon_shape_rectangle_unselect = 0x7f0f0108;
    public static final int icon_share_black = 0x7f0f0109;
    /**
     * Each share icon has a plain and a suffixed field with neighbouring values: black at
     * 0x7f0f0109 and 0x7f0f010a, white at 0x7f0f010e and 0x7f0f010f. The suffix is only part of
     * the name and carries no computed meaning.
     */
    public static final int icon_share_black_v3910 = 0x7f0f010a;
    public static final int icon_share_logo = 0x7f0f010c;
    public static final int icon_share_white = 0x7f0f010e;
    public static final int icon_share_white_v3910 = 0x7f0f010f;
    public static final int icon_shuaxin = 0x7f0f0112;
    public static final int icon_site_gpt_arrow_34x34 = 0x7f0f0114;
    public static final int icon_site_gpt_face = 0x7f0f0115;
    public static final int icon_site_gpt_face_bg = 0x7f0f0116;
    public static final int icon_site_search_tip = 0x7f0f0117;
    public static final int icon_site_service_default = 0x7f0f0118;
    public static final int icon_site_service_tip_bg = 0x7f0f0119;
    public static final int icon_site_v_tag = 0x7f0f011a;
    public static final int icon_slogan_logo = 0x7f0f011b;
    public static final int icon_smart_message_left = 0x7f0f011c;
    public static final int icon_smart_message_right = 0x7f0f011d;
    public static final int icon_suoxiao = 0x7f0f011e;
    /**
     * The step from icon_suoxiao at 0x7f0f011e to 0x7f0f012e is sixteen, so fifteen numbers in
     * between have no name here.
     */
    public static final int icon_tuichu_v3750 = 0x7f0f012e;
    public static final int icon_user_authentication_v3910 = 0x7f0f012f;
    public static final int icon_user_collection_v3910 = 0x7f0f0130;
    public static final int icon_user_comment_v3910 = 0x7f0f0131;
    public static final int icon_user_course_v3910 = 0x7f0f0132;
    public static final int icon_user_default = 0x7f0f0133;
    public static final int icon_user_detail_top_bg_default = 0x7f0f0134;
    public static final int icon_user_follow_already_v3910 = 0x7f0f0135;
    public static final int icon_user_follow_each_v3910 = 0x7f0f0136;
    public static final int icon_user_follow_not_v3910 = 0x7f0f0137;
    public static final int icon_user_footprint_v3910 = 0x7f0f0138;
    public static final int icon_user_introduce_update_v3910 = 0x7f0f0139;
    public static final int icon_user_sex_man_v3910 = 0x7f0f013a;
    public static final int icon_user_sex_woman_v3910 = 0x7f0f013b;
    public static final int icon_video_bofang_small = 0x7f0f013c;
    public static final int icon_wechat_v3750 = 0x7f0f013d;
    /**
     * Another jump of sixteen: from icon_wechat_v3750 at 0x7f0f013d to 0x7f0f014d.
     */
    public static final int icon_yys_my_sign = 0x7f0f014d;
    public static final int icon_yys_position_arrow_down = 0x7f0f014e;
    public static final int icon_yys_position_arrow_up = 0x7f0f014f;
    public static final int icon_yys_position_close = 0x7f0f0150;
    public static final int icon_yys_position_company = 0x7f0f0151;
    public static final int icon_yys_position_other = 0x7f0f0152;
    public static final int icon_yys_position_site = 0x7f0f0153;
    public static final int icon_yys_position_student = 0x7f0f0154;
    public static final int icon_yys_resume_user_edu_experience = 0x7f0f0155;
    public static final int icon_yys_resume_user_email = 0x7f0f0156;
    public static final int icon_yys_resume_user_phone = 0x7f0f0157;
    public static final int icon_yys_resume_user_skill = 0x7f0f0158;
    public static final int icon_yys_resume_user_trial_experience = 0x7f0f0159;
    public static final int icon_yys_resume_user_work_experience = 0x7f0f015a;
    public static final int icon_yys_site_appraise_comment = 0x7f0f015e;
    public static final int icon_yys_site_appraise_more = 0x7f0f015f;
    public static final int icon_yys_site_appraise_normal = 0x7f0f0160;
    /**
     * The selected_fill field is 0x7f0f0162 and the triangle field is 0x7f0f0164, so 0x7f0f0161
     * and 0x7f0f0163 belong to no field.
     */
    public static final int icon_yys_site_appraise_selected_fill = 0x7f0f0162;
    public static final int icon_yys_site_appraise_triangle = 0x7f0f0164;
    public static final int icon_yys_site_file = 0x7f0f016f;
    /**
     * icon_yys_site_file is 0x7f0f016f and this field is 0x7f0f0181, a step of eighteen, so
     * seventeen numbers are skipped.
     */
    public static final int icon_zanting = 0x7f0f0181;
    public static final int imagepreview_back = 0x7f0f0182;
    public static final int label_renzhengyonghu = 0x7f0f0183;
    public static final int labor_agreement_close = 0x7f0f0184;
    public static final int labor_agreement_video = 0x7f0f0185;
    public static final int message_bell = 0x7f0f018e;
    public static final int mine_arrow_right = 0x7f0f018f;
    public static final int mine_sign_in = 0x7f0f0190;
    public static final int mine_sign_in_already = 0x7f0f0191;
    /**
     * mine_ralnonia (0x7f0f0192) comes after mine_sign_in_already (0x7f0f0191) even though r sorts
     * before s. This is another spot where value order, not name order, sets the position.
     */
    public static final int mine_ralnonia = 0x7f0f0192;
    public static final int more_white = 0x7f0f0193;
    public static final int must_fill = 0x7f0f0194;
    public static final int nav_fankui_v3900 = 0x7f0f0196;
    public static final int new_tag = 0x7f0f0198;
    public static final int notice_permission = 0x7f0f0199;
    public static final int period_appraise_selected = 0x7f0f019c;
    public static final int period_appraise_unselected = 0x7f0f019d;
    public static final int period_comment_empty = 0x7f0f019e;
    public static final int period_feedback = 0x7f0f019f;
    public static final int period_follow = 0x7f0f01a0;
    public static final int period_share = 0x7f0f01a1;
    public static final int play_blue = 0x7f0f01a3;
    public static final int play_gray = 0x7f0f01a4;
    public static final int play_white = 0x7f0f01a5;
    public static final int privacy_icon_arrow_return_ff222222 = 0x7f0f01a8;
    public static final int read_phone_state = 0x7f0f01a9;
    public static final int resume_delete = 0x7f0f01aa;
    public static final int resume_edit_green = 0x7f0f01ab;
    public static final int resume_enclosure_pop_pg = 0x7f0f01ac;
    public static final int resume_refresh = 0x7f0f01ad;
    public static final int saoma = 0x7f0f01ae;
    public static final int share_copy = 0x7f0f01b0;
    public static final int share_friend = 0x7f0f01b1;
    public static final int share_friend_bg_white = 0x7f0f01b2;
    public static final int share_friend_circle = 0x7f0f01b3;
    public static final int share_mini_program = 0x7f0f01b4;
    public static final int share_more = 0x7f0f01b5;
    public static final int share_save = 0x7f0f01b6;
    /**
     * share_save ends at 0x7f0f01b6 and this field starts at 0x7f0f01bc, so five numbers in
     * between carry no name.
     */
    public static final int site_default_logo = 0x7f0f01bc;
    public static final int site_empty = 0x7f0f01bd;
    public static final int site_open_location = 0x7f0f01c3;
    public static final int site_type_new = 0x7f0f01c6;
    public static final int site_watermark_bg = 0x7f0f01c7;
    public static final int site_watermark_item_bg = 0x7f0f01c8;
    public static final int small_screen = 0x7f0f01c9;
    public static final int splash_2_bg = 0x7f0f01cd;
    public static final int splash_2_desc = 0x7f0f01ce;
    public static final int splash_2_title = 0x7f0f01cf;
    public static final int splash_3_bg = 0x7f0f01d0;
    public static final int splash_3_desc = 0x7f0f01d1;
    public static final int splash_3_title = 0x7f0f01d2;
    /**
     * The splash_3_ group ends at 0x7f0f01d2 and this field is 0x7f0f01d7, so 0x7f0f01d3 to
     * 0x7f0f01d6 are skipped.
     */
    public static final int splash_bottom_icon = 0x7f0f01d7;
    public static final int splash_guide_bottom_logo = 0x7f0f01d8;
    public static final int star_empty = 0x7f0f01d9;
    public static final int star_full = 0x7f0f01da;
    public static final int system_ui_brightness = 0x7f0f01db;
    public static final int system_ui_no_volume = 0x7f0f01dc;
    public static final int system_ui_volume = 0x7f0f01dd;
    /**
     * The twelve tabbar_ fields fill 0x7f0f01de to 0x7f0f01e9 without a gap. Each base name is
     * followed by its _press form one higher, e.g. tabbar_home at 0x7f0f01e0 and tabbar_home_press
     * at 0x7f0f01e1. Swapping one state for the other still means naming the field rather than
     * adding one.
     */
    public static final int tabbar_authentication = 0x7f0f01de;
    public static final int tabbar_authentication_press = 0x7f0f01df;
    public static final int tabbar_home = 0x7f0f01e0;
    public static final int tabbar_home_press = 0x7f0f01e1;
    public static final int tabbar_message = 0x7f0f01e2;
    public static final int tabbar_message_press = 0x7f0f01e3;
    public static final int tabbar_mine = 0x7f0f01e4;
    public static final int tabbar_mine_press = 0x7f0f01e5;
    public static final int tabbar_recommend = 0x7f0f01e6;
    public static final int tabbar_recommend_press = 0x7f0f01e7;
    public static final int tabbar_site = 0x7f0f01e8;
    public static final int tabbar_site_press = 0x7f0f01e9;
    public static final int task_error = 0x7f0f01ec;
    public static final int task_list_empty = 0x7f0f01ed;
    public static final int task_my_join = 0x7f0f01ee;
    /**
     * task_my_join is 0x7f0f01ee and this field is 0x7f0f01f5, so six numbers are skipped, even
     * though the names look like neighbours in one group.
     */
    public static final int task_rule_selected = 0x7f0f01f5;
    public static final int task_rule_un_selected = 0x7f0f01f6;
    public static final int task_success = 0x7f0f01f7;
    public static final int tool_new = 0x7f0f01f8;
    public static final int tools_find_doctor_home_bg_icon = 0x7f0f01f9;
    public static final int tools_find_doctor_number_bg = 0x7f0f01fa;
    /**
     * The run 0x7f0f01f8 to 0x7f0f01fa stops here: 0x7f0f01fb to 0x7f0f01fd have no name, and this
     * field is 0x7f0f01fe.
     */
    public static final int train_course_location = 0x7f0f01fe;
    public static final int train_home_tab_selected = 0x7f0f01ff;
    public static final int train_home_tab_unselect = 0x7f0f0200;
    public static final int train_mine_tab_selected = 0x7f0f0201;
    public static final int train_mine_tab_unselect = 0x7f0f0202;
    public static final int train_my_collection = 0x7f0f0203;
    public static final int train_my_right_arrow = 0x7f0f0204;
    public static final int train_new_college = 0x7f0f0205;
    public static final int train_play_triangle = 0x7f0f0206;
    public static final int train_play_white_big = 0x7f0f0207;
    public static final int train_recent_learning = 0x7f0f0208;
    public static final int train_select_period = 0x7f0f0209;
    public static final int trial_triangle_down = 0x7f0f020b;
    public static final int trial_triangle_up = 0x7f0f020c;
    public static final int triangle_down = 0x7f0f020d;
    public static final int triangle_down_ffa5a9ad = 0x7f0f020e;
    public static final int triangle_up_ffed5824 = 0x7f0f020f;
    /**
     * From triangle_up_ffed5824 at 0x7f0f020f the values jump to 0x7f0f0213, and the two
     * version_upgrade fields are adjacent at 0x7f0f0213 and 0x7f0f0214.
     */
    public static final int version_upgrade_header_bg_force = 0x7f0f0213;
    public static final int version_upgrade_header_bg_notice = 0x7f0f0214;
    public static final int video_pause = 0x7f0f0215;
    /**
     * video_pause is 0x7f0f0215 and this field is 0x7f0f021a, leaving four numbers without a name.
     */
    public static final int withdrawal_tips = 0x7f0f021a;
    public static final int write_external_storage = 0x7f0f021b;
    public static final int xiaoxi = 0x7f0f021c;
    /**
     * The ralnonia_ block follows xiaoxi even though r sorts before x. It takes the ten
     * consecutive values 0x7f0f021d to 0x7f0f0226 at the top of the class.
     */
    public static final int ralnonia_answer = 0x7f0f021d;
    public static final int ralnonia_header_bg = 0x7f0f021e;
    public static final int ralnonia_icon_arrow_gray_v3760 = 0x7f0f021f;
    public static final int ralnonia_icon_arrow_white_v3760 = 0x7f0f0220;
    public static final int ralnonia_icon_question_v3760 = 0x7f0f0221;
    public static final int ralnonia_img_card = 0x7f0f0222;
    public static final int ralnonia_ranking_list = 0x7f0f0223;
    public static final int ralnonia_shadow = 0x7f0f0224;
    public static final int ralnonia_shop_btn = 0x7f0f0225;
    /**
     * This is the highest value in the class. A number above 0x7f0f0226, or below 0x7f0f0000,
     * matches no field here.
     */
    public static final int ralnonia_task_done = 0x7f0f0226;
}
