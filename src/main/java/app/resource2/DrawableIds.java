/*
 * Names int ids for drawable resources as public static fields, with no methods, so other code
 * just reads the fields. Most fields get a literal in their declaration. That makes them constant
 * variables, which javac copies into every class that reads them. Fourteen blank finals get their
 * values in the static initializer instead, so callers read those from this class at run time. The
 * last two fields copy their values from same-named fields of another R.drawable class.
 */
package app.resource2;

/**
 * The class is final and has only fields, so it cannot be subclassed. Nothing in it changes once
 * class initialization has finished.
 */
public final class DrawableIds {
  /**
   * The literal values rise strictly in declaration order. The static-block values fall into gaps
   * between them, so no two ids assigned in this class are equal. A new entry has to keep that
   * true, or two names would refer to one drawable.
   */
  public static final int add_visit = 2131689472;

  public static final int arrow_down_a5a9ad = 2131689473;

  public static final int arrow_down_ff333740 = 2131689474;

  /**
   * Ids are not contiguous, so code cannot derive one id by adding an offset to a neighbour. For
   * example, arrow_down_ff333740 plus one gives 2131689475, and no field here holds that value.
   */
  public static final int arrow_down_ffed5824 = 2131689476;

  public static final int arrow_right_ff222222 = 2131689478;

  public static final int arrow_right_ff222222_10x18 = 2131689479;

  public static final int arrow_right_ff7c7c7c = 2131689480;

  public static final int arrow_right_ff999999 = 2131689482;

  public static final int arrow_right_ffcccccc = 2131689483;

  public static final int arrow_right_ffed5824 = 2131689484;

  public static final int arrow_up_ffed5824 = 2131689486;

  /**
   * The jump from 2131689486 to 2131689522 is another gap, so id order and name order agree only
   * loosely.
   */
  public static final int authentication_delete = 2131689522;

  public static final int authentication_erro_big = 2131689523;

  public static final int authentication_error = 2131689524;

  public static final int authentication_ing = 2131689525;

  public static final int authentication_ing_big = 2131689526;

  public static final int authentication_success = 2131689527;

  public static final int authentication_success_big = 2131689528;

  public static final int balance_empty = 2131689529;

  public static final int balance_header_bg = 2131689530;

  public static final int balance_notice = 2131689531;

  public static final int btn_perfect_resume = 2131689532;

  public static final int btn_quchazhao = 2131689533;

  public static final int close_big_black = 2131689537;

  public static final int close_big_white = 2131689538;

  public static final int cooperation_empty = 2131689539;

  public static final int cooperation_intention_head_icon = 2131689540;

  public static final int cooperation_intention_selected = 2131689541;

  public static final int course_lock = 2131689542;

  public static final int course_play_press = 2131689543;

  public static final int course_star_select = 2131689544;

  public static final int course_star_unselect = 2131689545;

  public static final int create_project = 2131689546;

  public static final int brinetor_arrow_down = 2131689547;

  public static final int brinetor_arrow_up = 2131689548;

  public static final int brinetor_delete = 2131689549;

  public static final int brinetor_more_tool_item_bg = 2131689550;

  public static final int doctor_mail_list_add = 2131689552;

  public static final int doctor_mail_list_email = 2131689553;

  public static final int doctor_mail_list_email_disable = 2131689554;

  public static final int doctor_mail_list_home_empty = 2131689555;

  public static final int doctor_mail_list_home_select_job_close = 2131689556;

  public static final int doctor_mail_list_mobile = 2131689557;

  public static final int doctor_mail_list_mobile_disable = 2131689558;

  public static final int doctor_mail_list_telephone = 2131689559;

  public static final int doctor_mail_list_telephone_disable = 2131689560;

  public static final int empty_default = 2131689562;

  public static final int empty_follow = 2131689563;

  public static final int empty_icon_no_network = 2131689564;

  public static final int find_trial_bg = 2131689568;

  public static final int find_trial_footer_bg = 2131689569;

