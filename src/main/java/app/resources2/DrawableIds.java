/*
 * Holds a fixed table of named int identifiers, one public static final field per name, with no
 * methods or other state. Every value shares the upper half 0x7F0F, and the lower halves rise in
 * the order the fields are declared, with no value repeated. Most fields are constant variables
 * with their values written inline. A few are blank finals that get their values in the static
 * block at the end of the class, and those read differently from other classes at runtime.
 */
package app.resources2;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so the compiler
 * supplies a public no-argument one, but the class keeps no instance state and is meant to be read
 * only through its static fields. Fields with an initializer are constant variables: javac copies
 * their values into every class that reads them. If such a value changes, every reader must be
 * recompiled, or it keeps the old number.
 */
public final class DrawableIds {
    /**
     * This is the lowest value in the table. 0x7F0F0000 is 127 × 16777216 + 15 × 65536 =
     * 2131689472 in decimal. The high byte is 0x7F, below 0x80, so this value and every value
     * above it stays positive as a Java int.
     */
    public static final int add_visit = 0x7F0F0000;
    public static final int arrow_down_a5a9ad = 0x7F0F0001;
    public static final int arrow_down_ff333740 = 0x7F0F0002;
    /**
     * The low halves go 0x0000, 0x0001, 0x0002 and then 0x0004, skipping 0x0003. Because of gaps
     * like this, no identifier can be worked out by adding an offset to a neighbour's value. Each
     * one has to be referenced by its own field.
     */
    public static final int arrow_down_ffed5824 = 0x7F0F0004;
    // 右箭头
    public static final int arrow_right_ff222222 = 0x7F0F0006;
    /**
     * This field and the one above share a name prefix but hold separate values, 0x0006 and
     * 0x0007. Each name maps to exactly one number, and no two fields here share a value.
     */
    public static final int arrow_right_ff222222_10x18 = 0x7F0F0007;
    public static final int arrow_right_ff7c7c7c = 0x7F0F0008;
    public static final int arrow_right_ff999999 = 0x7F0F000A;
    public static final int arrow_right_ffcccccc = 0x7F0F000B;
    public static final int arrow_right_ffed5824 = 0x7F0F000C;
    /**
     * 0x000E is the last low half in this run. The next field jumps to 0x0032, so the numbering is
     * not continuous across groups of names.
     */
    public static final int arrow_up_ffed5824 = 0x7F0F000E;
    /**
     * The low halves run from 0x0032 to 0x0038 here with no gaps. That gives seven consecutive
     * values, one per field.
     */
    public static final int authentication_delete = 0x7F0F0032;
    public static final int authentication_erro_big = 0x7F0F0033;
    public static final int authentication_error = 0x7F0F0034;
    public static final int authentication_ing = 0x7F0F0035;
    public static final int authentication_ing_big = 0x7F0F0036;
    public static final int authentication_success = 0x7F0F0037;
    public static final int authentication_success_big = 0x7F0F0038;
    public static final int balance_empty = 0x7F0F0039;
    public static final int balance_header_bg = 0x7F0F003A;
    public static final int balance_notice = 0x7F0F003B;
    public static final int btn_perfect_resume = 0x7F0F003C;
    public static final int btn_quchazhao = 0x7F0F003D;
    public static final int close_big_black = 0x7F0F0041;
    public static final int close_big_white = 0x7F0F0042;
    public static final int cooperation_empty = 0x7F0F0043;
    public static final int cooperation_intention_head_icon = 0x7F0F0044;
    public static final int cooperation_intention_selected = 0x7F0F0045;
    public static final int course_lock = 0x7F0F0046;
    public static final int course_play_press = 0x7F0F0047;
    public static final int course_star_select = 0x7F0F0048;
    public static final int course_star_unselect = 0x7F0F0049;
    public static final int create_project = 0x7F0F004A;
    /**
     * These fields continue the ascending sequence straight after create_project at 0x004A. The
     * table is ordered by value, not by name, so a new field placed by alphabet could break the
     * rising order.
     */
    public static final int brinetor_arrow_down = 0x7F0F004B;
    public static final int brinetor_arrow_up = 0x7F0F004C;
    public static final int brinetor_delete = 0x7F0F004D;
    public static final int brinetor_more_tool_item_bg = 0x7F0F004E;
    /**
     * 0x004F is skipped before this group. The low halves then run without a break from 0x0050
     * through 0x0058.
     */
    public static final int doctor_mail_list_add = 0x7F0F0050;
    public static final int doctor_mail_list_email = 0x7F0F0051;
    public static final int doctor_mail_list_email_disable = 0x7F0F0052;
    public static final int doctor_mail_list_home_empty = 0x7F0F0053;
    public static final int doctor_mail_list_home_select_job_close = 0x7F0F0054;
    public static final int doctor_mail_list_mobile = 0x7F0F0055;
    public static final int doctor_mail_list_mobile_disable = 0x7F0F0056;
    public static final int doctor_mail_list_telephone = 0x7F0F0057;
    public static final int doctor_mail_list_telephone_disable = 0x7F0F0058;
    /**
     * The run restarts at 0x005A after skipping 0x0059. Values in this class are compared only as
     * whole ints, so gaps carry no meaning that the code relies on.
     */
    public static final int empty_default = 0x7F0F005A;
    public static final int empty_follow = 0x7F0F005B;
    public static final int empty_icon_no_network = 0x7F0F005C;
    public static final int find_trial_bg = 0x7F0F0060;
    public static final int find_trial_footer_bg = 0x7F0F0061;
    public static final int find_trial_header_bg = 0x7F0F0062;
    public static final int find_trial_search = 0x7F0F0063;
    public static final int flower_coffee_my_invitation_dialog_header = 0x7F0F0064;
    public static final int flower_coffee_my_invitation_footer = 0x7F0F0065;
    public static final int flower_coffee_my_invitation_header = 0x7F0F0066;
    public static final int flower_coffee_rules_btn = 0x7F0F0067;
    public static final int follow_empty_icon = 0x7F0F0068;
    public static final int follow_up_add = 0x7F0F0069;
    public static final int follow_up_edit = 0x7F0F006A;
    public static final int follow_up_visit_empty = 0x7F0F006B;
    public static final int follower_coffee_error = 0x7F0F006C;
    public static final int full_screen = 0x7F0F006D;
    public static final int gender_select_icon = 0x7F0F006E;
    public static final int grab_order_follow_gray_dot = 0x7F0F006F;
    public static final int grab_order_follow_green_dot = 0x7F0F0070;
    public static final int guide_follow_up_template_delete = 0x7F0F0072;
    /**
     * The low half jumps from 0x0072 to 0x0076. Three values between them are not declared in this
     * class.
     */
    public static final int home_sign_message_tip = 0x7F0F0076;
    public static final int home_tabbar_top_shader = 0x7F0F0077;
    public static final int ic_address_arrow = 0x7F0F0078;
    public static final int ic_address_location = 0x7F0F0079;
    public static final int ic_find_job_card_bg = 0x7F0F007D;
    public static final int ic_find_job_notice = 0x7F0F007E;
    /**
     * 0x0081 follows 0x007E. The names above and below still follow their own prefixes,
     * independent of the gaps.
     */
    public static final int ic_home_arrow_right_ff999999 = 0x7F0F0081;
    public static final int ic_home_task_money = 0x7F0F0082;
    public static final int ic_home_tool_usage = 0x7F0F0083;
    public static final int ic_home_workbench = 0x7F0F0084;
    public static final int ic_home_yan_zhi = 0x7F0F0085;
    public static final int ic_job_arrow_ff56685b = 0x7F0F0088;
    public static final int ic_job_blur_bg = 0x7F0F0089;
    public static final int ic_job_location = 0x7F0F008A;
    public static final int ic_job_slogan = 0x7F0F008B;
    public static final int ic_job_slogan_bg = 0x7F0F008C;
    public static final int ic_job_slogan_big_bg = 0x7F0F008D;
    public static final int ic_job_slogan_close = 0x7F0F008E;
    public static final int ic_job_type_normal = 0x7F0F008F;
    public static final int ic_job_type_selected = 0x7F0F0090;
    /**
     * 0x0094 follows 0x0090, and 0x0098 is skipped further down. A maintainer adding a field
     * should check that its value is not already used, because the compiler does not reject two
     * fields with equal values.
     */
    public static final int ic_select_pay_style_checked = 0x7F0F0094;
    public static final int ic_select_pay_style_normal = 0x7F0F0095;
    public static final int ic_site_search = 0x7F0F0096;
    public static final int ic_site_search_clear = 0x7F0F0097;
    public static final int ic_tool_buy_logistics = 0x7F0F0099;
    public static final int ic_tool_crown = 0x7F0F009A;
    public static final int ic_tool_find_data = 0x7F0F009B;
    public static final int ic_tool_find_job_search = 0x7F0F009C;
    public static final int ic_tool_find_knowledge = 0x7F0F009D;
    public static final int ic_tool_find_report = 0x7F0F009E;
    public static final int ic_tool_home_free = 0x7F0F009F;
    public static final int ic_tool_workbench_agreement = 0x7F0F00A0;
    public static final int ic_tool_workbench_balance = 0x7F0F00A1;
    public static final int ic_tool_workbench_task = 0x7F0F00A2;
    public static final int ic_tool_workbench_tips = 0x7F0F00A3;
    public static final int ic_tool_workbench_ralnonia = 0x7F0F00A4;
    public static final int ic_video_back = 0x7F0F00A6;
    public static final int ic_video_speed = 0x7F0F00A7;
    public static final int ic_wx_pay = 0x7F0F00A8;
    public static final int icon_add_master_site = 0x7F0F00A9;
    public static final int icon_agrement_notion = 0x7F0F00AA;
    public static final int icon_arrow_right_fffe955b = 0x7F0F00AC;
    public static final int icon_arrow_right_in = 0x7F0F00AD;
    public static final int icon_article_comment_empty = 0x7F0F00AE;
    public static final int icon_asr_audio_bg = 0x7F0F00AF;
    public static final int icon_asr_audio_bg_disable = 0x7F0F00B0;
    public static final int icon_asr_audio_record = 0x7F0F00B1;
    public static final int icon_bofang = 0x7F0F00B4;
    public static final int icon_bofang_big = 0x7F0F00B5;
    public static final int icon_bofang_pink = 0x7F0F00B6;
    public static final int icon_book = 0x7F0F00B7;
    /**
     * The suffix is part of the field name only. The value still fits the rising order, at 0x00B8
     * between 0x00B7 and 0x00B9.
     */
    public static final int icon_cancel_task_v3900 = 0x7F0F00B8;
    public static final int icon_change_site = 0x7F0F00B9;
    public static final int icon_chongbo = 0x7F0F00BA;
    public static final int icon_close_black = 0x7F0F00BB;
    public static final int icon_close_black_2 = 0x7F0F00BC;
    public static final int icon_close_ff666666_17x17 = 0x7F0F00BD;
    public static final int icon_close_ffed5824_17x17 = 0x7F0F00BE;
    public static final int icon_delete_circle = 0x7F0F00C1;
    public static final int icon_dianzan = 0x7F0F00C2;
    public static final int icon_doctor_default = 0x7F0F00C5;
    public static final int icon_down_v3750 = 0x7F0F00C6;
    public static final int icon_dustbin = 0x7F0F00C7;
    public static final int icon_dustbin_default_bcbcbc = 0x7F0F00C8;
    public static final int icon_email = 0x7F0F00CA;
    public static final int icon_emoji_angry_big = 0x7F0F00CB;
    public static final int icon_emoji_default_big = 0x7F0F00CC;
    public static final int icon_emoji_haha_big = 0x7F0F00CD;
    public static final int icon_emoji_sad_big = 0x7F0F00CE;
    public static final int icon_emoji_smile_big = 0x7F0F00CF;
    public static final int icon_enclosure_resum = 0x7F0F00D0;
    public static final int icon_enlarge = 0x7F0F00D1;
    public static final int icon_feedback = 0x7F0F00D2;
    public static final int icon_feedback_white = 0x7F0F00D3;
    public static final int icon_gengduo = 0x7F0F00D4;
    public static final int icon_home_me_authentication = 0x7F0F00D6;
    public static final int icon_home_me_authentication_v3910 = 0x7F0F00D7;
    public static final int icon_home_scan = 0x7F0F00D8;
    /**
     * This field is a blank final with no initializer. The static block gives it 0x7F0F00D9, which
     * sits between icon_home_scan at 0x00D8 and icon_hot_label_space at 0x00DA. That keeps the
     * value order in step with the declaration order. Since it is not a constant variable, it
     * cannot be a case label in a switch or an annotation element value. Reading it from another
     * class also triggers initialization of this class.
     */
    public static final int icon_hot;
    /**
     * This is an ordinary constant at 0x00DA, one above the blank-final icon_hot set in the static
     * block. A reader of this field gets the value copied in at compile time instead of loading it
     * at runtime.
     */
    public static final int icon_hot_label_space = 0x7F0F00DA;
    public static final int icon_jiantou_yellow = 0x7F0F00DD;
    public static final int icon_kecheng = 0x7F0F00DE;
    public static final int icon_live_appointment_v3780 = 0x7F0F00DF;
    public static final int icon_location_20x24 = 0x7F0F00E0;
    public static final int icon_logo = 0x7F0F00E2;
    public static final int icon_master_site_search_bg_1 = 0x7F0F00E3;
    public static final int icon_master_site_search_bg_2 = 0x7F0F00E4;
    public static final int icon_master_site_search_bg_3 = 0x7F0F00E5;
    public static final int icon_money_ff222222 = 0x7F0F00E6;
    public static final int icon_my_buy_course_v3800 = 0x7F0F00E9;
    public static final int icon_my_follow_doctor = 0x7F0F00EB;
    public static final int icon_my_follow_site = 0x7F0F00EC;
    public static final int icon_my_follow_trial = 0x7F0F00ED;
    public static final int icon_new_label = 0x7F0F00EF;
    public static final int icon_online_resum = 0x7F0F00F0;
    public static final int icon_pengyouquan_v3750 = 0x7F0F00F1;
    public static final int icon_phone = 0x7F0F00F2;
    public static final int icon_pingfen = 0x7F0F00F3;
    public static final int icon_placeholder_big = 0x7F0F00F4;
    /**
     * This is also a blank final, set to 0x7F0F00F5 in the static block. It lands between
     * icon_placeholder_big at 0x00F4 and icon_placeholder_small_circle at 0x00F6. Code that reads
     * it compiles to a runtime field read, so a changed value takes effect without recompiling the
     * reader.
     */
    public static final int icon_placeholder_small;
    /**
     * The low half is 0x00F6, and 0x00F7 is skipped before icon_quanping at 0x00F8.
     */
    public static final int icon_placeholder_small_circle = 0x7F0F00F6;
    public static final int icon_quanping = 0x7F0F00F8;
    public static final int icon_researcher_left = 0x7F0F00FB;
    public static final int icon_return_black = 0x7F0F00FC;
    public static final int icon_return_white = 0x7F0F00FD;
    public static final int icon_return_white_no_white_edge = 0x7F0F00FE;
    public static final int icon_search_color_ff999999 = 0x7F0F00FF;
    public static final int icon_search_empty = 0x7F0F0100;
    public static final int icon_search_ff999999 = 0x7F0F0101;
    public static final int icon_search_gray = 0x7F0F0102;
    public static final int icon_select_site_active = 0x7F0F0103;
    public static final int icon_select_site_normal = 0x7F0F0104;
    public static final int icon_shape_rectangle_select = 0x7F0F0107;
    public static final int icon_shape_rectangle_unselect = 0x7F0F0108;
    public static final int icon_share_black = 0x7F0F0109;
    public static final int icon_share_black_v3910 = 0x7F0F010A;
    public static final int icon_share_logo = 0x7F0F010C;
    public static final int icon_share_white = 0x7F0F010E;
    public static final int icon_share_white_v3910 = 0x7F0F010F;
    public static final int icon_shijian = 0x7F0F0110;
    public static final int icon_shuaxin = 0x7F0F0112;
    public static final int icon_shuru = 0x7F0F0113;
    public static final int icon_site_gpt_arrow_34x34 = 0x7F0F0114;
    public static final int icon_site_gpt_face = 0x7F0F0115;
    public static final int icon_site_gpt_face_bg = 0x7F0F0116;
    public static final int icon_site_search_tip = 0x7F0F0117;
    public static final int icon_site_service_default = 0x7F0F0118;
    public static final int icon_site_service_tip_bg = 0x7F0F0119;
    public static final int icon_site_v_tag = 0x7F0F011A;
    public static final int icon_slogan_logo = 0x7F0F011B;
    public static final int icon_smart_message_left = 0x7F0F011C;
    public static final int icon_smart_message_right = 0x7F0F011D;
    public static final int icon_suoxiao = 0x7F0F011E;
    /**
     * This field and the next are blank finals given 0x7F0F0125 and 0x7F0F0126 in the static
     * block. Both sit below icon_tixing at 0x0127 and above icon_suoxiao at 0x011E, so six values
     * between 0x011F and 0x0124 are unused here.
     */
    public static final int icon_time_gray;
    public static final int icon_time_pink;
    public static final int icon_tixing = 0x7F0F0127;
    /**
     * Blank final set to 0x7F0F012D, one below icon_tuichu_v3750 at 0x012E. Since it is not a
     * compile-time constant, a switch over identifiers cannot use it as a case label.
     */
    public static final int icon_train_placeholder_small;
    public static final int icon_tuichu_v3750 = 0x7F0F012E;
    public static final int icon_user_authentication_v3910 = 0x7F0F012F;
    public static final int icon_user_collection_v3910 = 0x7F0F0130;
    public static final int icon_user_comment_v3910 = 0x7F0F0131;
    public static final int icon_user_course_v3910 = 0x7F0F0132;
    public static final int icon_user_default = 0x7F0F0133;
    public static final int icon_user_detail_top_bg_default = 0x7F0F0134;
    public static final int icon_user_follow_already_v3910 = 0x7F0F0135;
    public static final int icon_user_follow_each_v3910 = 0x7F0F0136;
    public static final int icon_user_follow_not_v3910 = 0x7F0F0137;
    public static final int icon_user_footprint_v3910 = 0x7F0F0138;
    public static final int icon_user_introduce_update_v3910 = 0x7F0F0139;
    public static final int icon_user_sex_man_v3910 = 0x7F0F013A;
    public static final int icon_user_sex_woman_v3910 = 0x7F0F013B;
    public static final int icon_video_bofang_small = 0x7F0F013C;
    public static final int icon_wechat_v3750 = 0x7F0F013D;
    public static final int icon_xiala_jiantou = 0x7F0F013F;
    /**
     * Blank final set to 0x7F0F0140 in the static block. It is one below icon_xing_big_gray at
     * 0x0141, keeping the rising order.
     */
    public static final int icon_xing_ban;
    public static final int icon_xing_big_gray = 0x7F0F0141;
    public static final int icon_xing_big_yellow = 0x7F0F0142;
    /**
     * This field and the next are blank finals set to 0x7F0F0143 and 0x7F0F0144. The next
     * constant, icon_yidianzan_tianchong, jumps to 0x0149.
     */
    public static final int icon_xing_gray;
    public static final int icon_xing_little;
    public static final int icon_yidianzan_tianchong = 0x7F0F0149;
    public static final int icon_yuyue = 0x7F0F014B;
    public static final int icon_yuyue_big = 0x7F0F014C;
    public static final int icon_yys_my_sign = 0x7F0F014D;
    public static final int icon_yys_position_arrow_down = 0x7F0F014E;
    public static final int icon_yys_position_arrow_up = 0x7F0F014F;
    public static final int icon_yys_position_close = 0x7F0F0150;
    public static final int icon_yys_position_company = 0x7F0F0151;
    public static final int icon_yys_position_other = 0x7F0F0152;
    public static final int icon_yys_position_site = 0x7F0F0153;
    public static final int icon_yys_position_student = 0x7F0F0154;
    public static final int icon_yys_resume_user_edu_experience = 0x7F0F0155;
    public static final int icon_yys_resume_user_email = 0x7F0F0156;
    public static final int icon_yys_resume_user_phone = 0x7F0F0157;
    public static final int icon_yys_resume_user_skill = 0x7F0F0158;
    public static final int icon_yys_resume_user_trial_experience = 0x7F0F0159;
    public static final int icon_yys_resume_user_work_experience = 0x7F0F015A;
    /**
     * The low half jumps from 0x015A to 0x015E here. Further down this group it also skips 0x0161
     * and 0x0163, and then jumps from 0x0164 to 0x016F.
     */
    public static final int icon_yys_site_appraise_comment = 0x7F0F015E;
    public static final int icon_yys_site_appraise_more = 0x7F0F015F;
    public static final int icon_yys_site_appraise_normal = 0x7F0F0160;
    public static final int icon_yys_site_appraise_selected_fill = 0x7F0F0162;
    public static final int icon_yys_site_appraise_triangle = 0x7F0F0164;
    public static final int icon_yys_site_file = 0x7F0F016F;
    /**
     * 0x017E follows 0x016F, leaving a run of fourteen unused values between these two fields.
     */
    public static final int icon_yys_train_chat_send = 0x7F0F017E;
    public static final int icon_yys_train_live_notice = 0x7F0F017F;
    public static final int icon_yys_train_live_notice_arrow = 0x7F0F0180;
    public static final int icon_zanting = 0x7F0F0181;
    public static final int imagepreview_back = 0x7F0F0182;
    public static final int label_renzhengyonghu = 0x7F0F0183;
    public static final int labor_agreement_close = 0x7F0F0184;
    public static final int labor_agreement_video = 0x7F0F0185;
    /**
     * The jump from 0x0185 to 0x018E leaves eight values undeclared in this class.
     */
    public static final int message_bell = 0x7F0F018E;
    public static final int mine_arrow_right = 0x7F0F018F;
    public static final int mine_sign_in = 0x7F0F0190;
    public static final int mine_sign_in_already = 0x7F0F0191;
    public static final int mine_ralnonia = 0x7F0F0192;
    public static final int more_white = 0x7F0F0193;
    public static final int must_fill = 0x7F0F0194;
    public static final int nav_fankui_v3900 = 0x7F0F0196;
    public static final int new_tag = 0x7F0F0198;
    public static final int notice_permission = 0x7F0F0199;
    public static final int peixun_pingfen_icon = 0x7F0F019A;
    /**
     * Blank final set to 0x7F0F019B in the static block. It lies between peixun_pingfen_icon at
     * 0x019A and period_appraise_selected at 0x019C.
     */
    public static final int peixun_renshu_icon;
    public static final int period_appraise_selected = 0x7F0F019C;
    public static final int period_appraise_unselected = 0x7F0F019D;
    public static final int period_comment_empty = 0x7F0F019E;
    public static final int period_feedback = 0x7F0F019F;
    public static final int period_follow = 0x7F0F01A0;
    public static final int period_share = 0x7F0F01A1;
    public static final int play_blue = 0x7F0F01A3;
    public static final int play_gray = 0x7F0F01A4;
    public static final int play_white = 0x7F0F01A5;
    public static final int privacy_icon_arrow_return_ff222222 = 0x7F0F01A8;
    public static final int read_phone_state = 0x7F0F01A9;
    public static final int resume_delete = 0x7F0F01AA;
    public static final int resume_edit_green = 0x7F0F01AB;
    public static final int resume_enclosure_pop_pg = 0x7F0F01AC;
    public static final int resume_refresh = 0x7F0F01AD;
    public static final int saoma = 0x7F0F01AE;
    public static final int share_copy = 0x7F0F01B0;
    public static final int share_friend = 0x7F0F01B1;
    public static final int share_friend_bg_white = 0x7F0F01B2;
    public static final int share_friend_circle = 0x7F0F01B3;
    public static final int share_mini_program = 0x7F0F01B4;
    public static final int share_more = 0x7F0F01B5;
    public static final int share_save = 0x7F0F01B6;
    /**
     * The low half moves from 0x01B6 to 0x01BC, and again from 0x01BD to 0x01C3 two fields later.
     * Neither gap affects any other field.
     */
    public static final int site_default_logo = 0x7F0F01BC;
    public static final int site_empty = 0x7F0F01BD;
    public static final int site_open_location = 0x7F0F01C3;
    public static final int site_type_new = 0x7F0F01C6;
    public static final int site_watermark_bg = 0x7F0F01C7;
    public static final int site_watermark_item_bg = 0x7F0F01C8;
    public static final int small_screen = 0x7F0F01C9;
    public static final int splash_2_bg = 0x7F0F01CD;
    public static final int splash_2_desc = 0x7F0F01CE;
    public static final int splash_2_title = 0x7F0F01CF;
    public static final int splash_3_bg = 0x7F0F01D0;
    public static final int splash_3_desc = 0x7F0F01D1;
    public static final int splash_3_title = 0x7F0F01D2;
    public static final int splash_bottom_icon = 0x7F0F01D7;
    public static final int splash_guide_bottom_logo = 0x7F0F01D8;
    public static final int star_empty = 0x7F0F01D9;
    public static final int star_full = 0x7F0F01DA;
    public static final int system_ui_brightness = 0x7F0F01DB;
    public static final int system_ui_no_volume = 0x7F0F01DC;
    public static final int system_ui_volume = 0x7F0F01DD;
    /**
     * This field starts a run of twelve consecutive values, 0x01DE through 0x01E9. The names come
     * in pairs with a _press twin, one value apart.
     */
    public static final int tabbar_authentication = 0x7F0F01DE;
    public static final int tabbar_authentication_press = 0x7F0F01DF;
    public static final int tabbar_home = 0x7F0F01E0;
    public static final int tabbar_home_press = 0x7F0F01E1;
    public static final int tabbar_message = 0x7F0F01E2;
    public static final int tabbar_message_press = 0x7F0F01E3;
    public static final int tabbar_mine = 0x7F0F01E4;
    public static final int tabbar_mine_press = 0x7F0F01E5;
    public static final int tabbar_recommend = 0x7F0F01E6;
    public static final int tabbar_recommend_press = 0x7F0F01E7;
    public static final int tabbar_site = 0x7F0F01E8;
    public static final int tabbar_site_press = 0x7F0F01E9;
    public static final int task_error = 0x7F0F01EC;
    public static final int task_list_empty = 0x7F0F01ED;
    public static final int task_my_join = 0x7F0F01EE;
    /**
     * 0x01F5 follows 0x01EE, and the three train_course_chapter_to_exam fields later fill 0x01FB
     * to 0x01FD.
     */
    public static final int task_rule_selected = 0x7F0F01F5;
    public static final int task_rule_un_selected = 0x7F0F01F6;
    public static final int task_success = 0x7F0F01F7;
    public static final int tool_new = 0x7F0F01F8;
    public static final int tools_find_doctor_home_bg_icon = 0x7F0F01F9;
    public static final int tools_find_doctor_number_bg = 0x7F0F01FA;
    /**
     * This field and the next two are blank finals set to 0x7F0F01FB, 0x7F0F01FC and 0x7F0F01FD.
     * Together they fill the gap between tools_find_doctor_number_bg at 0x01FA and
     * train_course_location at 0x01FE.
     */
    public static final int train_course_chapter_to_exam;
    public static final int train_course_chapter_to_exam_end;
    public static final int train_course_chapter_to_exam_wait_check;
    /**
     * The constant at 0x01FE sits directly after the blank finals above. From here the low halves
     * run without a gap up to 0x020F.
     */
    public static final int train_course_location = 0x7F0F01FE;
    public static final int train_home_tab_selected = 0x7F0F01FF;
    public static final int train_home_tab_unselect = 0x7F0F0200;
    public static final int train_mine_tab_selected = 0x7F0F0201;
    public static final int train_mine_tab_unselect = 0x7F0F0202;
    public static final int train_my_collection = 0x7F0F0203;
    public static final int train_my_right_arrow = 0x7F0F0204;
    public static final int train_new_college = 0x7F0F0205;
    public static final int train_play_triangle = 0x7F0F0206;
    public static final int train_play_white_big = 0x7F0F0207;
    public static final int train_recent_learning = 0x7F0F0208;
    public static final int train_select_period = 0x7F0F0209;
    public static final int train_video_default_placeholder = 0x7F0F020A;
    public static final int trial_triangle_down = 0x7F0F020B;
    public static final int trial_triangle_up = 0x7F0F020C;
    public static final int triangle_down = 0x7F0F020D;
    public static final int triangle_down_ffa5a9ad = 0x7F0F020E;
    public static final int triangle_up_ffed5824 = 0x7F0F020F;
    /**
     * After 0x020F the low half jumps to 0x0213, and later from 0x0215 to 0x021A.
     */
    public static final int version_upgrade_header_bg_force = 0x7F0F0213;
    public static final int version_upgrade_header_bg_notice = 0x7F0F0214;
    public static final int video_pause = 0x7F0F0215;
    public static final int withdrawal_tips = 0x7F0F021A;
    public static final int write_external_storage = 0x7F0F021B;
    public static final int xiaoxi = 0x7F0F021C;
    /**
     * These ralnonia fields come last by value, from 0x021D to 0x0226, not next to other names by
     * alphabet. A new field with a higher value would go after them to keep the rising order.
     */
    public static final int ralnonia_answer = 0x7F0F021D;
    public static final int ralnonia_header_bg = 0x7F0F021E;
    public static final int ralnonia_icon_arrow_gray_v3760 = 0x7F0F021F;
    public static final int ralnonia_icon_arrow_white_v3760 = 0x7F0F0220;
    public static final int ralnonia_icon_question_v3760 = 0x7F0F0221;
    public static final int ralnonia_img_card = 0x7F0F0222;
    public static final int ralnonia_ranking_list = 0x7F0F0223;
    public static final int ralnonia_shadow = 0x7F0F0224;
    public static final int ralnonia_shop_btn = 0x7F0F0225;
    /**
     * This is the highest value in the table. 0x7F0F0226 is 2131689472 + 550 = 2131690022 in
     * decimal.
     */
    public static final int ralnonia_task_done = 0x7F0F0226;

    // Assigned at class initialisation, so these are not compile-time constants.
    static {
        // Each blank final must be assigned exactly once in this block, or javac rejects the
        // class. Deleting an assignment, or assigning a field twice, fails compilation. The block
        // runs once, when the class is initialized. Reading any constant field does not trigger
        // it, because those values are copied into the reader.
        icon_hot = 0x7F0F00D9;
        icon_placeholder_small = 0x7F0F00F5;
        icon_time_gray = 0x7F0F0125;
        icon_time_pink = 0x7F0F0126;
        icon_train_placeholder_small = 0x7F0F012D;
        icon_xing_ban = 0x7F0F0140;
        icon_xing_gray = 0x7F0F0143;
        icon_xing_little = 0x7F0F0144;
        peixun_renshu_icon = 0x7F0F019B;
        // These three assignments give consecutive values, 0x01FB to 0x01FD. The order of
        // statements inside this block does not change the result, since each field gets one fixed
        // literal.
        train_course_chapter_to_exam = 0x7F0F01FB;
        train_course_chapter_to_exam_end = 0x7F0F01FC;
        train_course_chapter_to_exam_wait_check = 0x7F0F01FD;
    }
}
