/*
 * Declares a table of named int identifiers, one per string entry, with no methods and no mutable
 * state. Most fields are initialized where they are declared, so they are compile-time constants
 * that javac copies into any class that reads them. The remaining fields are blank finals that the
 * static initializer assigns, so readers fetch them at run time after this class is initialized.
 * Across the whole class, values rise strictly in declaration order and no two fields share a
 * value. Keep that ordering when adding an entry, and pick a value from an unused slot.
 */
package app.resource7;

/**
 * The class is final and holds only public static final int fields, so callers use it purely as a
 * namespace, reading fields such as StringResources.cancel. Two initialization styles are mixed.
 * Fields with an initializer are constant variables that can appear in switch case labels and
 * annotation values. Fields assigned in the static block are not constants, so using them in a
 * case label fails to compile. Reading them forces this class to initialize first.
 */
public final class StringResources {
    /**
     * Opens a run of 27 consecutive values, 2131820544 through 2131820570, one step per
     * declaration. For example, abc_action_bar_up_description is 2131820544 + 1 = 2131820545, and
     * abc_toolbar_collapse_description at the end of the run is 2131820544 + 26 = 2131820570.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The value jumps from 2131820570 to 2131820573, so 2131820571 and 2131820572 belong to no
     * field in this class. Any lookup by one of those numbers therefore finds no name here.
     */
    public static final int add_the_shipping_address = 2131820573;
    /**
     * Skips 2131820574 and 2131820575 after add_the_shipping_address, then resumes at 2131820576.
     * The next field, at 2131820577, continues by one.
     */
    public static final int agree_privacy_agreement_can_use_app = 2131820576;
    public static final int agree_privacy_agreement_notice_can_use_app = 2131820577;
    /**
     * Skips 2131820578 and 2131820579. From all_string at 2131820580 the run is unbroken up to
     * close at 2131820605, 26 fields in all.
     */
    public static final int all_string = 2131820580;
    public static final int androidx_startup = 2131820581;
    public static final int app_name = 2131820582;
    public static final int appbar_scrolling_view_behavior = 2131820583;
    public static final int authentication_desc_string = 2131820584;
    public static final int banner_adapter_null_error = 2131820585;
    public static final int bottom_sheet_behavior = 2131820586;
    public static final int bottomsheet_action_collapse = 2131820587;
    public static final int bottomsheet_action_expand = 2131820588;
    public static final int bottomsheet_action_expand_halfway = 2131820589;
    public static final int bottomsheet_drag_handle_clicked = 2131820590;
    public static final int bottomsheet_drag_handle_content_description = 2131820591;
    public static final int buy = 2131820592;
    public static final int call_notification_answer_action = 2131820593;
    public static final int call_notification_answer_video_action = 2131820594;
    public static final int call_notification_decline_action = 2131820595;
    public static final int call_notification_hang_up_action = 2131820596;
    public static final int call_notification_incoming_text = 2131820597;
    public static final int call_notification_ongoing_text = 2131820598;
    public static final int call_notification_screening_text = 2131820599;
    public static final int cancel = 2131820600;
    public static final int character_counter_content_description = 2131820601;
    public static final int character_counter_overflowed_content_description = 2131820602;
    public static final int character_counter_pattern = 2131820603;
    public static final int clear_text_end_icon_content_description = 2131820604;
    public static final int close = 2131820605;
    /**
     * Skips 2131820606 and 2131820607 after close (2131820605). copy_order_number on the next line
     * then continues by one at 2131820609.
     */
    public static final int confirm_binding = 2131820608;
    public static final int copy_order_number = 2131820609;
    /**
     * Skips three values, 2131820610 to 2131820612. From here to flower_coffee_invite_title
     * (2131820673), each declaration adds exactly one, which covers the whole exo_ group of 53
     * fields.
     */
    public static final int error_a11y_label = 2131820613;
    public static final int error_icon_content_description = 2131820614;
    public static final int exo_controls_cc_disabled_description = 2131820615;
    public static final int exo_controls_cc_enabled_description = 2131820616;
    public static final int exo_controls_custom_playback_speed = 2131820617;
    public static final int exo_controls_fastforward_description = 2131820618;
    public static final int exo_controls_fullscreen_enter_description = 2131820619;
    public static final int exo_controls_fullscreen_exit_description = 2131820620;
    public static final int exo_controls_hide = 2131820621;
    public static final int exo_controls_next_description = 2131820622;
    public static final int exo_controls_overflow_hide_description = 2131820623;
    public static final int exo_controls_overflow_show_description = 2131820624;
    public static final int exo_controls_pause_description = 2131820625;
    public static final int exo_controls_play_description = 2131820626;
    public static final int exo_controls_playback_speed = 2131820627;
    public static final int exo_controls_previous_description = 2131820628;
    public static final int exo_controls_repeat_all_description = 2131820629;
    public static final int exo_controls_repeat_off_description = 2131820630;
    public static final int exo_controls_repeat_one_description = 2131820631;
    public static final int exo_controls_rewind_description = 2131820632;
    public static final int exo_controls_seek_bar_description = 2131820633;
    public static final int exo_controls_settings_description = 2131820634;
    public static final int exo_controls_show = 2131820635;
    public static final int exo_controls_shuffle_off_description = 2131820636;
    public static final int exo_controls_shuffle_on_description = 2131820637;
    public static final int exo_controls_stop_description = 2131820638;
    public static final int exo_controls_time_placeholder = 2131820639;
    public static final int exo_controls_vr_description = 2131820640;
    public static final int exo_download_completed = 2131820641;
    public static final int exo_download_description = 2131820642;
    public static final int exo_download_downloading = 2131820643;
    public static final int exo_download_failed = 2131820644;
    public static final int exo_download_notification_channel_name = 2131820645;
    public static final int exo_download_paused = 2131820646;
    public static final int exo_download_paused_for_network = 2131820647;
    public static final int exo_download_paused_for_wifi = 2131820648;
    public static final int exo_download_removing = 2131820649;
    public static final int exo_item_list = 2131820650;
    public static final int exo_track_bitrate = 2131820651;
    public static final int exo_track_mono = 2131820652;
    public static final int exo_track_resolution = 2131820653;
    public static final int exo_track_role_alternate = 2131820654;
    public static final int exo_track_role_closed_captions = 2131820655;
    public static final int exo_track_role_commentary = 2131820656;
    public static final int exo_track_role_supplementary = 2131820657;
    public static final int exo_track_selection_auto = 2131820658;
    public static final int exo_track_selection_none = 2131820659;
    public static final int exo_track_selection_title_audio = 2131820660;
    public static final int exo_track_selection_title_text = 2131820661;
    public static final int exo_track_selection_title_video = 2131820662;
    public static final int exo_track_stereo = 2131820663;
    public static final int exo_track_surround = 2131820664;
    public static final int exo_track_surround_5_point_1 = 2131820665;
    public static final int exo_track_surround_7_point_1 = 2131820666;
    public static final int exo_track_unknown = 2131820667;
    public static final int exposed_dropdown_menu_content_description = 2131820668;
    public static final int fab_transformation_scrim_behavior = 2131820669;
    public static final int fab_transformation_sheet_behavior = 2131820670;
    public static final int feedback = 2131820671;
    public static final int flower_coffee_invite_desc = 2131820672;
    public static final int flower_coffee_invite_title = 2131820673;
    /**
     * Blank final: the static block gives it 2131820674, the slot right after
     * flower_coffee_invite_title (2131820673). Because it has no initializer, it is not a
     * compile-time constant. Callers read the stored field each time instead of an inlined copy,
     * and cannot use it as a case label.
     */
    public static final int forget_password;
    /**
     * Also a blank final, set to 2131820675 in the static block. go_to_bind_phone then continues
     * at 2131820676, so the blanks fill their slots without breaking the count.
     */
    public static final int get_verification_code;
    public static final int go_to_bind_phone = 2131820676;
    public static final int have_been_perfected = 2131820677;
    /**
     * Skips 2131820678 after have_been_perfected (2131820677), then resumes at 2131820679.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131820679;
    /**
     * This field and the next are blank finals, assigned 2131820680 and 2131820681 in the static
     * block. Those values sit between hide_bottom_view_on_scroll_behavior (2131820679) and
     * hint_other_desc (2131820682).
     */
    public static final int hint_input_password_string;
    public static final int hint_input_phone_string;
    public static final int hint_other_desc = 2131820682;
    public static final int hint_search_keyword_string = 2131820683;
    /**
     * The largest early jump: seven values, 2131820684 through 2131820690, are skipped after
     * hint_search_keyword_string (2131820683) before hunt_data takes 2131820691.
     */
    public static final int hunt_data = 2131820691;
    public static final int hunt_job = 2131820692;
    public static final int icon_content_description = 2131820693;
    public static final int identification_desc = 2131820694;
    public static final int ijkplayer_dummy = 2131820695;
    /**
     * Skips 2131820696 and 2131820697 after ijkplayer_dummy (2131820695). input_company_name then
     * continues at 2131820699.
     */
    public static final int indicator_color_error = 2131820698;
    public static final int input_company_name = 2131820699;
    /**
     * Blank final assigned 2131820700 in the static block, exactly between input_company_name
     * (2131820699) and item_view_role_description (2131820701).
     */
    public static final int input_pic_verification_code;
    public static final int item_view_role_description = 2131820701;
    public static final int jump_ad = 2131820702;
    /**
     * This field and the next are blank finals set to 2131820703 and 2131820704, between jump_ad
     * (2131820702) and login_or_register (2131820705).
     */
    public static final int login_by_pwd;
    public static final int login_by_sms;
    /**
     * Begins the longest unbroken run in the class: 109 fields from 2131820705 to
     * mtrl_timepicker_confirm at 2131820813, since 2131820813 − 2131820705 + 1 = 109. This covers
     * the m3_, material_ and mtrl_ groups.
     */
    public static final int login_or_register = 2131820705;
    public static final int login_or_register_agree_agreement = 2131820706;
    public static final int login_string = 2131820707;
    public static final int m3_ref_typeface_brand_medium = 2131820708;
    public static final int m3_ref_typeface_brand_regular = 2131820709;
    public static final int m3_ref_typeface_plain_medium = 2131820710;
    public static final int m3_ref_typeface_plain_regular = 2131820711;
    public static final int m3_sys_motion_easing_emphasized = 2131820712;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131820713;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131820714;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131820715;
    public static final int m3_sys_motion_easing_legacy = 2131820716;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131820717;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131820718;
    public static final int m3_sys_motion_easing_linear = 2131820719;
    public static final int m3_sys_motion_easing_standard = 2131820720;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131820721;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131820722;
    public static final int material_clock_display_divider = 2131820723;
    public static final int material_clock_toggle_content_description = 2131820724;
    public static final int material_hour_24h_suffix = 2131820725;
    public static final int material_hour_selection = 2131820726;
    public static final int material_hour_suffix = 2131820727;
    public static final int material_minute_selection = 2131820728;
    public static final int material_minute_suffix = 2131820729;
    public static final int material_motion_easing_accelerated = 2131820730;
    public static final int material_motion_easing_decelerated = 2131820731;
    public static final int material_motion_easing_emphasized = 2131820732;
    public static final int material_motion_easing_linear = 2131820733;
    public static final int material_motion_easing_standard = 2131820734;
    public static final int material_slider_range_end = 2131820735;
    public static final int material_slider_range_start = 2131820736;
    public static final int material_slider_value = 2131820737;
    public static final int material_timepicker_am = 2131820738;
    public static final int material_timepicker_clock_mode_description = 2131820739;
    public static final int material_timepicker_hour = 2131820740;
    public static final int material_timepicker_minute = 2131820741;
    public static final int material_timepicker_pm = 2131820742;
    public static final int material_timepicker_select_time = 2131820743;
    public static final int material_timepicker_text_input_mode_description = 2131820744;
    public static final int message_all_read_dialog_tip = 2131820745;
    public static final int message_has_new_notice_tip = 2131820746;
    public static final int message_has_no_notice_tip = 2131820747;
    public static final int message_has_no_system_notice = 2131820748;
    public static final int message_system_notice = 2131820749;
    public static final int mine_info_autograph_out_of_length = 2131820750;
    public static final int mine_info_email_error = 2131820751;
    public static final int mtrl_badge_numberless_content_description = 2131820752;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131820753;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131820754;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131820755;
    public static final int mtrl_checkbox_button_icon_path_name = 2131820756;
    public static final int mtrl_checkbox_button_path_checked = 2131820757;
    public static final int mtrl_checkbox_button_path_group_name = 2131820758;
    public static final int mtrl_checkbox_button_path_name = 2131820759;
    public static final int mtrl_checkbox_button_path_unchecked = 2131820760;
    public static final int mtrl_checkbox_state_description_checked = 2131820761;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131820762;
    public static final int mtrl_checkbox_state_description_unchecked = 2131820763;
    public static final int mtrl_chip_close_icon_content_description = 2131820764;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820765;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820766;
    public static final int mtrl_picker_a11y_next_month = 2131820767;
    public static final int mtrl_picker_a11y_prev_month = 2131820768;
    public static final int mtrl_picker_announce_current_range_selection = 2131820769;
    public static final int mtrl_picker_announce_current_selection = 2131820770;
    public static final int mtrl_picker_announce_current_selection_none = 2131820771;
    public static final int mtrl_picker_cancel = 2131820772;
    public static final int mtrl_picker_confirm = 2131820773;
    public static final int mtrl_picker_date_header_selected = 2131820774;
    public static final int mtrl_picker_date_header_title = 2131820775;
    public static final int mtrl_picker_date_header_unselected = 2131820776;
    public static final int mtrl_picker_day_of_week_column_header = 2131820777;
    public static final int mtrl_picker_end_date_description = 2131820778;
    public static final int mtrl_picker_invalid_format = 2131820779;
    public static final int mtrl_picker_invalid_format_example = 2131820780;
    public static final int mtrl_picker_invalid_format_use = 2131820781;
    public static final int mtrl_picker_invalid_range = 2131820782;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131820783;
    public static final int mtrl_picker_navigate_to_year_description = 2131820784;
    public static final int mtrl_picker_out_of_range = 2131820785;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820786;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820787;
    public static final int mtrl_picker_range_header_selected = 2131820788;
    public static final int mtrl_picker_range_header_title = 2131820789;
    public static final int mtrl_picker_range_header_unselected = 2131820790;
    public static final int mtrl_picker_save = 2131820791;
    public static final int mtrl_picker_start_date_description = 2131820792;
    public static final int mtrl_picker_text_input_date_hint = 2131820793;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820794;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820795;
    public static final int mtrl_picker_text_input_day_abbr = 2131820796;
    public static final int mtrl_picker_text_input_month_abbr = 2131820797;
    public static final int mtrl_picker_text_input_year_abbr = 2131820798;
    public static final int mtrl_picker_today_description = 2131820799;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820800;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820801;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820802;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820803;
    public static final int mtrl_switch_thumb_group_name = 2131820804;
    public static final int mtrl_switch_thumb_path_checked = 2131820805;
    public static final int mtrl_switch_thumb_path_morphing = 2131820806;
    public static final int mtrl_switch_thumb_path_name = 2131820807;
    public static final int mtrl_switch_thumb_path_pressed = 2131820808;
    public static final int mtrl_switch_thumb_path_unchecked = 2131820809;
    public static final int mtrl_switch_track_decoration_path = 2131820810;
    public static final int mtrl_switch_track_path = 2131820811;
    public static final int mtrl_timepicker_cancel = 2131820812;
    public static final int mtrl_timepicker_confirm = 2131820813;
    /**
     * Skips 2131820814 after mtrl_timepicker_confirm (2131820813), then resumes at 2131820815.
     */
    public static final int no_net = 2131820815;
    public static final int no_url = 2131820816;
    /**
     * Skips 2131820817 through 2131820819, three values, after no_url (2131820816).
     */
    public static final int page_back = 2131820820;
    /**
     * Blank final assigned 2131820821 in the static block, one above page_back (2131820820) and
     * one below password_toggle_content_description (2131820822).
     */
    public static final int password_error_string;
    public static final int password_toggle_content_description = 2131820822;
    public static final int path_password_eye = 2131820823;
    public static final int path_password_eye_mask_strike_through = 2131820824;
    public static final int path_password_eye_mask_visible = 2131820825;
    public static final int path_password_strike_through = 2131820826;
    public static final int payment_success = 2131820827;
    public static final int personal_authentication = 2131820828;
    public static final int pickerview_cancel = 2131820829;
    public static final int pickerview_day = 2131820830;
    public static final int pickerview_hours = 2131820831;
    public static final int pickerview_minutes = 2131820832;
    public static final int pickerview_month = 2131820833;
    public static final int pickerview_seconds = 2131820834;
    public static final int pickerview_submit = 2131820835;
    public static final int pickerview_year = 2131820836;
    /**
     * Blank final set to 2131820837, following pickerview_year (2131820836) and preceding
     * please_enter (2131820838).
     */
    public static final int please_check_the_bottom_user_agreement;
    public static final int please_enter = 2131820838;
    /**
     * This field and the next are blank finals holding 2131820839 and 2131820840, which fill the
     * slots between please_enter (2131820838) and please_upload_card (2131820841).
     */
    public static final int please_input_new_pwd;
    public static final int please_input_verification_code;
    public static final int please_upload_card = 2131820841;
    public static final int please_upload_personal_card = 2131820842;
    public static final int please_upload_student_card = 2131820843;
    public static final int privacy_agreement = 2131820844;
    public static final int privacy_agreement_notice_paragraph_1 = 2131820845;
    public static final int privacy_agreement_notice_paragraph_2 = 2131820846;
    public static final int privacy_agreement_notice_paragraph_3 = 2131820847;
    public static final int privacy_agreement_notice_title = 2131820848;
    public static final int privacy_agreement_paragraph_1 = 2131820849;
    public static final int privacy_agreement_paragraph_2 = 2131820850;
    public static final int privacy_agreement_paragraph_3 = 2131820851;
    public static final int privacy_agreement_title = 2131820852;
    public static final int privacy_agreement_user_agreement = 2131820853;
    /**
     * Skips 2131820854 and 2131820855 after privacy_agreement_user_agreement (2131820853).
     */
    public static final int pwd_update_success = 2131820856;
    /**
     * Skips 2131820857 and 2131820858 after pwd_update_success (2131820856). From here the run
     * continues through register_agreement at 2131820865.
     */
    public static final int read = 2131820859;
    public static final int recruitment_company_name = 2131820860;
    public static final int recruitment_company_name_toast = 2131820861;
    public static final int recruitment_input_money = 2131820862;
    public static final int recruitment_money = 2131820863;
    public static final int register = 2131820864;
    public static final int register_agreement = 2131820865;
    /**
     * Blank final assigned 2131820866, directly after register_agreement (2131820865) and before
     * required_tag (2131820867).
     */
    public static final int register_success;
    public static final int required_tag = 2131820867;
    /**
     * Blank final assigned 2131820868, between required_tag (2131820867) and search_menu_title
     * (2131820869). After it the values rise by one through sure at 2131820900.
     */
    public static final int retransmission;
    public static final int search_menu_title = 2131820869;
    public static final int searchbar_scrolling_view_behavior = 2131820870;
    public static final int searchview_clear_text_content_description = 2131820871;
    public static final int searchview_navigation_content_description = 2131820872;
    public static final int see_logistics = 2131820873;
    public static final int see_send_to_email = 2131820874;
    public static final int share_cancle_string = 2131820877;
    public static final int side_sheet_accessibility_pane_title = 2131820878;
    public static final int side_sheet_behavior = 2131820879;
    public static final int srl_component_falsify = 2131820880;
    public static final int srl_content_empty = 2131820881;
    public static final int srl_footer_failed = 2131820882;
    public static final int srl_footer_finish = 2131820883;
    public static final int srl_footer_loading = 2131820884;
    public static final int srl_footer_nothing = 2131820885;
    public static final int srl_footer_pulling = 2131820886;
    public static final int srl_footer_refreshing = 2131820887;
    public static final int srl_footer_release = 2131820888;
    public static final int srl_header_failed = 2131820889;
    public static final int srl_header_finish = 2131820890;
    public static final int srl_header_loading = 2131820891;
    public static final int srl_header_pulling = 2131820892;
    public static final int srl_header_refreshing = 2131820893;
    public static final int srl_header_release = 2131820894;
    public static final int srl_header_secondary = 2131820895;
    public static final int srl_header_update = 2131820896;
    public static final int status_bar_notification_info_overflow = 2131820897;
    public static final int submit = 2131820898;
    public static final int success_feedback_string = 2131820899;
    public static final int sure = 2131820900;
    /**
     * Twelve values, 2131820901 through 2131820912, are skipped after sure (2131820900). That gap
     * holds no field in this class.
     */
    public static final int test_researcher_name = 2131820913;
    public static final int test_string_1 = 2131820914;
    public static final int tips_not_wifi = 2131820915;
    public static final int tips_not_wifi_cancel = 2131820916;
    public static final int tips_not_wifi_confirm = 2131820917;
    public static final int toast_choose_browser_string = 2131820918;
    /**
     * Blank final set to 2131820919. The value 2131820920 right after it is taken by no field, so
     * the update_phone_ blanks below start at 2131820921.
     */
    public static final int unable_to_get_verification_code;
    /**
     * Six consecutive blank finals, assigned 2131820921 through 2131820926 in the static block in
     * declaration order. upload_resume_pic then continues at 2131820927.
     */
    public static final int update_phone_input_current_phone;
    public static final int update_phone_input_current_phone_error;
    public static final int update_phone_input_new_current_phone_not_equal;
    public static final int update_phone_input_new_phone;
    public static final int update_phone_input_verification_code;
    public static final int update_phone_update_success;
    public static final int upload_resume_pic = 2131820927;
    public static final int user_agreement = 2131820928;
    /**
     * Blank final assigned 2131820929. The following field skips 2131820930 and takes 2131820931.
     */
    public static final int verification_code_send_success;
    public static final int we_need_to_judge_if_you_are_aliens = 2131820931;
    public static final int welcome_to_lornerel = 2131820932;
    /**
     * Assigned 2131820933 in the static block, between welcome_to_lornerel (2131820932) and
     * wx_login (2131820934).
     */
    public static final int wx_authentication_failed;
    /**
     * Last and largest value in the class, 2131820934. It stays within int range: it sits 15662713
     * below Integer.MAX_VALUE (2147483647), so no value here overflows.
     */
    public static final int wx_login = 2131820934;