  public static final int find_trial_header_bg = 2131689570;

  public static final int find_trial_search = 2131689571;

  public static final int flower_coffee_my_invitation_dialog_header = 2131689572;

  public static final int flower_coffee_my_invitation_footer = 2131689573;

  public static final int flower_coffee_my_invitation_header = 2131689574;

  public static final int flower_coffee_rules_btn = 2131689575;

  public static final int follow_empty_icon = 2131689576;

  public static final int follow_up_add = 2131689577;

  public static final int follow_up_edit = 2131689578;

  public static final int follow_up_visit_empty = 2131689579;

  public static final int follower_coffee_error = 2131689580;

  public static final int full_screen = 2131689581;

  public static final int gender_select_icon = 2131689582;

  public static final int grab_order_follow_gray_dot = 2131689583;

  public static final int grab_order_follow_green_dot = 2131689584;

  public static final int guide_follow_up_template_delete = 2131689586;

  public static final int home_sign_message_tip = 2131689590;

  public static final int home_tabbar_top_shader = 2131689591;

  public static final int ic_address_arrow = 2131689592;

  public static final int ic_address_location = 2131689593;

  public static final int ic_find_job_card_bg = 2131689597;

  public static final int ic_find_job_notice = 2131689598;

  public static final int ic_home_arrow_right_ff999999 = 2131689601;

  public static final int ic_home_task_money = 2131689602;

  public static final int ic_home_tool_usage = 2131689603;

  public static final int ic_home_workbench = 2131689604;

  public static final int ic_home_yan_zhi = 2131689605;

  public static final int ic_job_arrow_ff56685b = 2131689608;

  public static final int ic_job_blur_bg = 2131689609;

  public static final int ic_job_location = 2131689610;

  public static final int ic_job_slogan = 2131689611;

  public static final int ic_job_slogan_bg = 2131689612;

  public static final int ic_job_slogan_big_bg = 2131689613;

  public static final int ic_job_slogan_close = 2131689614;

  public static final int ic_job_type_normal = 2131689615;

  public static final int ic_job_type_selected = 2131689616;

  public static final int ic_select_pay_style_checked = 2131689620;

  public static final int ic_select_pay_style_normal = 2131689621;

  public static final int ic_site_search = 2131689622;

  public static final int ic_site_search_clear = 2131689623;

  public static final int ic_tool_buy_logistics = 2131689625;

  public static final int ic_tool_crown = 2131689626;

  public static final int ic_tool_find_data = 2131689627;

  public static final int ic_tool_find_job_search = 2131689628;

  public static final int ic_tool_find_knowledge = 2131689629;

  public static final int ic_tool_find_report = 2131689630;

  public static final int ic_tool_home_free = 2131689631;

  public static final int ic_tool_workbench_agreement = 2131689632;

  public static final int ic_tool_workbench_balance = 2131689633;

  public static final int ic_tool_workbench_task = 2131689634;

  public static final int ic_tool_workbench_tips = 2131689635;

  public static final int ic_tool_workbench_ralnonia = 2131689636;

  public static final int ic_video_back = 2131689638;

  public static final int ic_video_speed = 2131689639;

  public static final int ic_wx_pay = 2131689640;

  public static final int icon_add_master_site = 2131689641;

  public static final int icon_agrement_notion = 2131689642;

  public static final int icon_arrow_right_fffe955b = 2131689644;

  public static final int icon_arrow_right_in = 2131689645;

  public static final int icon_article_comment_empty = 2131689646;

  public static final int icon_asr_audio_bg = 2131689647;

  public static final int icon_asr_audio_bg_disable = 2131689648;

  public static final int icon_asr_audio_record = 2131689649;

  public static final int icon_bofang_big = 2131689653;

  public static final int icon_cancel_task_v3900 = 2131689656;

  public static final int icon_change_site = 2131689657;

  public static final int icon_close_black = 2131689659;

  public static final int icon_close_black_2 = 2131689660;

