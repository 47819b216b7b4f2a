/*
 * Holds a table of named int identifiers, one public static final field each, with no methods and
 * no state that changes after class initialisation, so no call order matters. The values climb
 * strictly in declaration order from 0x7f110000 to 0x7f110186, skipping some numbers, so every
 * field holds a distinct value. Most fields get their value at the declaration, which makes them
 * compile-time constants that other classes copy into their own compiled code. Five fields are
 * left blank at the declaration and get their values only when the static block at the end runs.
 */
package app.res11;

/**
 * Being final stops subclassing. With no declared constructor, Java supplies a public no-argument
 * one, so instances can still be made, but they carry nothing because every field is static. Read
 * the fields through the class name.
 */
public final class StringIds {
  /**
   * Lowest value in the table: 0x7f110000 is 2131820544 in decimal. The top byte is 0x7f, below
   * 0x80, so this and every later value stays positive as an int. Each field is larger than the
   * one declared before it, so a new entry placed in sequence needs a number above its predecessor
   * and below its successor to keep both the ordering and the uniqueness.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;
  public static final int abc_action_bar_up_description = 0x7f110001;
  /**
   * In this first run the values step by exactly one from 0x7f110000 to 0x7f11001a, which is 27
   * fields on 27 consecutive numbers. A field's position in this run, counted from zero, equals
   * its value minus 0x7f110000.
   */
  public static final int abc_action_menu_overflow_description = 0x7f110002;
  public static final int abc_action_mode_done = 0x7f110003;
  public static final int abc_activity_chooser_view_see_all = 0x7f110004;
  public static final int abc_activitychooserview_choose_application = 0x7f110005;
  public static final int abc_capital_off = 0x7f110006;
  public static final int abc_capital_on = 0x7f110007;
  public static final int abc_menu_alt_shortcut_label = 0x7f110008;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
  public static final int abc_menu_function_shortcut_label = 0x7f11000c;
  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
  public static final int abc_menu_space_shortcut_label = 0x7f11000f;
  public static final int abc_menu_sym_shortcut_label = 0x7f110010;
  public static final int abc_prepend_shortcut_label = 0x7f110011;
  public static final int abc_search_hint = 0x7f110012;
  public static final int abc_searchview_description_clear = 0x7f110013;
  public static final int abc_searchview_description_query = 0x7f110014;
  public static final int abc_searchview_description_search = 0x7f110015;
  public static final int abc_searchview_description_submit = 0x7f110016;
  public static final int abc_searchview_description_voice = 0x7f110017;
  public static final int abc_shareactionprovider_share_with = 0x7f110018;
  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
  public static final int abc_toolbar_collapse_description = 0x7f11001a;
  /**
   * The sequence jumps here from 0x7f11001a to 0x7f11001d, so 0x7f11001b and 0x7f11001c belong to
   * no field. Several later gaps work the same way, so the distance between two neighbouring
   * values does not count the fields between them.
   */
  public static final int add_the_shipping_address = 0x7f11001d;
  /**
   * 0x7f11001e and 0x7f11001f are skipped before this value, and 0x7f110022 and 0x7f110023 are
   * skipped before all_string below.
   */
  public static final int agree_privacy_agreement_can_use_app = 0x7f110020;
  public static final int agree_privacy_agreement_notice_can_use_app = 0x7f110021;
  public static final int all_string = 0x7f110024;
  public static final int androidx_startup = 0x7f110025;
  public static final int app_name = 0x7f110026;
  public static final int appbar_scrolling_view_behavior = 0x7f110027;
  public static final int authentication_desc_string = 0x7f110028;
  public static final int banner_adapter_null_error = 0x7f110029;
  public static final int bottom_sheet_behavior = 0x7f11002a;
  public static final int bottomsheet_action_collapse = 0x7f11002b;
  public static final int bottomsheet_action_expand = 0x7f11002c;
  public static final int bottomsheet_action_expand_halfway = 0x7f11002d;
  public static final int bottomsheet_drag_handle_clicked = 0x7f11002e;
  public static final int bottomsheet_drag_handle_content_description = 0x7f11002f;
  public static final int buy = 0x7f110030;
  public static final int call_notification_answer_action = 0x7f110031;
  public static final int call_notification_answer_video_action = 0x7f110032;
  public static final int call_notification_decline_action = 0x7f110033;
  public static final int call_notification_hang_up_action = 0x7f110034;
  public static final int call_notification_incoming_text = 0x7f110035;
  public static final int call_notification_ongoing_text = 0x7f110036;
  public static final int call_notification_screening_text = 0x7f110037;
  public static final int cancel = 0x7f110038;
  public static final int character_counter_content_description = 0x7f110039;
  public static final int character_counter_overflowed_content_description = 0x7f11003a;
  public static final int character_counter_pattern = 0x7f11003b;
  public static final int clear_text_end_icon_content_description = 0x7f11003c;
  public static final int close = 0x7f11003d;
  /**
   * From 0x7f11003d to 0x7f110040 two numbers are skipped, and from 0x7f110041 to 0x7f110045 below
   * three more are skipped.
   */
  public static final int confirm_binding = 0x7f110040;
  public static final int copy_order_number = 0x7f110041;
  public static final int error_a11y_label = 0x7f110045;
  public static final int error_icon_content_description = 0x7f110046;
  /**
   * From 0x7f110045 through 0x7f11008b the values rise by one per field with no break, which is 71
   * consecutive numbers. That count includes the blank field below, whose number 0x7f110085 is
   * supplied only in the static block.
   */
  public static final int exo_controls_cc_disabled_description = 0x7f110047;
  public static final int exo_controls_cc_enabled_description = 0x7f110048;
  public static final int exo_controls_custom_playback_speed = 0x7f110049;
  public static final int exo_controls_fastforward_description = 0x7f11004a;
  public static final int exo_controls_fullscreen_enter_description = 0x7f11004b;
  public static final int exo_controls_fullscreen_exit_description = 0x7f11004c;
  public static final int exo_controls_hide = 0x7f11004d;
  public static final int exo_controls_next_description = 0x7f11004e;
  public static final int exo_controls_overflow_hide_description = 0x7f11004f;
  public static final int exo_controls_overflow_show_description = 0x7f110050;
  public static final int exo_controls_pause_description = 0x7f110051;
  public static final int exo_controls_play_description = 0x7f110052;
  public static final int exo_controls_playback_speed = 0x7f110053;
  public static final int exo_controls_previous_description = 0x7f110054;
  public static final int exo_controls_repeat_all_description = 0x7f110055;
  public static final int exo_controls_repeat_off_description = 0x7f110056;
  public static final int exo_controls_repeat_one_description = 0x7f110057;
  public static final int exo_controls_rewind_description = 0x7f110058;
  public static final int exo_controls_seek_bar_description = 0x7f110059;
  public static final int exo_controls_settings_description = 0x7f11005a;
  public static final int exo_controls_show = 0x7f11005b;
  public static final int exo_controls_shuffle_off_description = 0x7f11005c;
  public static final int exo_controls_shuffle_on_description = 0x7f11005d;
  public static final int exo_controls_stop_description = 0x7f11005e;
  public static final int exo_controls_time_placeholder = 0x7f11005f;
  public static final int exo_controls_vr_description = 0x7f110060;
  public static final int exo_download_completed = 0x7f110061;
  public static final int exo_download_description = 0x7f110062;
  public static final int exo_download_downloading = 0x7f110063;
  public static final int exo_download_failed = 0x7f110064;
  public static final int exo_download_notification_channel_name = 0x7f110065;
  public static final int exo_download_paused = 0x7f110066;
  public static final int exo_download_paused_for_network = 0x7f110067;
  public static final int exo_download_paused_for_wifi = 0x7f110068;
  public static final int exo_download_removing = 0x7f110069;
  public static final int exo_item_list = 0x7f11006a;
  public static final int exo_track_bitrate = 0x7f11006b;
  public static final int exo_track_mono = 0x7f11006c;
  public static final int exo_track_resolution = 0x7f11006d;
  public static final int exo_track_role_alternate = 0x7f11006e;
  public static final int exo_track_role_closed_captions = 0x7f11006f;
  public static final int exo_track_role_commentary = 0x7f110070;
  public static final int exo_track_role_supplementary = 0x7f110071;
  public static final int exo_track_selection_auto = 0x7f110072;
  public static final int exo_track_selection_none = 0x7f110073;
  public static final int exo_track_selection_title_audio = 0x7f110074;
  public static final int exo_track_selection_title_text = 0x7f110075;
  public static final int exo_track_selection_title_video = 0x7f110076;
  public static final int exo_track_stereo = 0x7f110077;
  public static final int exo_track_surround = 0x7f110078;
  public static final int exo_track_surround_5_point_1 = 0x7f110079;
  public static final int exo_track_surround_7_point_1 = 0x7f11007a;
  public static final int exo_track_unknown = 0x7f11007b;
  public static final int exposed_dropdown_menu_content_description = 0x7f11007c;
  public static final int fab_transformation_scrim_behavior = 0x7f11007d;
  public static final int fab_transformation_sheet_behavior = 0x7f11007e;
  public static final int feedback = 0x7f11007f;
  public static final int flower_coffee_invite_desc = 0x7f110080;
  public static final int flower_coffee_invite_title = 0x7f110081;
  public static final int forget_password = 0x7f110082;
  public static final int get_verification_code = 0x7f110083;
  public static final int go_to_bind_phone = 0x7f110084;
  /**
   * Declared final with no initializer, so the compiler demands exactly one assignment before
   * class initialisation ends. The static block supplies 0x7f110085, which sits between its
   * neighbours 0x7f110084 and 0x7f110086. Because its value is not a constant expression, it
   * cannot be a switch case label or an annotation element value, and other classes read it at run
   * time instead of having the number copied in.
   */
  public static final int have_been_perfected;
  public static final int hello_blank_fragment = 0x7f110086;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110087;
  public static final int hint_input_password_string = 0x7f110088;
  public static final int hint_input_phone_string = 0x7f110089;
  public static final int hint_other_desc = 0x7f11008a;
  public static final int hint_search_keyword_string = 0x7f11008b;
  /**
   * After 0x7f11008b the sequence resumes at 0x7f110093, leaving seven numbers, 0x7f11008c through
   * 0x7f110092, without a field.
   */
  public static final int hunt_data = 0x7f110093;
  public static final int hunt_job = 0x7f110094;
  public static final int icon_content_description = 0x7f110095;
  public static final int identification_desc = 0x7f110096;
  public static final int ijkplayer_dummy = 0x7f110097;
  /**
   * 0x7f110098 and 0x7f110099 are skipped here. From this value through 0x7f11010d the run is
   * unbroken, 116 numbers in all, counting the four blank fields that the static block fills.
   */
  public static final int indicator_color_error = 0x7f11009a;
  public static final int input_company_name = 0x7f11009b;
  public static final int input_pic_verification_code = 0x7f11009c;
  public static final int item_view_role_description = 0x7f11009d;
  public static final int jump_ad = 0x7f11009e;
  public static final int login_by_pwd = 0x7f11009f;
  public static final int login_by_sms = 0x7f1100a0;
  public static final int login_or_register = 0x7f1100a1;
  public static final int login_or_register_agree_agreement = 0x7f1100a2;
  public static final int login_string = 0x7f1100a3;
  public static final int m3_ref_typeface_brand_medium = 0x7f1100a4;
  public static final int m3_ref_typeface_brand_regular = 0x7f1100a5;
  public static final int m3_ref_typeface_plain_medium = 0x7f1100a6;
  public static final int m3_ref_typeface_plain_regular = 0x7f1100a7;
  public static final int m3_sys_motion_easing_emphasized = 0x7f1100a8;
  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1100a9;
  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f1100aa;
  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f1100ab;
  public static final int m3_sys_motion_easing_legacy = 0x7f1100ac;
  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f1100ad;
  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f1100ae;
  public static final int m3_sys_motion_easing_linear = 0x7f1100af;
  public static final int m3_sys_motion_easing_standard = 0x7f1100b0;
  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f1100b1;
  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f1100b2;
  public static final int material_clock_display_divider = 0x7f1100b3;
  public static final int material_clock_toggle_content_description = 0x7f1100b4;
  public static final int material_hour_24h_suffix = 0x7f1100b5;
  public static final int material_hour_selection = 0x7f1100b6;
  public static final int material_hour_suffix = 0x7f1100b7;
  public static final int material_minute_selection = 0x7f1100b8;
  public static final int material_minute_suffix = 0x7f1100b9;
  public static final int material_motion_easing_accelerated = 0x7f1100ba;
  public static final int material_motion_easing_decelerated = 0x7f1100bb;
  public static final int material_motion_easing_emphasized = 0x7f1100bc;
  public static final int material_motion_easing_linear = 0x7f1100bd;
  public static final int material_motion_easing_standard = 0x7f1100be;
  public static final int material_slider_range_end = 0x7f1100bf;
  public static final int material_slider_range_start = 0x7f1100c0;
  public static final int material_slider_value = 0x7f1100c1;
  public static final int material_timepicker_am = 0x7f1100c2;
  public static final int material_timepicker_clock_mode_description = 0x7f1100c3;
  public static final int material_timepicker_hour = 0x7f1100c4;
  public static final int material_timepicker_minute = 0x7f1100c5;
  public static final int material_timepicker_pm = 0x7f1100c6;
  public static final int material_timepicker_select_time = 0x7f1100c7;
  public static final int material_timepicker_text_input_mode_description = 0x7f1100c8;
  /**
   * Like have_been_perfected, these four blank finals take 0x7f1100c9 through 0x7f1100cc from the
   * static block. That fills exactly the run between 0x7f1100c8 on the line above and
   * message_system_notice at 0x7f1100cd, so the ascending order holds once initialisation is done.
   */
  public static final int message_all_read_dialog_tip;
  public static final int message_has_new_notice_tip;
  public static final int message_has_no_notice_tip;
  public static final int message_has_no_system_notice;
  /**
   * Because this field has a constant initializer, a switch on an int can use it as a case label,
   * while the four fields just above cannot. Changing this number means recompiling any class that
   * uses it, since those classes hold copies of the old value.
   */
  public static final int message_system_notice = 0x7f1100cd;
  public static final int mine_info_autograph_out_of_length = 0x7f1100ce;
  public static final int mine_info_email_error = 0x7f1100cf;
  public static final int mtrl_badge_numberless_content_description = 0x7f1100d0;
  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f1100d1;
  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f1100d2;
  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1100d3;
  public static final int mtrl_checkbox_button_icon_path_name = 0x7f1100d4;
  public static final int mtrl_checkbox_button_path_checked = 0x7f1100d5;
  public static final int mtrl_checkbox_button_path_group_name = 0x7f1100d6;
  public static final int mtrl_checkbox_button_path_name = 0x7f1100d7;
  public static final int mtrl_checkbox_button_path_unchecked = 0x7f1100d8;
  public static final int mtrl_checkbox_state_description_checked = 0x7f1100d9;
  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f1100da;
  public static final int mtrl_checkbox_state_description_unchecked = 0x7f1100db;
  public static final int mtrl_chip_close_icon_content_description = 0x7f1100dc;
  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1100dd;
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1100de;
  public static final int mtrl_picker_a11y_next_month = 0x7f1100df;
  public static final int mtrl_picker_a11y_prev_month = 0x7f1100e0;
  public static final int mtrl_picker_announce_current_range_selection = 0x7f1100e1;
  public static final int mtrl_picker_announce_current_selection = 0x7f1100e2;
  public static final int mtrl_picker_announce_current_selection_none = 0x7f1100e3;
  public static final int mtrl_picker_cancel = 0x7f1100e4;
  public static final int mtrl_picker_confirm = 0x7f1100e5;
  public static final int mtrl_picker_date_header_selected = 0x7f1100e6;
  public static final int mtrl_picker_date_header_title = 0x7f1100e7;
  public static final int mtrl_picker_date_header_unselected = 0x7f1100e8;
  public static final int mtrl_picker_day_of_week_column_header = 0x7f1100e9;
  public static final int mtrl_picker_end_date_description = 0x7f1100ea;
  public static final int mtrl_picker_invalid_format = 0x7f1100eb;
  public static final int mtrl_picker_invalid_format_example = 0x7f1100ec;
  public static final int mtrl_picker_invalid_format_use = 0x7f1100ed;
  public static final int mtrl_picker_invalid_range = 0x7f1100ee;
  public static final int mtrl_picker_navigate_to_current_year_description = 0x7f1100ef;
  public static final int mtrl_picker_navigate_to_year_description = 0x7f1100f0;
  public static final int mtrl_picker_out_of_range = 0x7f1100f1;
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1100f2;
  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1100f3;
  public static final int mtrl_picker_range_header_selected = 0x7f1100f4;
  public static final int mtrl_picker_range_header_title = 0x7f1100f5;
  public static final int mtrl_picker_range_header_unselected = 0x7f1100f6;
  public static final int mtrl_picker_save = 0x7f1100f7;
  public static final int mtrl_picker_start_date_description = 0x7f1100f8;
  public static final int mtrl_picker_text_input_date_hint = 0x7f1100f9;
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1100fa;
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1100fb;
  public static final int mtrl_picker_text_input_day_abbr = 0x7f1100fc;
  public static final int mtrl_picker_text_input_month_abbr = 0x7f1100fd;
  public static final int mtrl_picker_text_input_year_abbr = 0x7f1100fe;
  public static final int mtrl_picker_today_description = 0x7f1100ff;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110100;
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110101;
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110102;
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110103;
  public static final int mtrl_switch_thumb_group_name = 0x7f110104;
  public static final int mtrl_switch_thumb_path_checked = 0x7f110105;
  public static final int mtrl_switch_thumb_path_morphing = 0x7f110106;
  public static final int mtrl_switch_thumb_path_name = 0x7f110107;
  public static final int mtrl_switch_thumb_path_pressed = 0x7f110108;
  public static final int mtrl_switch_thumb_path_unchecked = 0x7f110109;
  public static final int mtrl_switch_track_decoration_path = 0x7f11010a;
  public static final int mtrl_switch_track_path = 0x7f11010b;
  public static final int mtrl_timepicker_cancel = 0x7f11010c;
  public static final int mtrl_timepicker_confirm = 0x7f11010d;
  /**
   * 0x7f11010e is skipped between mtrl_timepicker_confirm and this field.
   */
  public static final int no_net = 0x7f11010f;
  public static final int no_url = 0x7f110110;
  /**
   * Three numbers, 0x7f110111 through 0x7f110113, are skipped here.
   */
  public static final int page_back = 0x7f110114;
  public static final int password_error_string = 0x7f110115;
  public static final int password_toggle_content_description = 0x7f110116;
  public static final int path_password_eye = 0x7f110117;
  public static final int path_password_eye_mask_strike_through = 0x7f110118;
  public static final int path_password_eye_mask_visible = 0x7f110119;
  public static final int path_password_strike_through = 0x7f11011a;
  public static final int payment_success = 0x7f11011b;
  public static final int personal_authentication = 0x7f11011c;
  public static final int pickerview_cancel = 0x7f11011d;
  public static final int pickerview_day = 0x7f11011e;
  public static final int pickerview_hours = 0x7f11011f;
  public static final int pickerview_minutes = 0x7f110120;
  public static final int pickerview_month = 0x7f110121;
  public static final int pickerview_seconds = 0x7f110122;
  public static final int pickerview_submit = 0x7f110123;
  public static final int pickerview_year = 0x7f110124;
  public static final int please_check_the_bottom_user_agreement = 0x7f110125;
  public static final int please_enter = 0x7f110126;
  public static final int please_input_new_pwd = 0x7f110127;
  public static final int please_input_verification_code = 0x7f110128;
  public static final int please_upload_card = 0x7f110129;
  public static final int please_upload_personal_card = 0x7f11012a;
  public static final int please_upload_student_card = 0x7f11012b;
  public static final int privacy_agreement = 0x7f11012c;
  public static final int privacy_agreement_notice_paragraph_1 = 0x7f11012d;
  public static final int privacy_agreement_notice_paragraph_2 = 0x7f11012e;
  public static final int privacy_agreement_notice_paragraph_3 = 0x7f11012f;
  public static final int privacy_agreement_notice_title = 0x7f110130;
  public static final int privacy_agreement_paragraph_1 = 0x7f110131;
  public static final int privacy_agreement_paragraph_2 = 0x7f110132;
  public static final int privacy_agreement_paragraph_3 = 0x7f110133;
  public static final int privacy_agreement_title = 0x7f110134;
  public static final int privacy_agreement_user_agreement = 0x7f110135;
  /**
   * 0x7f110136 and 0x7f110137 are skipped before this value, and 0x7f110139 and 0x7f11013a before
   * read on the next line.
   */
  public static final int pwd_update_success = 0x7f110138;
  public static final int read = 0x7f11013b;
  public static final int recruitment_company_name = 0x7f11013c;
  public static final int recruitment_company_name_toast = 0x7f11013d;
  public static final int recruitment_input_money = 0x7f11013e;
  public static final int recruitment_money = 0x7f11013f;
  public static final int register = 0x7f110140;
  public static final int register_agreement = 0x7f110141;
  public static final int register_success = 0x7f110142;
  public static final int required_tag = 0x7f110143;
  public static final int retransmission = 0x7f110144;
  public static final int search_menu_title = 0x7f110145;
  public static final int searchbar_scrolling_view_behavior = 0x7f110146;
  public static final int searchview_clear_text_content_description = 0x7f110147;
  public static final int searchview_navigation_content_description = 0x7f110148;
  public static final int see_logistics = 0x7f110149;
  public static final int see_send_to_email = 0x7f11014a;
  /**
   * 0x7f11014b and 0x7f11014c are skipped here.
   */
  public static final int share_cancle_string = 0x7f11014d;
  public static final int side_sheet_accessibility_pane_title = 0x7f11014e;
  public static final int side_sheet_behavior = 0x7f11014f;
  public static final int srl_component_falsify = 0x7f110150;
  public static final int srl_content_empty = 0x7f110151;
  public static final int srl_footer_failed = 0x7f110152;
  public static final int srl_footer_finish = 0x7f110153;
  public static final int srl_footer_loading = 0x7f110154;
  public static final int srl_footer_nothing = 0x7f110155;
  public static final int srl_footer_pulling = 0x7f110156;
  public static final int srl_footer_refreshing = 0x7f110157;
  public static final int srl_footer_release = 0x7f110158;
  public static final int srl_header_failed = 0x7f110159;
  public static final int srl_header_finish = 0x7f11015a;
  public static final int srl_header_loading = 0x7f11015b;
  public static final int srl_header_pulling = 0x7f11015c;
  public static final int srl_header_refreshing = 0x7f11015d;
  public static final int srl_header_release = 0x7f11015e;
  public static final int srl_header_secondary = 0x7f11015f;
  public static final int srl_header_update = 0x7f110160;
  public static final int status_bar_notification_info_overflow = 0x7f110161;
  public static final int submit = 0x7f110162;
  public static final int success_feedback_string = 0x7f110163;
  public static final int sure = 0x7f110164;
  /**
   * This is the widest gap in the table: from 0x7f110164 the sequence jumps to 0x7f110171, so
   * twelve numbers, 0x7f110165 through 0x7f110170, have no field.
   */
  public static final int test_researcher_name = 0x7f110171;
  public static final int test_string_1 = 0x7f110172;
  public static final int tips_not_wifi = 0x7f110173;
  public static final int tips_not_wifi_cancel = 0x7f110174;
  public static final int tips_not_wifi_confirm = 0x7f110175;
  public static final int toast_choose_browser_string = 0x7f110176;
  public static final int unable_to_get_verification_code = 0x7f110177;
  /**
   * 0x7f110178 is skipped here.
   */
  public static final int update_phone_input_current_phone = 0x7f110179;
  public static final int update_phone_input_current_phone_error = 0x7f11017a;
  public static final int update_phone_input_new_current_phone_not_equal = 0x7f11017b;
  public static final int update_phone_input_new_phone = 0x7f11017c;
  public static final int update_phone_input_verification_code = 0x7f11017d;
  public static final int update_phone_update_success = 0x7f11017e;
  public static final int upload_resume_pic = 0x7f11017f;
  public static final int user_agreement = 0x7f110180;
  public static final int verification_code_send_success = 0x7f110181;
  /**
   * 0x7f110182 is skipped here.
   */
  public static final int we_need_to_judge_if_you_are_aliens = 0x7f110183;
  public static final int welcome_to_lornerel = 0x7f110184;
  public static final int wx_authentication_failed = 0x7f110185;
  /**
   * Highest value in the table: 0x7f110186 is 2131820934 in decimal. From 0x7f110000 the span
   * covers 0x186 + 1 = 391 numbers, held by 347 fields, so 44 numbers go unused, which matches the
   * gaps counted above: 2+2+2+2+3+7+2+1+3+2+2+2+12+1+1.
   */
  public static final int wx_login = 0x7f110186;

  // Assigned at class initialisation, so these are not compile-time constants.
  static {
    // This block runs once, when the class is first initialised, for example on the first read of
    // one of these five fields from another class. A read of only the constant fields can leave
    // the class uninitialised, because those values are already copied into the reading class.
    have_been_perfected = 0x7f110085;
    message_all_read_dialog_tip = 0x7f1100c9;
    message_has_new_notice_tip = 0x7f1100ca;
    message_has_no_notice_tip = 0x7f1100cb;
    // Each of the five blank finals is assigned exactly once here. Leaving any of them unassigned,
    // or assigning one a second time, is rejected by the compiler. Until this block runs, the five
    // would read as zero, but no initializer above reads them.
    message_has_no_system_notice = 0x7f1100cc;
  }
}