    static {
        // Runs once, when the JVM initializes this class, which happens before the first read of
        // any blank final below from outside. Each blank final must be definitely assigned exactly
        // once here. Dropping an assignment, or adding a second one, makes compilation fail. A
        // class that reads only the inlined constants never triggers this block.
        forget_password = 2131820674;
        get_verification_code = 2131820675;
        hint_input_password_string = 2131820680;
        hint_input_phone_string = 2131820681;
        input_pic_verification_code = 2131820700;
        login_by_pwd = 2131820703;
        login_by_sms = 2131820704;
        password_error_string = 2131820821;
        please_check_the_bottom_user_agreement = 2131820837;
        please_input_new_pwd = 2131820839;
        please_input_verification_code = 2131820840;
        register_success = 2131820866;
        retransmission = 2131820868;
        // Assigned 2131820919, after which the next assignment jumps to 2131820921. This mirrors
        // the gap at 2131820920 in the declarations above.
        unable_to_get_verification_code = 2131820919;
        update_phone_input_current_phone = 2131820921;
        update_phone_input_current_phone_error = 2131820922;
        update_phone_input_new_current_phone_not_equal = 2131820923;
        update_phone_input_new_phone = 2131820924;
        update_phone_input_verification_code = 2131820925;
        update_phone_update_success = 2131820926;
        verification_code_send_success = 2131820929;
        // Like every assignment in this block, it follows the order of the declarations above.
        // Each value fits its declaration's slot, so value order and declaration order agree
        // across the entire class.
        wx_authentication_failed = 2131820933;
    }
}