  public static final int icon_close_ff666666_17x17 = 2131689661;

  public static final int icon_close_ffed5824_17x17 = 2131689662;

  public static final int icon_delete_circle = 2131689665;

  public static final int icon_doctor_default = 2131689669;

  public static final int icon_down_v3750 = 2131689670;

  /**
   * The next literal is 2131689674, one above this field's 2131689672. The 2131689673 between them
   * belongs to icon_edit_ffed5824, which gets its value in the static block, so a search by value
   * has to cover both places.
   */
  public static final int icon_dustbin = 2131689671;

  public static final int icon_dustbin_default_bcbcbc = 2131689672;

  public static final int icon_email = 2131689674;

  public static final int icon_emoji_angry_big = 2131689675;

  public static final int icon_emoji_default_big = 2131689676;

  public static final int icon_emoji_haha_big = 2131689677;

  public static final int icon_emoji_sad_big = 2131689678;

  public static final int icon_emoji_smile_big = 2131689679;

  public static final int icon_enclosure_resum = 2131689680;

  public static final int icon_enlarge = 2131689681;

  public static final int icon_feedback = 2131689682;

  public static final int icon_feedback_white = 2131689683;

  public static final int icon_home_me_authentication = 2131689686;

  public static final int icon_home_me_authentication_v3910 = 2131689687;

  public static final int icon_home_scan = 2131689688;

  public static final int icon_hot_label_space = 2131689690;

  public static final int icon_location_20x24 = 2131689696;

  public static final int icon_logo = 2131689698;

  public static final int icon_master_site_search_bg_1 = 2131689699;

  public static final int icon_master_site_search_bg_2 = 2131689700;

  public static final int icon_master_site_search_bg_3 = 2131689701;

  public static final int icon_money_ff222222 = 2131689702;

  public static final int icon_my_follow_doctor = 2131689707;

  public static final int icon_my_follow_site = 2131689708;

  public static final int icon_my_follow_trial = 2131689709;

  public static final int icon_new_label = 2131689711;

  public static final int icon_online_resum = 2131689712;

  public static final int icon_pengyouquan_v3750 = 2131689713;

  public static final int icon_phone = 2131689714;

  public static final int icon_placeholder_big = 2131689716;

  /**
   * 2131689717 here and 2131689720 on icon_quanping leave 2131689718 for
   * icon_placeholder_small_circle, which is set in the static block.
   */
  public static final int icon_placeholder_small = 2131689717;

  public static final int icon_quanping = 2131689720;

  public static final int icon_researcher_left = 2131689723;

  public static final int icon_return_black = 2131689724;

  public static final int icon_return_white = 2131689725;

  public static final int icon_search_color_ff999999 = 2131689727;

  public static final int icon_search_empty = 2131689728;

  public static final int icon_search_ff999999 = 2131689729;

  public static final int icon_search_gray = 2131689730;

  public static final int icon_select_site_active = 2131689731;

  public static final int icon_select_site_normal = 2131689732;

  public static final int icon_shape_rectangle_select = 2131689735;

  public static final int icon_shape_rectangle_unselect = 2131689736;

  public static final int icon_share_black = 2131689737;

  public static final int icon_share_black_v3910 = 2131689738;

  public static final int icon_share_logo = 2131689740;

  public static final int icon_share_white = 2131689742;

  public static final int icon_share_white_v3910 = 2131689743;

  public static final int icon_shuaxin = 2131689746;

  public static final int icon_site_gpt_arrow_34x34 = 2131689748;

  public static final int icon_site_gpt_face = 2131689749;

  public static final int icon_site_gpt_face_bg = 2131689750;

  public static final int icon_site_search_tip = 2131689751;

  public static final int icon_site_service_default = 2131689752;

  public static final int icon_site_service_tip_bg = 2131689753;

  public static final int icon_site_v_tag = 2131689754;

  public static final int icon_slogan_logo = 2131689755;

