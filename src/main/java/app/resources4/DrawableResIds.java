/*
 * Holds a flat table of named int constants, one per drawable name, with no methods and no
 * instance state, so callers read the fields statically. Most fields get their value from a
 * literal in the declaration. Fourteen blank finals get theirs in the static initializer at the
 * end, which runs once when the class is first initialized. Values rise strictly in declaration
 * order, including the ones assigned in the static block, so each name here maps to a distinct
 * number.
 */
package app.resources4;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so the compiler supplies
 * a public no-argument one, but an instance carries nothing because every field is static.
 */
public final class DrawableResIds {
    /**
     * Initialized with a literal, so add_visit is a constant variable. javac copies 2131689472
     * into every class that reads it, and a class compiled against an older value keeps that
     * number until it is recompiled. The same holds for every field here that has an initializer.
     */
    public final static int add_visit = 2131689472;
    public final static int arrow_down_a5a9ad = 2131689473;
    public final static int arrow_down_ff333740 = 2131689474;
    /**
     * Two above arrow_down_ff333740, so 2131689475 is held by no field. Neighbouring names need
     * not differ by one. Nothing in the class checks for duplicate or out-of-order values, so an
     * entry added with a repeated number would still compile.
     */
    public final static int arrow_down_ffed5824 = 2131689476;
    public final static int arrow_right_ff222222 = 2131689478;
    public final static int arrow_right_ff222222_10x18 = 2131689479;
    public final static int arrow_right_ff7c7c7c = 2131689480;
    public final static int arrow_right_ff999999 = 2131689482;
    public final static int arrow_right_ffcccccc = 2131689483;
    public final static int arrow_right_ffed5824 = 2131689484;
    public final static int arrow_up_ffed5824 = 2131689486;
    /**
     * Thirty-six above arrow_up_ffed5824. No field in this class holds any value in between.
     */
    public final static int authentication_delete = 2131689522;
    public final static int authentication_erro_big = 2131689523;
    public final static int authentication_error = 2131689524;
    public final static int authentication_ing = 2131689525;
    public final static int authentication_ing_big = 2131689526;
    public final static int authentication_success = 2131689527;
    public final static int authentication_success_big = 2131689528;
    public final static int balance_empty = 2131689529;
    public final static int balance_header_bg = 2131689530;
    public final static int balance_notice = 2131689531;
    public final static int btn_perfect_resume = 2131689532;
    public final static int btn_quchazhao = 2131689533;
    public final static int close_big_black = 2131689537;
    public final static int close_big_white = 2131689538;
    public final static int cooperation_empty = 2131689539;
    public final static int cooperation_intention_head_icon = 2131689540;
    public final static int cooperation_intention_selected = 2131689541;
    public final static int course_lock = 2131689542;
    public final static int course_play_press = 2131689543;
    public final static int course_star_select = 2131689544;
    public final static int course_star_unselect = 2131689545;
    public final static int create_project = 2131689546;
    public final static int brinetor_arrow_down = 2131689547;
    public final static int brinetor_arrow_up = 2131689548;
    public final static int brinetor_delete = 2131689549;
    public final static int brinetor_more_tool_item_bg = 2131689550;
    public final static int doctor_mail_list_add = 2131689552;
    public final static int doctor_mail_list_email = 2131689553;
    public final static int doctor_mail_list_email_disable = 2131689554;
    public final static int doctor_mail_list_home_empty = 2131689555;
    public final static int doctor_mail_list_home_select_job_close = 2131689556;
    public final static int doctor_mail_list_mobile = 2131689557;
    public final static int doctor_mail_list_mobile_disable = 2131689558;
    public final static int doctor_mail_list_telephone = 2131689559;
    public final static int doctor_mail_list_telephone_disable = 2131689560;
    public final static int empty_default = 2131689562;
    public final static int empty_follow = 2131689563;
    public final static int empty_icon_no_network = 2131689564;
    public final static int find_trial_bg = 2131689568;
    public final static int find_trial_footer_bg = 2131689569;
    public final static int find_trial_header_bg = 2131689570;
    public final static int find_trial_search = 2131689571;
    public final static int flower_coffee_my_invitation_dialog_header = 2131689572;
    public final static int flower_coffee_my_invitation_footer = 2131689573;
    public final static int flower_coffee_my_invitation_header = 2131689574;
    public final static int flower_coffee_rules_btn = 2131689575;
    public final static int follow_empty_icon = 2131689576;
    public final static int follow_up_add = 2131689577;
    public final static int follow_up_edit = 2131689578;
    public final static int follow_up_visit_empty = 2131689579;
    public final static int follower_coffee_error = 2131689580;
    public final static int full_screen = 2131689581;
    public final static int gender_select_icon = 2131689582;
    public final static int grab_order_follow_gray_dot = 2131689583;
    public final static int grab_order_follow_green_dot = 2131689584;
    public final static int guide_follow_up_template_delete = 2131689586;
    public final static int home_sign_message_tip = 2131689590;
    public final static int home_tabbar_top_shader = 2131689591;
    public final static int ic_address_arrow = 2131689592;
    public final static int ic_address_location = 2131689593;
    public final static int ic_find_job_card_bg = 2131689597;
    public final static int ic_find_job_notice = 2131689598;
    public final static int ic_home_arrow_right_ff999999 = 2131689601;
    public final static int ic_home_task_money = 2131689602;
    public final static int ic_home_tool_usage = 2131689603;
    public final static int ic_home_workbench = 2131689604;
    public final static int ic_home_yan_zhi = 2131689605;
    public final static int ic_job_arrow_ff56685b = 2131689608;
    public final static int ic_job_blur_bg = 2131689609;
    public final static int ic_job_location = 2131689610;
    /**
     * Blank final with no initializer: the static block assigns it 2131689611, one above
     * ic_job_location. Its value is set by a statement rather than a constant expression, so it is
     * not a constant variable. It cannot be a switch case label or an annotation argument. Readers
     * in other classes fetch it through a real field access, which first triggers this class's
     * initialization.
     */
    public final static int ic_job_slogan;
    /**
     * Also a blank final, set to 2131689612 in the static block. That leaves it one below
     * ic_job_slogan_big_bg at 2131689613 and keeps the sequence increasing.
     */
    public final static int ic_job_slogan_bg;
    public final static int ic_job_slogan_big_bg = 2131689613;
    public final static int ic_job_slogan_close = 2131689614;
    /**
     * Blank final assigned 2131689615 in the static block. Together with ic_job_type_selected, it
     * fills part of the gap between ic_job_slogan_close at 2131689614 and
     * ic_select_pay_style_checked at 2131689620.
     */
    public final static int ic_job_type_normal;
    /**
     * Gets 2131689616 from the static block. Java requires each blank final static field to be
     * definitely assigned exactly once by the end of static initialization, so dropping its line
     * there, or assigning it twice, is a compile error.
     */
    public final static int ic_job_type_selected;
    public final static int ic_select_pay_style_checked = 2131689620;
    public final static int ic_select_pay_style_normal = 2131689621;
    public final static int ic_site_search = 2131689622;
    public final static int ic_site_search_clear = 2131689623;
    public final static int ic_tool_buy_logistics = 2131689625;
    public final static int ic_tool_crown = 2131689626;
    public final static int ic_tool_find_data = 2131689627;
    public final static int ic_tool_find_job_search = 2131689628;
    /**
     * Blank final whose value, 2131689629, comes from the static block. Worked example: a switch
     * with case DrawableResIds.ic_tool_find_data compiles because that field has a literal
     * initializer, while case DrawableResIds.ic_tool_find_knowledge is rejected because this field
     * is not a constant expression.
     */
    public final static int ic_tool_find_knowledge;
    /**
     * Assigned 2131689630 in the static block, directly below ic_tool_home_free at 2131689631.
     */
    public final static int ic_tool_find_report;
    public final static int ic_tool_home_free = 2131689631;
    public final static int ic_tool_workbench_agreement = 2131689632;
    public final static int ic_tool_workbench_balance = 2131689633;
    public final static int ic_tool_workbench_task = 2131689634;
    public final static int ic_tool_workbench_tips = 2131689635;
    public final static int ic_tool_workbench_ralnonia = 2131689636;
    public final static int ic_video_back = 2131689638;
    public final static int ic_video_speed = 2131689639;
    public final static int ic_wx_pay = 2131689640;
    public final static int icon_add_master_site = 2131689641;
    public final static int icon_agrement_notion = 2131689642;
    public final static int icon_arrow_return_ff222222 = 2131689643;
    public final static int icon_arrow_right_fffe955b = 2131689644;
    public final static int icon_arrow_right_in = 2131689645;
    public final static int icon_article_comment_empty = 2131689646;
    public final static int icon_asr_audio_bg = 2131689647;
    public final static int icon_asr_audio_bg_disable = 2131689648;
    public final static int icon_asr_audio_record = 2131689649;
    public final static int icon_bofang_big = 2131689653;
    public final static int icon_cancel_task_v3900 = 2131689656;
    public final static int icon_change_site = 2131689657;
    public final static int icon_close_black = 2131689659;
    public final static int icon_close_black_2 = 2131689660;
    public final static int icon_close_ff666666_17x17 = 2131689661;
    public final static int icon_close_ffed5824_17x17 = 2131689662;
    public final static int icon_decrease_normal = 2131689663;
    public final static int icon_decrease_selected = 2131689664;
    public final static int icon_delete_circle = 2131689665;
    public final static int icon_doctor_default = 2131689669;
    public final static int icon_down_v3750 = 2131689670;
    public final static int icon_dustbin = 2131689671;
    public final static int icon_dustbin_default_bcbcbc = 2131689672;
    public final static int icon_email = 2131689674;
    public final static int icon_emoji_angry_big = 2131689675;
    public final static int icon_emoji_default_big = 2131689676;
    public final static int icon_emoji_haha_big = 2131689677;
    public final static int icon_emoji_sad_big = 2131689678;
    public final static int icon_emoji_smile_big = 2131689679;
    public final static int icon_enclosure_resum = 2131689680;
    public final static int icon_enlarge = 2131689681;
    public final static int icon_feedback = 2131689682;
    public final static int icon_feedback_white = 2131689683;
    public final static int icon_home_me_authentication = 2131689686;
    public final static int icon_home_me_authentication_v3910 = 2131689687;
    public final static int icon_home_scan = 2131689688;
    public final static int icon_hot_label_space = 2131689690;
    public final static int icon_increase_normal = 2131689691;
    public final static int icon_increase_selected = 2131689692;
    public final static int icon_location_20x24 = 2131689696;
    public final static int icon_logo = 2131689698;
    public final static int icon_master_site_search_bg_1 = 2131689699;
    public final static int icon_master_site_search_bg_2 = 2131689700;
    public final static int icon_master_site_search_bg_3 = 2131689701;
    public final static int icon_money_ff222222 = 2131689702;
    public final static int icon_my_follow_doctor = 2131689707;
    public final static int icon_my_follow_site = 2131689708;
    public final static int icon_my_follow_trial = 2131689709;
    public final static int icon_new_label = 2131689711;
    public final static int icon_online_resum = 2131689712;
    public final static int icon_pengyouquan_v3750 = 2131689713;
    public final static int icon_phone = 2131689714;
    public final static int icon_placeholder_big = 2131689716;
    /**
     * Blank final, given 2131689717 in the static block, one above icon_placeholder_big. An
     * equality test against it in an if statement works at runtime, where a switch label naming it
     * would not compile.
     */
    public final static int icon_placeholder_small;
    /**
     * Assigned 2131689718 in the static block, the number right after icon_placeholder_small.
     */
    public final static int icon_placeholder_small_circle;
    /**
     * Blank final set to 2131689720 in the static block. No field holds 2131689719, and the next
     * field, icon_researcher_left, is 2131689723.
     */
    public final static int icon_quanping;
    public final static int icon_researcher_left = 2131689723;
    public final static int icon_return_black = 2131689724;
    public final static int icon_return_white = 2131689725;
    public final static int icon_search_color_ff999999 = 2131689727;
    public final static int icon_search_empty = 2131689728;
    public final static int icon_search_ff999999 = 2131689729;
    public final static int icon_search_gray = 2131689730;
    public final static int icon_select_site_active = 2131689731;
    public final static int icon_select_site_normal = 2131689732;
    public final static int icon_sex_female = 2131689733;
    public final static int icon_sex_male = 2131689734;
    public final static int icon_shape_rectangle_select = 2131689735;
    public final static int icon_shape_rectangle_unselect = 2131689736;
    public final static int icon_share_black = 2131689737;
    public final static int icon_share_black_v3910 = 2131689738;
    public final static int icon_share_logo = 2131689740;
    public final static int icon_share_white = 2131689742;
    public final static int icon_share_white_v3910 = 2131689743;
    public final static int icon_shuaxin = 2131689746;
    public final static int icon_site_gpt_arrow_34x34 = 2131689748;
    public final static int icon_site_gpt_face = 2131689749;
    public final static int icon_site_gpt_face_bg = 2131689750;
    public final static int icon_site_search_tip = 2131689751;
    public final static int icon_site_service_default = 2131689752;
    public final static int icon_site_service_tip_bg = 2131689753;
    public final static int icon_site_v_tag = 2131689754;
    public final static int icon_slogan_logo = 2131689755;
    public final static int icon_smart_message_left = 2131689756;
    public final static int icon_smart_message_right = 2131689757;
    /**
     * Gets 2131689758 from the static block, one above icon_smart_message_right. The next declared
     * value, icon_tool_copy_calculation_result, is ten higher at 2131689768.
     */
    public final static int icon_suoxiao;
    public final static int icon_tool_copy_calculation_result = 2131689768;
    public final static int icon_tool_role_adult = 2131689769;
    public final static int icon_tool_role_children = 2131689770;
    public final static int icon_tool_role_normal = 2131689771;
    public final static int icon_tool_role_selected = 2131689772;
    public final static int icon_tuichu_v3750 = 2131689774;
    public final static int icon_user_authentication_v3910 = 2131689775;
    public final static int icon_user_collection_v3910 = 2131689776;
    public final static int icon_user_comment_v3910 = 2131689777;
    public final static int icon_user_course_v3910 = 2131689778;
    public final static int icon_user_default = 2131689779;
    public final static int icon_user_detail_top_bg_default = 2131689780;
    public final static int icon_user_follow_already_v3910 = 2131689781;
    public final static int icon_user_follow_each_v3910 = 2131689782;
    public final static int icon_user_follow_not_v3910 = 2131689783;
    public final static int icon_user_footprint_v3910 = 2131689784;
    public final static int icon_user_introduce_update_v3910 = 2131689785;
    public final static int icon_user_sex_man_v3910 = 2131689786;
    public final static int icon_user_sex_woman_v3910 = 2131689787;
    /**
     * Blank final assigned 2131689788 in the static block. It sits between
     * icon_user_sex_woman_v3910 at 2131689787 and icon_wechat_v3750 at 2131689789, with no gap on
     * either side.
     */
    public final static int icon_video_bofang_small;
    public final static int icon_wechat_v3750 = 2131689789;
    /**
     * Sixteen above icon_wechat_v3750, so the fifteen values between them are named by no field
     * here.
     */
    public final static int icon_yys_my_sign = 2131689805;
    public final static int icon_yys_position_arrow_down = 2131689806;
    public final static int icon_yys_position_arrow_up = 2131689807;
    public final static int icon_yys_position_close = 2131689808;
    public final static int icon_yys_position_company = 2131689809;
    public final static int icon_yys_position_other = 2131689810;
    public final static int icon_yys_position_site = 2131689811;
    public final static int icon_yys_position_student = 2131689812;
    public final static int icon_yys_resume_user_edu_experience = 2131689813;
    public final static int icon_yys_resume_user_email = 2131689814;
    public final static int icon_yys_resume_user_phone = 2131689815;
    public final static int icon_yys_resume_user_skill = 2131689816;
    public final static int icon_yys_resume_user_trial_experience = 2131689817;
    public final static int icon_yys_resume_user_work_experience = 2131689818;
    public final static int icon_yys_site_appraise_comment = 2131689822;
    public final static int icon_yys_site_appraise_more = 2131689823;
    public final static int icon_yys_site_appraise_normal = 2131689824;
    public final static int icon_yys_site_appraise_selected_fill = 2131689826;
    public final static int icon_yys_site_appraise_triangle = 2131689828;
    public final static int icon_yys_site_file = 2131689839;
    /**
     * Set to 2131689857 in the static block. The previous field, icon_yys_site_file, is
     * 2131689839, and the next, imagepreview_back, is 2131689858.
     */
    public final static int icon_zanting;
    public final static int imagepreview_back = 2131689858;
    public final static int label_renzhengyonghu = 2131689859;
    public final static int labor_agreement_close = 2131689860;
    public final static int labor_agreement_video = 2131689861;
    public final static int message_bell = 2131689870;
    public final static int mine_arrow_right = 2131689871;
    public final static int mine_sign_in = 2131689872;
    public final static int mine_sign_in_already = 2131689873;
    public final static int mine_ralnonia = 2131689874;
    public final static int more_white = 2131689875;
    public final static int must_fill = 2131689876;
    public final static int nav_fankui = 2131689877;
    public final static int nav_fankui_v3900 = 2131689878;
    public final static int nav_share = 2131689879;
    public final static int new_tag = 2131689880;
    public final static int notice_permission = 2131689881;
    public final static int period_appraise_selected = 2131689884;
    public final static int period_appraise_unselected = 2131689885;
    public final static int period_comment_empty = 2131689886;
    public final static int period_feedback = 2131689887;
    public final static int period_follow = 2131689888;
    public final static int period_share = 2131689889;
    public final static int play_blue = 2131689891;
    public final static int play_gray = 2131689892;
    public final static int play_white = 2131689893;
    public final static int privacy_icon_arrow_return_ff222222 = 2131689896;
    public final static int read_phone_state = 2131689897;
    public final static int resume_delete = 2131689898;
    public final static int resume_edit_green = 2131689899;
    public final static int resume_enclosure_pop_pg = 2131689900;
    public final static int resume_refresh = 2131689901;
    public final static int saoma = 2131689902;
    public final static int share_copy = 2131689904;
    public final static int share_friend = 2131689905;
    public final static int share_friend_bg_white = 2131689906;
    public final static int share_friend_circle = 2131689907;
    public final static int share_mini_program = 2131689908;
    public final static int share_more = 2131689909;
    public final static int share_save = 2131689910;
    public final static int site_default_logo = 2131689916;
    public final static int site_empty = 2131689917;
    public final static int site_open_location = 2131689923;
    public final static int site_type_new = 2131689926;
    public final static int site_watermark_bg = 2131689927;
    public final static int site_watermark_item_bg = 2131689928;
    public final static int small_screen = 2131689929;
    public final static int splash_2_bg = 2131689933;
    public final static int splash_2_desc = 2131689934;
    public final static int splash_2_title = 2131689935;
    public final static int splash_3_bg = 2131689936;
    public final static int splash_3_desc = 2131689937;
    public final static int splash_3_title = 2131689938;
    public final static int splash_bottom_icon = 2131689943;
    public final static int splash_guide_bottom_logo = 2131689944;
    public final static int star_empty = 2131689945;
    public final static int star_full = 2131689946;
    public final static int system_ui_brightness = 2131689947;
    public final static int system_ui_no_volume = 2131689948;
    public final static int system_ui_volume = 2131689949;
    /**
     * Each tabbar name and its _press partner differ by exactly one, with the plain name first.
     * For example, tabbar_authentication is 2131689950 and tabbar_authentication_press is
     * 2131689951.
     */
    public final static int tabbar_authentication = 2131689950;
    public final static int tabbar_authentication_press = 2131689951;
    public final static int tabbar_home = 2131689952;
    public final static int tabbar_home_press = 2131689953;
    public final static int tabbar_message = 2131689954;
    public final static int tabbar_message_press = 2131689955;
    public final static int tabbar_mine = 2131689956;
    public final static int tabbar_mine_press = 2131689957;
    public final static int tabbar_recommend = 2131689958;
    public final static int tabbar_recommend_press = 2131689959;
    public final static int tabbar_site = 2131689960;
    public final static int tabbar_site_press = 2131689961;
    public final static int task_error = 2131689964;
    public final static int task_list_empty = 2131689965;
    public final static int task_my_join = 2131689966;
    public final static int task_rule_selected = 2131689973;
    public final static int task_rule_un_selected = 2131689974;
    public final static int task_success = 2131689975;
    public final static int tool_new = 2131689976;
    public final static int tools_find_doctor_home_bg_icon = 2131689977;
    public final static int tools_find_doctor_number_bg = 2131689978;
    public final static int train_course_location = 2131689982;
    public final static int train_home_tab_selected = 2131689983;
    public final static int train_home_tab_unselect = 2131689984;
    public final static int train_mine_tab_selected = 2131689985;
    public final static int train_mine_tab_unselect = 2131689986;
    public final static int train_my_collection = 2131689987;
    public final static int train_my_right_arrow = 2131689988;
    public final static int train_new_college = 2131689989;
    public final static int train_play_triangle = 2131689990;
    public final static int train_play_white_big = 2131689991;
    public final static int train_recent_learning = 2131689992;
    public final static int train_select_period = 2131689993;
    public final static int trial_triangle_down = 2131689995;
    public final static int trial_triangle_up = 2131689996;
    public final static int triangle_down = 2131689997;
    /**
     * Blank final assigned 2131689998 in the static block, one above triangle_down.
     */
    public final static int triangle_down_ffa5a9ad;
    /**
     * Gets 2131689999 in the static block. The value declared after it,
     * version_upgrade_header_bg_force, is 2131690003, so the order still rises across that step.
     */
    public final static int triangle_up_ffed5824;
    public final static int version_upgrade_header_bg_force = 2131690003;
    public final static int version_upgrade_header_bg_notice = 2131690004;
    public final static int video_pause = 2131690005;
    public final static int vip_buy_arrow_right = 2131690006;
    public final static int vip_buy_find = 2131690007;
    public final static int vip_buy_header = 2131690008;
    public final static int vip_buy_price = 2131690009;
    public final static int withdrawal_tips = 2131690010;
    public final static int write_external_storage = 2131690011;
    public final static int xiaoxi = 2131690012;
    public final static int ralnonia_answer = 2131690013;
    public final static int ralnonia_header_bg = 2131690014;
    public final static int ralnonia_icon_arrow_gray_v3760 = 2131690015;
    public final static int ralnonia_icon_arrow_white_v3760 = 2131690016;
    public final static int ralnonia_icon_question_v3760 = 2131690017;
    public final static int ralnonia_img_card = 2131690018;
    public final static int ralnonia_ranking_list = 2131690019;
    public final static int ralnonia_shadow = 2131690020;
    public final static int ralnonia_shop_btn = 2131690021;
    /**
     * Holds the largest value in the class. Because values rise with declaration order, the last
     * declared field is the maximum. At 2131690022 it is 15793625 below Integer.MAX_VALUE, so
     * every value fits in an int.
     */
    public final static int ralnonia_task_done = 2131690022;

    static {
        // Runs once, when the class is first initialized, after the field initializers above in
        // textual order. It assigns all fourteen blank finals and does nothing else. Reading one
        // of these fields from another class triggers that initialization. Reading a
        // literal-initialized field does not, because its value was already copied into the reader
        // at compile time.
        ic_job_slogan = 2131689611;
        ic_job_slogan_bg = 2131689612;
        ic_job_type_normal = 2131689615;
        ic_job_type_selected = 2131689616;
        ic_tool_find_knowledge = 2131689629;
        ic_tool_find_report = 2131689630;
        icon_placeholder_small = 2131689717;
        icon_placeholder_small_circle = 2131689718;
        icon_quanping = 2131689720;
        icon_suoxiao = 2131689758;
        icon_video_bofang_small = 2131689788;
        icon_zanting = 2131689857;
        triangle_down_ffa5a9ad = 2131689998;
        triangle_up_ffed5824 = 2131689999;
    }
}