  public static final int icon_smart_message_left = 2131689756;

  public static final int icon_smart_message_right = 2131689757;

  public static final int icon_suoxiao = 2131689758;

  /**
   * The values jump from 2131689758 to 2131689774 between these neighbours. No field in this class
   * holds anything in that range.
   */
  public static final int icon_tuichu_v3750 = 2131689774;

  public static final int icon_user_authentication_v3910 = 2131689775;

  public static final int icon_user_collection_v3910 = 2131689776;

  public static final int icon_user_comment_v3910 = 2131689777;

  public static final int icon_user_course_v3910 = 2131689778;

  public static final int icon_user_default = 2131689779;

  public static final int icon_user_detail_top_bg_default = 2131689780;

  public static final int icon_user_follow_already_v3910 = 2131689781;

  public static final int icon_user_follow_each_v3910 = 2131689782;

  public static final int icon_user_follow_not_v3910 = 2131689783;

  public static final int icon_user_footprint_v3910 = 2131689784;

  public static final int icon_user_introduce_update_v3910 = 2131689785;

  public static final int icon_user_sex_man_v3910 = 2131689786;

  public static final int icon_user_sex_woman_v3910 = 2131689787;

  public static final int icon_video_bofang_small = 2131689788;

  public static final int icon_wechat_v3750 = 2131689789;

  /**
   * 2131689805 is followed by 2131689808 on icon_yys_position_close. The two values between them
   * belong to the position arrow fields that the static block assigns.
   */
  public static final int icon_yys_my_sign = 2131689805;

  public static final int icon_yys_position_close = 2131689808;

  /**
   * 2131689812 sits between the static-block values 2131689811 and 2131689813, so literal and
   * static entries interleave here.
   */
  public static final int icon_yys_position_student = 2131689812;

  public static final int icon_yys_site_appraise_comment = 2131689822;

  public static final int icon_yys_site_appraise_more = 2131689823;

  public static final int icon_yys_site_appraise_normal = 2131689824;

  public static final int icon_yys_site_appraise_selected_fill = 2131689826;

  public static final int icon_yys_site_appraise_triangle = 2131689828;

  public static final int icon_yys_site_file = 2131689839;

  public static final int icon_zanting = 2131689857;

  public static final int imagepreview_back = 2131689858;

  public static final int label_renzhengyonghu = 2131689859;

  public static final int labor_agreement_close = 2131689860;

  public static final int labor_agreement_video = 2131689861;

  public static final int message_bell = 2131689870;

  public static final int mine_arrow_right = 2131689871;

  public static final int mine_sign_in = 2131689872;

  public static final int mine_sign_in_already = 2131689873;

  public static final int mine_ralnonia = 2131689874;

  public static final int more_white = 2131689875;

  public static final int must_fill = 2131689876;

  public static final int nav_fankui_v3900 = 2131689878;

  public static final int new_tag = 2131689880;

  public static final int notice_permission = 2131689881;

  public static final int period_appraise_selected = 2131689884;

  public static final int period_appraise_unselected = 2131689885;

  public static final int period_comment_empty = 2131689886;

  public static final int period_feedback = 2131689887;

  public static final int period_follow = 2131689888;

  public static final int period_share = 2131689889;

  public static final int play_blue = 2131689891;

  public static final int play_gray = 2131689892;

  public static final int play_white = 2131689893;

  public static final int privacy_icon_arrow_return_ff222222 = 2131689896;

  public static final int read_phone_state = 2131689897;

  public static final int resume_delete = 2131689898;

  public static final int resume_edit_green = 2131689899;

  public static final int resume_enclosure_pop_pg = 2131689900;

  public static final int resume_refresh = 2131689901;

  public static final int saoma = 2131689902;

  public static final int share_copy = 2131689904;

  public static final int share_friend = 2131689905;

  public static final int share_friend_bg_white = 2131689906;

  public static final int share_friend_circle = 2131689907;

  public static final int share_mini_program = 2131689908;

  public static final int share_more = 2131689909;

  public static final int share_save = 2131689910;

  public static final int site_default_logo = 2131689916;

  public static final int site_empty = 2131689917;

  public static final int site_open_location = 2131689923;

  public static final int site_type_new = 2131689926;

  public static final int site_watermark_bg = 2131689927;

  public static final int site_watermark_item_bg = 2131689928;

  public static final int small_screen = 2131689929;

  public static final int splash_2_bg = 2131689933;

  public static final int splash_2_desc = 2131689934;

  public static final int splash_2_title = 2131689935;

  public static final int splash_3_bg = 2131689936;

  public static final int splash_3_desc = 2131689937;

  public static final int splash_3_title = 2131689938;

  public static final int splash_bottom_icon = 2131689943;

  public static final int splash_guide_bottom_logo = 2131689944;

  public static final int star_empty = 2131689945;

  public static final int star_full = 2131689946;

  public static final int system_ui_brightness = 2131689947;

  public static final int system_ui_no_volume = 2131689948;

  public static final int system_ui_volume = 2131689949;

  /**
   * Each plain and _press tab pair differs by one here, as with 2131689952 and 2131689953. The
   * gaps elsewhere show that the ordering is not a rule code can rely on to go from one state to
   * the other.
   */
  public static final int tabbar_authentication = 2131689950;

  public static final int tabbar_authentication_press = 2131689951;

  public static final int tabbar_home = 2131689952;

  public static final int tabbar_home_press = 2131689953;

  public static final int tabbar_message = 2131689954;

  public static final int tabbar_message_press = 2131689955;

  public static final int tabbar_mine = 2131689956;

  public static final int tabbar_mine_press = 2131689957;

  public static final int tabbar_recommend = 2131689958;

  public static final int tabbar_recommend_press = 2131689959;

  public static final int tabbar_site = 2131689960;

  public static final int tabbar_site_press = 2131689961;

  public static final int task_error = 2131689964;

  public static final int task_list_empty = 2131689965;

  public static final int task_my_join = 2131689966;

  public static final int task_rule_selected = 2131689973;

  public static final int task_rule_un_selected = 2131689974;

  public static final int task_success = 2131689975;

  public static final int tool_new = 2131689976;

  public static final int tools_find_doctor_home_bg_icon = 2131689977;

  public static final int tools_find_doctor_number_bg = 2131689978;

  public static final int train_course_location = 2131689982;

  public static final int train_home_tab_selected = 2131689983;

  public static final int train_home_tab_unselect = 2131689984;

  public static final int train_mine_tab_selected = 2131689985;

  public static final int train_mine_tab_unselect = 2131689986;

  public static final int train_my_collection = 2131689987;

  public static final int train_new_college = 2131689989;

  public static final int train_play_triangle = 2131689990;

  public static final int train_play_white_big = 2131689991;

  /**
   * 2131689992 follows train_play_white_big's 2131689991. Nearby, 2131689988 is left for
   * train_my_right_arrow, which the static block assigns.
   */
  public static final int train_recent_learning = 2131689992;

  public static final int train_select_period = 2131689993;

  public static final int trial_triangle_down = 2131689995;

  public static final int trial_triangle_up = 2131689996;

  public static final int triangle_down = 2131689997;

  public static final int triangle_down_ffa5a9ad = 2131689998;

  public static final int triangle_up_ffed5824 = 2131689999;

  /**
   * The values jump from 2131689999 to 2131690003, another gap with no field in it.
   */
  public static final int version_upgrade_header_bg_force = 2131690003;

  public static final int version_upgrade_header_bg_notice = 2131690004;

  public static final int video_pause = 2131690005;

  public static final int withdrawal_tips = 2131690010;

  public static final int write_external_storage = 2131690011;

  public static final int xiaoxi = 2131690012;

  public static final int ralnonia_answer = 2131690013;

  public static final int ralnonia_header_bg = 2131690014;

  public static final int ralnonia_icon_arrow_gray_v3760 = 2131690015;

  public static final int ralnonia_icon_arrow_white_v3760 = 2131690016;

  public static final int ralnonia_icon_question_v3760 = 2131690017;

  public static final int ralnonia_img_card = 2131690018;

  public static final int ralnonia_ranking_list = 2131690019;

  public static final int ralnonia_shadow = 2131690020;

  public static final int ralnonia_shop_btn = 2131690021;

  /**
   * 2131690022 is the largest value written in this class. Every static-block value lies below it.
   */
  public static final int ralnonia_task_done = 2131690022;

  /**
   * Each blank final below must be assigned exactly once in the static block before class
   * initialization ends. If an assignment is left out or made twice, compilation fails.
   */
  public static final int icon_edit_ffed5824;

  public static final int icon_placeholder_small_circle;

  public static final int icon_yys_position_arrow_down;

  public static final int icon_yys_position_arrow_up;

  public static final int icon_yys_position_company;

  public static final int icon_yys_position_other;

  public static final int icon_yys_position_site;

  public static final int icon_yys_resume_user_edu_experience;

  public static final int icon_yys_resume_user_email;

  public static final int icon_yys_resume_user_phone;

  public static final int icon_yys_resume_user_skill;

  public static final int icon_yys_resume_user_trial_experience;

  public static final int icon_yys_resume_user_work_experience;

  public static final int train_my_right_arrow;

  // Assigned here rather than inline, so these ids are not compile-time constants
  static {
    // Because these values are not constant expressions, a switch case label cannot use them, and
    // neither can an annotation element. Each read also triggers initialization of this class if
    // it has not run yet. 2131689673 fills the slot between icon_dustbin_default_bcbcbc
    // (2131689672) and icon_email (2131689674).
    icon_edit_ffed5824 = 2131689673;
    icon_placeholder_small_circle = 2131689718;
    // 2131689806 and 2131689807 sit just above icon_yys_my_sign's 2131689805. They are followed by
    // the literal 2131689808 on icon_yys_position_close, so the position icon ids are split
    // between the static block and the field declarations.
    icon_yys_position_arrow_down = 2131689806;
    icon_yys_position_arrow_up = 2131689807;
    // 2131689809 to 2131689811 continue just after the literal 2131689808. The literal 2131689812
    // on icon_yys_position_student comes right after them.
    icon_yys_position_company = 2131689809;
    icon_yys_position_other = 2131689810;
    icon_yys_position_site = 2131689811;
    // The six resume ids, 2131689813 to 2131689818, form an unbroken run. Each one is one above
    // the previous assignment.
    icon_yys_resume_user_edu_experience = 2131689813;
    icon_yys_resume_user_email = 2131689814;
    icon_yys_resume_user_phone = 2131689815;
    icon_yys_resume_user_skill = 2131689816;
    icon_yys_resume_user_trial_experience = 2131689817;
    icon_yys_resume_user_work_experience = 2131689818;
    // 2131689988 fills the gap between train_my_collection (2131689987) and train_new_college
    // (2131689989).
    train_my_right_arrow = 2131689988;
  }
    /**
     * The value comes from a field of the same name in another R.drawable class, not from a
     * literal. If that field is a constant variable, this one is one too and is inlined into
     * callers. Otherwise it behaves like the static-block fields. A rename or removal over there
     * breaks the compile here.
     */
    public static final int shape_corners_3dp_stroke_ffed5824_solid_1aed5824 = com.zensavik.dia.R.drawable.shape_corners_3dp_stroke_ffed5824_solid_1aed5824;
    /**
     * This follows the same rule as the line above, so its value and constness come from the
     * matching field it reads. Like every other field here, it runs during class initialization in
     * textual order, after the static block.
     */
    public static final int shape_corners_3dp_solid_fff5f5f5 = com.zensavik.dia.R.drawable.shape_corners_3dp_solid_fff5f5f5;
}
