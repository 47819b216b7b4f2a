/*
 * Holds a fixed table of named int constants and nothing else: no methods, no instance state, and
 * nothing that changes at run time. Callers read the static fields directly by name, so no object,
 * setup step or call order is needed before use. Each value rises with each declaration, so no two
 * names share a value and numeric order matches declaration order. The names run in character-code
 * order, with capitals before lowercase, which is why upper-case and lower-case names that look
 * alike sit far apart.
 */
package app.res11;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so the implicit
 * no-argument one exists, but an instance carries no state of its own because every member is
 * static.
 */
public final class ViewIds {
  /**
   * BLOCK holds the smallest value here, 2131361793. Each field is a static final int set from a
   * literal, so the Java language treats it as a constant variable and copies its value into every
   * class that reads it at compile time. Changing a number here therefore reaches other classes
   * only after they are recompiled too. Every constant is at least 2131361793, which is more than
   * half of Integer.MAX_VALUE (2147483647), so adding any two of them overflows int. For example,
   * 2131361793 + 2131361793 wraps to a negative number.
   */
  public static final int BLOCK = 2131361793;
  
  /**
   * Because these are compile-time constants with distinct values, several of them can be used
   * together as case labels in one switch statement without a duplicate-label compile error. BOTH
   * and BOTTOM, for instance, differ by exactly 1.
   */
  public static final int BOTH = 2131361794;
  
  /**
   * BOTTOM (2131361795) and the lower-case bottom (2131361941) are separate fields with different
   * values. Java names are case-sensitive, so using one in place of the other compiles without
   * error but yields the other number.
   */
  public static final int BOTTOM = 2131361795;
  
  /**
   * As constant expressions, these fields can also serve as annotation element values, which plain
   * runtime-computed ints cannot.
   */
  public static final int BOTTOM_END = 2131361796;
  
  public static final int BOTTOM_START = 2131361797;
  
  /**
   * Neighbouring names do not always differ by one. BOTTOM_TOP + 1 is 2131361799, which no
   * constant here holds, and the next declared field, FixedBehind, is 2131361801. A value reached
   * by adding to another constant may therefore match no name at all.
   */
  public static final int BOTTOM_TOP = 2131361798;
  
  /**
   * FixedBehind and FixedFront are consecutive, 2131361801 and 2131361802. They follow BOTTOM_TOP
   * because uppercase 'F' sorts after 'B' and before lowercase letters.
   */
  public static final int FixedBehind = 2131361801;
  
  public static final int FixedFront = 2131361802;
  
  /**
   * LEFT (2131361803) is distinct from the lower-case left (2131362523), which sits hundreds of
   * values later because lowercase names sort after every uppercase one.
   */
  public static final int LEFT = 2131361803;
  
  /**
   * LEFT_RIGHT (2131361804) is not the same value as leftToRight (2131362524) or left_to_right
   * (2131362525). These three similar names are three separate ints, so callers must use the exact
   * spelling they mean.
   */
  public static final int LEFT_RIGHT = 2131361804;
  
  public static final int MatchLayout = 2131361806;
  
  public static final int Medium = 2131361807;
  
  /**
   * NONE (2131361808) and none (2131362782) differ only in case but hold different values.
   */
  public static final int NONE = 2131361808;
  
  /**
   * NORMAL (2131361809) and normal (2131362783) likewise differ only in case and hold different
   * values.
   */
  public static final int NORMAL = 2131361809;
  
  public static final int NO_DEBUG = 2131361810;
  
  /**
   * RIGHT (2131361811) is separate from the lower-case right (2131362880).
   */
  public static final int RIGHT = 2131361811;
  
  /**
   * RIGHT_LEFT (2131361812), rightToLeft (2131362881) and right_to_left (2131362884) are three
   * distinct values despite their similar wording.
   */
  public static final int RIGHT_LEFT = 2131361812;
  
  public static final int Regular = 2131361813;
  
  public static final int SELECT = 2131361814;
  
  public static final int SHOW_ALL = 2131361816;
  
  public static final int SHOW_PATH = 2131361817;
  
  public static final int SHOW_PROGRESS = 2131361818;
  
  /**
   * Scale (2131361820) and scale (2131362946) are different constants that differ only in the case
   * of the first letter.
   */
  public static final int Scale = 2131361820;
  
  public static final int Semi_bold = 2131361821;
  
  /**
   * TOP (2131361822) and top (2131363167) are distinct. Mixing them up still compiles and silently
   * gives the other value.
   */
  public static final int TOP = 2131361822;
  
  /**
   * TOP_BOTTOM (2131361823) is separate from top_to_bottom (2131363170). The same holds for
   * BOTTOM_TOP against bottom_to_top.
   */
  public static final int TOP_BOTTOM = 2131361823;
  
  public static final int TOP_END = 2131361824;
  
  public static final int TOP_START = 2131361825;
  
  /**
   * TRIANGLE (2131361826) and triangle (2131363190) hold different values.
   */
  public static final int TRIANGLE = 2131361826;
  
  /**
   * Translate is the last capitalised name. The next field, accelerate, has the next value,
   * 2131361828, because uppercase 'T' (84) sorts before lowercase 'a' (97).
   */
  public static final int Translate = 2131361827;
  
  public static final int accelerate = 2131361828;
  
  public static final int accessibility_action_clickable_span = 2131361829;
  
  /**
   * The numeric suffixes of the accessibility_custom_action_ names follow text order, not number
   * order: _0, _1, _10 … _19, _2, _20 and so on. Arithmetic on the suffix gives the wrong field.
   * accessibility_custom_action_0 + 2 is 2131361832, which is accessibility_custom_action_10, not
   * _2.
   */
  public static final int accessibility_custom_action_0 = 2131361830;
  
  public static final int accessibility_custom_action_1 = 2131361831;
  
  public static final int accessibility_custom_action_10 = 2131361832;
  
  public static final int accessibility_custom_action_11 = 2131361833;
  
  public static final int accessibility_custom_action_12 = 2131361834;
  
  public static final int accessibility_custom_action_13 = 2131361835;
  
  public static final int accessibility_custom_action_14 = 2131361836;
  
  public static final int accessibility_custom_action_15 = 2131361837;
  
  public static final int accessibility_custom_action_16 = 2131361838;
  
  public static final int accessibility_custom_action_17 = 2131361839;
  
  public static final int accessibility_custom_action_18 = 2131361840;
  
  public static final int accessibility_custom_action_19 = 2131361841;
  
  /**
   * accessibility_custom_action_2 is 2131361842, one more than accessibility_custom_action_19
   * (2131361841), because "2" sorts after "19" as text.
   */
  public static final int accessibility_custom_action_2 = 2131361842;
  
  public static final int accessibility_custom_action_20 = 2131361843;
  
  public static final int accessibility_custom_action_21 = 2131361844;
  
  public static final int accessibility_custom_action_22 = 2131361845;
  
  public static final int accessibility_custom_action_23 = 2131361846;
  
  public static final int accessibility_custom_action_24 = 2131361847;
  
  public static final int accessibility_custom_action_25 = 2131361848;
  
  public static final int accessibility_custom_action_26 = 2131361849;
  
  public static final int accessibility_custom_action_27 = 2131361850;
  
  public static final int accessibility_custom_action_28 = 2131361851;
  
  public static final int accessibility_custom_action_29 = 2131361852;
  
  public static final int accessibility_custom_action_3 = 2131361853;
  
  public static final int accessibility_custom_action_30 = 2131361854;
  
  public static final int accessibility_custom_action_31 = 2131361855;
  
  public static final int accessibility_custom_action_4 = 2131361856;
  
  public static final int accessibility_custom_action_5 = 2131361857;
  
  public static final int accessibility_custom_action_6 = 2131361858;
  
  public static final int accessibility_custom_action_7 = 2131361859;
  
  public static final int accessibility_custom_action_8 = 2131361860;
  
  /**
   * accessibility_custom_action_9 (2131361861) is the largest of the group, not _31. Code looking
   * for the highest-numbered action by value would land on _9.
   */
  public static final int accessibility_custom_action_9 = 2131361861;
  
  public static final int action0 = 2131361862;
  
  public static final int actionDown = 2131361863;
  
  public static final int actionDownUp = 2131361864;
  
  public static final int actionUp = 2131361865;
  
  public static final int action_bar = 2131361866;
  
  public static final int action_bar_activity_content = 2131361867;
  
  public static final int action_bar_container = 2131361868;
  
  public static final int action_bar_root = 2131361869;
  
  public static final int action_bar_spinner = 2131361870;
  
  public static final int action_bar_subtitle = 2131361871;
  
  public static final int action_bar_title = 2131361872;
  
  public static final int action_container = 2131361873;
  
  public static final int action_context_bar = 2131361874;
  
  public static final int action_divider = 2131361875;
  
  public static final int action_image = 2131361876;
  
  public static final int action_menu_divider = 2131361877;
  
  public static final int action_menu_presenter = 2131361878;
  
  public static final int action_mode_bar = 2131361879;
  
  public static final int action_mode_bar_stub = 2131361880;
  
  public static final int action_mode_close_button = 2131361881;
  
  public static final int action_text = 2131361882;
  
  public static final int actions = 2131361883;
  
  public static final int activity_chooser_view_content = 2131361884;
  
  /**
   * ad_full_id (2131361885) and full_id (2131362299) are separate values. The shared suffix does
   * not make them the same constant.
   */
  public static final int ad_full_id = 2131361885;
  
  /**
   * ad_small_id (2131361886) is likewise distinct from small_id (2131363053).
   */
  public static final int ad_small_id = 2131361886;
  
  public static final int ad_time = 2131361887;
  
  public static final int add = 2131361888;
  
  public static final int agree_privacy_agreement_widget = 2131361889;
  
  public static final int alertTitle = 2131361890;
  
  public static final int aligned = 2131361891;
  
  public static final int allStates = 2131361893;
  
  public static final int always = 2131361894;
  
  public static final int animateToEnd = 2131361897;
  
  public static final int animateToStart = 2131361898;
  
  public static final int animation_view = 2131361899;
  
  public static final int antiClockwise = 2131361900;
  
  public static final int anticipate = 2131361901;
  
  public static final int app_bar_layout = 2131361902;
  
  public static final int app_video_brightness = 2131361903;
  
  public static final int app_video_brightness_box = 2131361904;
  
  public static final int app_video_brightness_icon = 2131361905;
  
  public static final int appbar_layout = 2131361906;
  
  public static final int appraise_content_in_list = 2131361907;
  
  public static final int arc = 2131361908;
  
  public static final int article_appbar_layout = 2131361909;
  
  public static final int article_filter = 2131361910;
  
  public static final int article_image = 2131361911;
  
  public static final int article_refresh_layout = 2131361912;
  
  public static final int article_search_layout = 2131361913;
  
  public static final int article_tab_layout = 2131361914;
  
  public static final int article_tabs = 2131361915;
  
  public static final int article_title_info = 2131361916;
  
  public static final int article_topic_follow = 2131361917;
  
  public static final int article_video = 2131361918;
  
  public static final int article_view_page = 2131361919;
  
  public static final int asConfigured = 2131361920;
  
  public static final int async = 2131361921;
  
  public static final int auto = 2131361922;
  
  public static final int autoComplete = 2131361923;
  
  public static final int autoCompleteToEnd = 2131361924;
  
  public static final int autoCompleteToStart = 2131361925;
  
  public static final int automatic = 2131361926;
  
  public static final int back = 2131361927;
  
  public static final int back_tiny = 2131361928;
  
  public static final int banner_data_key = 2131361930;
  
  public static final int banner_pos_key = 2131361931;
  
  public static final int barrier = 2131361933;
  
  public static final int baseline = 2131361934;
  
  public static final int bestChoice = 2131361937;
  
  public static final int blocking = 2131361939;
  
  public static final int bottom = 2131361941;
  
  public static final int bottom_progressbar = 2131361943;
  
  public static final int bottom_space = 2131361944;
  
  /**
   * bottom_to_top (2131361945) is not the same value as BOTTOM_TOP (2131361798).
   */
  public static final int bottom_to_top = 2131361945;
  
  public static final int bounce = 2131361946;
  
  public static final int btnCancel = 2131361951;
  
  public static final int btnSubmit = 2131361952;
  
  /**
   * btnSubmitNot comes before the btn_ names because 'S' (83) sorts below '_' (95). Its value,
   * 2131361953, is lower than btn_share_circle_friend (2131361970).
   */
  public static final int btnSubmitNot = 2131361953;
  
  public static final int btn_share_circle_friend = 2131361970;
  
  public static final int btn_share_copy = 2131361971;
  
  public static final int btn_share_friend = 2131361972;
  
  public static final int btn_share_more = 2131361973;
  
  public static final int btn_site_file_send_email = 2131361974;
  
  public static final int btn_to_site_appraise = 2131361979;
  
  public static final int btn_train_appointment = 2131361980;
  
  public static final int btn_write_course_comment = 2131361983;
  
  public static final int btn_yys_start = 2131361984;
  
  public static final int buttonPanel = 2131361985;
  
  public static final int callMeasure = 2131361987;
  
  public static final int cancel_action = 2131361988;
  
  public static final int cancel_button = 2131361989;
  
  public static final int carryVelocity = 2131361990;
  
  public static final int center = 2131361994;
  
  public static final int centerCrop = 2131361995;
  
  public static final int centerInside = 2131361996;
  
  public static final int center_horizontal = 2131361997;
  
  public static final int chain = 2131361999;
  
  /**
   * chain2 (2131362000) is the value right after chain (2131361999). The digit does not select
   * from a group, and chain itself has no "1" form here.
   */
  public static final int chain2 = 2131362000;
  
  public static final int checkbox = 2131362002;
  
  public static final int checked = 2131362003;
  
  public static final int chronometer = 2131362004;
  
  public static final int circle_center = 2131362005;
  
  public static final int clear_text = 2131362010;
  
  public static final int clockwise = 2131362013;
  
  public static final int closest = 2131362014;
  
  public static final int column = 2131362016;
  
  public static final int column_reverse = 2131362017;
  
  public static final int compress = 2131362020;
  
  public static final int confirm_button = 2131362021;
  
  public static final int constraint = 2131362022;
  
  public static final int contact_name_and_tag_widget = 2131362024;
  
  public static final int container = 2131362025;
  
  public static final int content = 2131362026;
  
  public static final int contentPanel = 2131362027;
  
  public static final int content_collapsible = 2131362028;
  
  public static final int content_collapsible_widget = 2131362029;
  
  public static final int content_container = 2131362030;
  
  public static final int content_loading_progress_bar = 2131362031;
  
  public static final int contiguous = 2131362032;
  
  public static final int continuousVelocity = 2131362033;
  
  public static final int coordinator = 2131362038;
  
  public static final int coordinator_layout = 2131362039;
  
  public static final int cos = 2131362040;
  
  public static final int counterclockwise = 2131362041;
  
  public static final int course_evaluate_1 = 2131362042;
  
  public static final int course_evaluate_2 = 2131362043;
  
  public static final int course_evaluate_3 = 2131362044;
  
  public static final int course_evaluate_star_widget = 2131362045;
  
  public static final int course_pay_widget = 2131362046;
  
  public static final int course_study_tip = 2131362047;
  
  public static final int cradle = 2131362048;
  
  public static final int current = 2131362049;
  
  public static final int currentState = 2131362050;
  
  public static final int custom = 2131362051;
  
  public static final int customPanel = 2131362052;
  
  public static final int cut = 2131362053;
  
  public static final int dash_line_view = 2131362054;
  
  public static final int date_picker_actions = 2131362055;
  
  public static final int day = 2131362056;
  
  public static final int decelerate = 2131362058;
  
  public static final int decelerateAndComplete = 2131362059;
  
  public static final int decor_content_parent = 2131362060;
  
  public static final int default_activity_button = 2131362061;
  
  public static final int deltaRelative = 2131362062;
  
  public static final int design_bottom_sheet = 2131362064;
  
  public static final int design_menu_item_action_area = 2131362065;
  
  public static final int design_menu_item_action_area_stub = 2131362066;
  
  public static final int design_menu_item_text = 2131362067;
  
  public static final int design_navigation_view = 2131362068;
  
  public static final int dialog_button = 2131362069;
  
  public static final int dialog_fragment_root_view = 2131362070;
  
  public static final int disabled = 2131362077;
  
  public static final int disjoint = 2131362078;
  
  public static final int dot = 2131362082;
  
  public static final int dragAnticlockwise = 2131362083;
  
  public static final int dragClockwise = 2131362084;
  
  public static final int dragDown = 2131362085;
  
  public static final int dragEnd = 2131362086;
  
  public static final int dragLeft = 2131362087;
  
  public static final int dragRight = 2131362088;
  
  public static final int dragStart = 2131362089;
  
  public static final int dragUp = 2131362090;
  
  public static final int dropdown_menu = 2131362091;
  
  public static final int duration_image_tip = 2131362092;
  
  public static final int duration_progressbar = 2131362093;
  
  public static final int easeIn = 2131362094;
  
  public static final int easeInOut = 2131362095;
  
  public static final int easeOut = 2131362096;
  
  public static final int east = 2131362097;
  
  public static final int edge = 2131362098;
  
  public static final int edit_query = 2131362099;
  
  public static final int elastic = 2131362100;
  
  public static final int embed = 2131362104;
  
  public static final int enabled = 2131362107;
  
  public static final int end = 2131362108;
  
  public static final int endToStart = 2131362109;
  
  public static final int end_padder = 2131362110;
  
  public static final int et_article_comment_content = 2131362114;
  
  public static final int et_article_post_title = 2131362115;
  
  public static final int et_content = 2131362119;
  
  public static final int et_site_file_send_email = 2131362138;
  
  public static final int et_site_name = 2131362139;
  
  public static final int exo_ad_overlay = 2131362156;
  
  public static final int exo_artwork = 2131362157;
  
  public static final int exo_audio_track = 2131362158;
  
  public static final int exo_basic_controls = 2131362159;
  
  public static final int exo_bottom_bar = 2131362160;
  
  public static final int exo_buffering = 2131362161;
  
  public static final int exo_center_controls = 2131362162;
  
  public static final int exo_check = 2131362163;
  
  public static final int exo_content_frame = 2131362164;
  
  public static final int exo_controller = 2131362165;
  
  public static final int exo_controller_placeholder = 2131362166;
  
  public static final int exo_controls_background = 2131362167;
  
  public static final int exo_duration = 2131362168;
  
  public static final int exo_error_message = 2131362169;
  
  public static final int exo_extra_controls = 2131362170;
  
  public static final int exo_extra_controls_scroll_view = 2131362171;
  
  public static final int exo_ffwd = 2131362172;
  
  public static final int exo_ffwd_with_amount = 2131362173;
  
  public static final int exo_fullscreen = 2131362174;
  
  public static final int exo_icon = 2131362175;
  
  public static final int exo_main_text = 2131362176;
  
  public static final int exo_minimal_controls = 2131362177;
  
  public static final int exo_minimal_fullscreen = 2131362178;
  
  public static final int exo_next = 2131362179;
  
  public static final int exo_overflow_hide = 2131362180;
  
  public static final int exo_overflow_show = 2131362181;
  
  public static final int exo_overlay = 2131362182;
  
  public static final int exo_pause = 2131362183;
  
  public static final int exo_play = 2131362184;
  
  public static final int exo_play_pause = 2131362185;
  
  public static final int exo_playback_speed = 2131362186;
  
  public static final int exo_position = 2131362187;
  
  public static final int exo_prev = 2131362188;
  
  public static final int exo_progress = 2131362189;
  
  public static final int exo_progress_placeholder = 2131362190;
  
  public static final int exo_repeat_toggle = 2131362191;
  
  public static final int exo_rew = 2131362192;
  
  public static final int exo_rew_with_amount = 2131362193;
  
  public static final int exo_settings = 2131362194;
  
  public static final int exo_settings_listview = 2131362195;
  
  public static final int exo_shuffle = 2131362196;
  
  public static final int exo_shutter = 2131362197;
  
  public static final int exo_sub_text = 2131362198;
  
  public static final int exo_subtitle = 2131362199;
  
  public static final int exo_subtitles = 2131362200;
  
  public static final int exo_text = 2131362201;
  
  public static final int exo_time = 2131362202;
  
  public static final int exo_track_selection_view = 2131362203;
  
  public static final int exo_vr = 2131362204;
  
  public static final int expand_activities_button = 2131362205;
  
  public static final int expandable_list_view = 2131362206;
  
  public static final int expanded_menu = 2131362207;
  
  public static final int fade = 2131362208;
  
  public static final int fill = 2131362210;
  
  public static final int filled = 2131362216;
  
  public static final int fit = 2131362217;
  
  public static final int fitCenter = 2131362218;
  
  public static final int fitEnd = 2131362219;
  
  public static final int fitStart = 2131362220;
  
  public static final int fitXY = 2131362222;
  
  public static final int fixed = 2131362223;
  
  public static final int fixed_height = 2131362224;
  
  public static final int fixed_width = 2131362225;
  
  public static final int fl_article = 2131362226;
  
  public static final int fl_article_header = 2131362228;
  
  public static final int fl_article_rich_editor = 2131362229;
  
  public static final int fl_bg = 2131362230;
  
  public static final int fl_btn = 2131362231;
  
  public static final int fl_category_container = 2131362232;
  
  public static final int fl_chat_init_container = 2131362233;
  
  public static final int fl_chat_notice_container = 2131362234;
  
  public static final int fl_content = 2131362236;
  
  public static final int fl_course_category_container = 2131362238;
  
  public static final int fl_course_state_container = 2131362239;
  
  public static final int fl_file_preview = 2131362242;
  
  public static final int fl_flex_box_layout_site_tag = 2131362244;
  
  public static final int fl_header = 2131362245;
  
  public static final int fl_live_notice_container = 2131362251;
  
  public static final int fl_live_state = 2131362252;
  
  public static final int fl_record_audio_cover_view = 2131362258;
  
  public static final int fl_release_comment = 2131362259;
  
  public static final int fl_search_container = 2131362262;
  
  public static final int fl_see_all = 2131362263;
  
  public static final int fl_show_master_site_or_search = 2131362265;
  
  public static final int fl_site_appointment = 2131362266;
  
  public static final int fl_site_follow = 2131362268;
  
  public static final int fl_site_home_container = 2131362269;
  
  public static final int fl_site_logo_bg = 2131362270;
  
  public static final int fl_site_task = 2131362275;
  
  public static final int fl_top_header = 2131362284;
  
  public static final int fl_topic_bg = 2131362285;
  
  public static final int fl_train_course_evaluate_detail_container = 2131362286;
  
  public static final int fl_video_container = 2131362289;
  
  public static final int flex_end = 2131362291;
  
  public static final int flex_start = 2131362292;
  
  public static final int flexbox_layout = 2131362293;
  
  public static final int flip = 2131362294;
  
  public static final int floating = 2131362295;
  
  public static final int forever = 2131362296;
  
  public static final int fragment_container_view_tag = 2131362297;
  
  public static final int frost = 2131362298;
  
  public static final int full_id = 2131362299;
  
  public static final int fullscreen = 2131362300;
  
  public static final int fullscreen_header = 2131362301;
  
  public static final int ghost_view = 2131362302;
  
  public static final int ghost_view_holder = 2131362303;
  
  public static final int glide_custom_view_target_tag = 2131362304;
  
  public static final int gone = 2131362305;
  
  public static final int group_divider = 2131362309;
  
  public static final int group_trial_count = 2131362311;
  
  public static final int hardware = 2131362316;
  
  public static final int header_title = 2131362317;
  
  public static final int home = 2131362320;
  
  public static final int honorRequest = 2131362329;
  
  public static final int horizontal = 2131362330;
  
  public static final int horizontal_only = 2131362331;
  
  public static final int hour = 2131362332;
  
  public static final int ib_article_close = 2131362333;
  
  public static final int ib_article_delete = 2131362334;
  
  public static final int ib_article_feedback = 2131362335;
  
  public static final int ib_article_post_close_soft_keyboard = 2131362336;
  
  public static final int ib_article_post_select_img = 2131362337;
  
  public static final int ib_article_return = 2131362338;
  
  public static final int ib_article_share = 2131362339;
  
  public static final int ib_back = 2131362340;
  
  public static final int ib_close = 2131362342;
  
  public static final int ib_comment_more = 2131362343;
  
  public static final int ib_expand = 2131362348;
  
  public static final int ib_feedback = 2131362349;
  
  public static final int ib_full_or_small_screen = 2131362350;
  
  public static final int ib_imagepreview_black = 2131362352;
  
  public static final int ib_play_pause_or_start = 2131362361;
  
  public static final int ib_play_refresh = 2131362362;
  
  public static final int ib_privacy_return = 2131362363;
  
  public static final int ib_return = 2131362364;
  
  public static final int ib_scan = 2131362366;
  
  public static final int ib_search = 2131362368;
  
  public static final int ib_see_more_category = 2131362369;
  
  public static final int ib_share = 2131362371;
  
  public static final int ib_share_image_close = 2131362372;
  
  public static final int ib_site_close = 2131362374;
  
  public static final int ib_site_follow = 2131362375;
  
  public static final int ib_video_play = 2131362380;
  
  public static final int ib_watcher_image = 2131362381;
  
  public static final int icon = 2131362382;
  
  public static final int icon_group = 2131362383;
  
  public static final int ignore = 2131362385;
  
  public static final int ignoreRequest = 2131362386;
  
  public static final int image = 2131362387;
  
  public static final int imagepreview_viewpager = 2131362388;
  
  public static final int img_calendar_action = 2131362389;
  
  public static final int img_live_cover = 2131362390;
  
  public static final int img_live_tag = 2131362391;
  
  public static final int img_tag_avatar = 2131362392;
  
  public static final int img_watch_avatar = 2131362393;
  
  public static final int immediateStop = 2131362394;
  
  public static final int included = 2131362395;
  
  public static final int indeterminate = 2131362396;
  
  public static final int info = 2131362398;
  
  public static final int invisible = 2131362401;
  
  public static final int inward = 2131362402;
  
  public static final int italic = 2131362404;
  
  public static final int item_touch_helper_previous_elevation = 2131362405;
  
  public static final int iv_appraise_user_avatar = 2131362409;
  
  public static final int iv_article_bg = 2131362411;
  
  public static final int iv_article_cover = 2131362412;
  
  public static final int iv_article_follow_count = 2131362413;
  
  public static final int iv_article_like_count = 2131362414;
  
  public static final int iv_article_logo = 2131362415;
  
  public static final int iv_article_post_user_avatar = 2131362416;
  
  public static final int iv_article_video_play = 2131362417;
  
  public static final int iv_avatar = 2131362418;
  
  public static final int iv_bg = 2131362421;
  
  public static final int iv_bg2 = 2131362422;
  
  public static final int iv_book_logo = 2131362423;
  
  public static final int iv_code = 2131362425;
  
  public static final int iv_course_is_playing = 2131362429;
  
  public static final int iv_cover_view = 2131362434;
  
  public static final int iv_doctor_avatar = 2131362437;
  
  public static final int iv_dynamic_img = 2131362439;
  
  public static final int iv_follow_subject = 2131362442;
  
  public static final int iv_func_logo = 2131362443;
  
  public static final int iv_func_new_tag = 2131362444;
  
  public static final int iv_message_bell = 2131362455;
  
  public static final int iv_posts_more_actions = 2131362461;
  
  public static final int iv_return_back = 2131362464;
  
  public static final int iv_service_icon = 2131362467;
  
  public static final int iv_share_image = 2131362468;
  
  public static final int iv_site_authentication = 2131362469;
  
  public static final int iv_site_file = 2131362470;
  
  public static final int iv_site_file_icon = 2131362471;
  
  public static final int iv_site_gpt_icon = 2131362472;
  
  public static final int iv_site_logo = 2131362473;
  
  public static final int iv_site_select_state = 2131362475;
  
  public static final int iv_start = 2131362478;
  
  public static final int iv_tab_icon = 2131362479;
  
  public static final int iv_task_money_type = 2131362482;
  
  public static final int iv_tool_tag = 2131362491;
  
  public static final int iv_train_cover = 2131362493;
  
  public static final int iv_user_avatar = 2131362498;
  
  /**
   * iv_user_avater (2131362499) and iv_user_avatar (2131362498) are two separate fields one letter
   * apart in spelling and one apart in value. Each must be referenced by its exact name.
   */
  public static final int iv_user_avater = 2131362499;
  
  public static final int iv_workbench = 2131362508;
  
  public static final int jumpToEnd = 2131362512;
  
  public static final int jumpToStart = 2131362513;
  
  public static final int jump_ad = 2131362514;
  
  public static final int labeled = 2131362515;
  
  public static final int layout = 2131362519;
  
  public static final int layout_bottom = 2131362520;
  
  public static final int layout_top = 2131362521;
  
  public static final int left = 2131362523;
  
  public static final int leftToRight = 2131362524;
  
  public static final int left_to_right = 2131362525;
  
  public static final int legacy = 2131362526;
  
  public static final int line1 = 2131362528;
  
  public static final int line3 = 2131362530;
  
  public static final int linear = 2131362532;
  
  public static final int listMode = 2131362533;
  
  public static final int list_item = 2131362534;
  
  public static final int list_view = 2131362535;
  
  public static final int ll_address_container = 2131362537;
  
  public static final int ll_appraise_content = 2131362539;
  
  public static final int ll_article = 2131362540;
  
  public static final int ll_article_attribute = 2131362541;
  
  public static final int ll_article_comment = 2131362542;
  
  public static final int ll_article_follow = 2131362543;
  
  public static final int ll_article_like = 2131362544;
  
  public static final int ll_article_root_view = 2131362545;
  
  public static final int ll_article_topic_desc = 2131362546;
  
  public static final int ll_author_release_comment = 2131362547;
  
  public static final int ll_banner = 2131362548;
  
  public static final int ll_bottom = 2131362553;
  
  public static final int ll_bottom_btn = 2131362554;
  
  public static final int ll_btn_group = 2131362558;
  
  public static final int ll_contact_desc = 2131362559;
  
  public static final int ll_content = 2131362560;
  
  public static final int ll_content_view = 2131362561;
  
  public static final int ll_course = 2131362562;
  
  public static final int ll_course_classify = 2131362563;
  
  public static final int ll_course_comment_like = 2131362564;
  
  public static final int ll_course_info = 2131362565;
  
  public static final int ll_course_is_playing = 2131362566;
  
  public static final int ll_doctor_hospital = 2131362571;
  
  public static final int ll_doctor_hospital_trial = 2131362572;
  
  public static final int ll_doctor_name_container = 2131362573;
  
  public static final int ll_doctor_name_medical_name = 2131362574;
  
  public static final int ll_doctor_tag = 2131362575;
  
  public static final int ll_doctor_trial = 2131362576;
  
  public static final int ll_dynamic_hospital = 2131362577;
  
  public static final int ll_email_container = 2131362583;
  
  public static final int ll_extra_info = 2131362586;
  
  public static final int ll_fax_container = 2131362587;
  
  public static final int ll_indicator = 2131362594;
  
  public static final int ll_input = 2131362595;
  
  public static final int ll_live = 2131362598;
  
  public static final int ll_message = 2131362600;
  
  public static final int ll_organization_record_ethical_genetic = 2131362603;
  
  public static final int ll_pay_method = 2131362605;
  
  public static final int ll_phone_container = 2131362608;
  
  public static final int ll_recommend = 2131362612;
  
  public static final int ll_recommend_bg = 2131362613;
  
  public static final int ll_remark_container = 2131362614;
  
  public static final int ll_root_container = 2131362617;
  
  public static final int ll_root_view = 2131362618;
  
  public static final int ll_sae_container = 2131362619;
  
  public static final int ll_sae_file_appraise = 2131362620;
  
  public static final int ll_sae_file_appraise2 = 2131362621;
  
  public static final int ll_search = 2131362622;
  
  /**
   * ll_select_avater keeps the same spelling as iv_user_avater. A search for "avatar" will not
   * find either of these names.
   */
  public static final int ll_select_avater = 2131362624;
  
  public static final int ll_site_address_phone = 2131362631;
  
  public static final int ll_site_file_desc = 2131362632;
  
  public static final int ll_site_item_container = 2131362634;
  
  public static final int ll_site_name = 2131362635;
  
  public static final int ll_study_result = 2131362638;
  
  public static final int ll_tap = 2131362640;
  
  public static final int ll_task_tag_container = 2131362650;
  
  public static final int ll_tv_task_task_extensions_cancle_task = 2131362657;
  
  public static final int ll_tv_task_task_extensions_feed_back = 2131362658;
  
  public static final int ll_user_info = 2131362668;
  
  public static final int ll_username_and_time = 2131362675;
  
  public static final int ll_wifi_view = 2131362676;
  
  public static final int ll_workbench = 2131362682;
  
  public static final int ll_zipcode_container = 2131362684;
  
  public static final int loading = 2131362685;
  
  public static final int lock_screen = 2131362686;
  
  public static final int loop_scroll_text_view = 2131362689;
  
  public static final int lottie_layer_name = 2131362690;
  
  public static final int ly_live_calendar = 2131362691;
  
  public static final int ly_live_container = 2131362692;
  
  public static final int ly_tags = 2131362693;
  
  public static final int ly_title = 2131362694;
  
  public static final int ly_view_count_container = 2131362695;
  
  public static final int m3_side_sheet = 2131362696;
  
  public static final int marquee = 2131362697;
  
  public static final int masked = 2131362698;
  
  public static final int match_constraint = 2131362699;
  
  public static final int match_parent = 2131362700;
  
  public static final int material_clock_display = 2131362701;
  
  public static final int material_clock_display_and_toggle = 2131362702;
  
  public static final int material_clock_face = 2131362703;
  
  public static final int material_clock_hand = 2131362704;
  
  public static final int material_clock_level = 2131362705;
  
  public static final int material_clock_period_am_button = 2131362706;
  
  public static final int material_clock_period_pm_button = 2131362707;
  
  public static final int material_clock_period_toggle = 2131362708;
  
  public static final int material_hour_text_input = 2131362709;
  
  public static final int material_hour_tv = 2131362710;
  
  public static final int material_label = 2131362711;
  
  public static final int material_minute_text_input = 2131362712;
  
  public static final int material_minute_tv = 2131362713;
  
  public static final int material_textinput_timepicker = 2131362714;
  
  public static final int material_timepicker_cancel_button = 2131362715;
  
  public static final int material_timepicker_container = 2131362716;
  
  public static final int material_timepicker_mode_button = 2131362717;
  
  public static final int material_timepicker_ok_button = 2131362718;
  
  public static final int material_timepicker_view = 2131362719;
  
  public static final int material_value_index = 2131362720;
  
  public static final int matrix = 2131362721;
  
  public static final int media_actions = 2131362725;
  
  public static final int media_controller_compat_view_tag = 2131362726;
  
  public static final int message = 2131362727;
  
  public static final int middle = 2131362728;
  
  public static final int min = 2131362729;
  
  public static final int mini = 2131362730;
  
  public static final int month = 2131362732;
  
  public static final int month_grid = 2131362733;
  
  public static final int month_navigation_bar = 2131362734;
  
  public static final int month_navigation_fragment_toggle = 2131362735;
  
  public static final int month_navigation_next = 2131362736;
  
  public static final int month_navigation_previous = 2131362737;
  
  public static final int month_title = 2131362738;
  
  public static final int motion_base = 2131362739;
  
  public static final int mtrl_anchor_parent = 2131362740;
  
  public static final int mtrl_calendar_day_selector_frame = 2131362741;
  
  public static final int mtrl_calendar_days_of_week = 2131362742;
  
  public static final int mtrl_calendar_frame = 2131362743;
  
  public static final int mtrl_calendar_main_pane = 2131362744;
  
  public static final int mtrl_calendar_months = 2131362745;
  
  public static final int mtrl_calendar_selection_frame = 2131362746;
  
  public static final int mtrl_calendar_text_input_frame = 2131362747;
  
  public static final int mtrl_calendar_year_selector_frame = 2131362748;
  
  public static final int mtrl_card_checked_layer_id = 2131362749;
  
  public static final int mtrl_child_content_container = 2131362750;
  
  public static final int mtrl_internal_children_alpha_tag = 2131362751;
  
  public static final int mtrl_motion_snapshot_view = 2131362752;
  
  public static final int mtrl_picker_fullscreen = 2131362753;
  
  public static final int mtrl_picker_header = 2131362754;
  
  public static final int mtrl_picker_header_selection_text = 2131362755;
  
  public static final int mtrl_picker_header_title_and_selection = 2131362756;
  
  public static final int mtrl_picker_header_toggle = 2131362757;
  
  public static final int mtrl_picker_text_input_date = 2131362758;
  
  public static final int mtrl_picker_text_input_range_end = 2131362759;
  
  public static final int mtrl_picker_text_input_range_start = 2131362760;
  
  public static final int mtrl_picker_title_text = 2131362761;
  
  public static final int mtrl_view_tag_bottom_padding = 2131362762;
  
  public static final int multiply = 2131362763;
  
  public static final int name_tag_widget = 2131362767;
  
  public static final int navigation_bar_item_active_indicator_view = 2131362768;
  
  public static final int navigation_bar_item_icon_container = 2131362769;
  
  public static final int navigation_bar_item_icon_view = 2131362770;
  
  public static final int navigation_bar_item_labels_group = 2131362771;
  
  public static final int navigation_bar_item_large_label_view = 2131362772;
  
  public static final int navigation_bar_item_small_label_view = 2131362773;
  
  public static final int navigation_header_container = 2131362774;
  
  public static final int nested_scroll_view = 2131362775;
  
  public static final int never = 2131362777;
  
  public static final int neverCompleteToEnd = 2131362778;
  
  public static final int neverCompleteToStart = 2131362779;
  
  public static final int noState = 2131362781;
  
  public static final int none = 2131362782;
  
  public static final int normal = 2131362783;
  
  public static final int north = 2131362784;
  
  public static final int notification_background = 2131362785;
  
  public static final int notification_main_column = 2131362786;
  
  public static final int notification_main_column_container = 2131362787;
  
  public static final int nowrap = 2131362788;
  
  public static final int nsv_site_home = 2131362791;
  
  public static final int off = 2131362794;
  
  public static final int on = 2131362795;
  
  /**
   * options1, options2 and options3 are consecutive (2131362799 to 2131362801), so options1 + 2
   * equals options3. Unlike the accessibility_custom_action_ group, only single digits are
   * involved here, so text order and number order agree.
   */
  public static final int options1 = 2131362799;
  
  public static final int options2 = 2131362800;
  
  public static final int options3 = 2131362801;
  
  /**
   * optionspicker (2131362802) follows options3 directly, so a loop adding to options1 one step
   * too far reaches optionspicker, not a fourth option.
   */
  public static final int optionspicker = 2131362802;
  
  public static final int outline = 2131362803;
  
  public static final int outmost_container = 2131362804;
  
  public static final int outward = 2131362805;
  
  public static final int oval = 2131362806;
  
  public static final int overshoot = 2131362807;
  
  public static final int packed = 2131362808;
  
  public static final int parallax = 2131362809;
  
  public static final int parent = 2131362810;
  
  public static final int parentPanel = 2131362811;
  
  public static final int parentRelative = 2131362812;
  
  public static final int parent_matrix = 2131362813;
  
  public static final int password_toggle = 2131362814;
  
  public static final int path = 2131362815;
  
  public static final int pathRelative = 2131362816;
  
  public static final int pay_title = 2131362817;
  
  public static final int percent = 2131362819;
  
  public static final int photo_view = 2131362821;
  
  public static final int pin = 2131362822;
  
  public static final int pl_video_texture_view = 2131362823;
  
  public static final int position = 2131362826;
  
  public static final int postLayout = 2131362827;
  
  public static final int pressed = 2131362828;
  
  public static final int preview_layout = 2131362829;
  
  public static final int privacy_agreement_notice_widget = 2131362831;
  
  public static final int privacy_agreement_show_widget = 2131362832;
  
  public static final int privacy_web_view = 2131362833;
  
  public static final int progress = 2131362839;
  
  public static final int progress_circular = 2131362840;
  
  public static final int progress_horizontal = 2131362841;
  
  public static final int radio = 2131362857;
  
  public static final int rectangle = 2131362868;
  
  public static final int rectangles = 2131362869;
  
  public static final int recycler_view = 2131362870;
  
  public static final int refresh_layout = 2131362872;
  
  public static final int report_drawn = 2131362874;
  
  public static final int restart = 2131362875;
  
  public static final int reverse = 2131362876;
  
  public static final int reverseSawtooth = 2131362877;
  
  public static final int right = 2131362880;
  
  public static final int rightToLeft = 2131362881;
  
  public static final int right_icon = 2131362882;
  
  public static final int right_side = 2131362883;
  
  public static final int right_to_left = 2131362884;
  
  public static final int rl_avatar = 2131362885;
  
  public static final int rl_more_live = 2131362887;
  
  public static final int rl_notice = 2131362888;
  
  public static final int rl_tag = 2131362889;
  
  public static final int rl_tag_container = 2131362890;
  
  public static final int rl_watcher_container = 2131362892;
  
  public static final int round_rectangle = 2131362894;
  
  public static final int rounded = 2131362895;
  
  public static final int row = 2131362896;
  
  public static final int row_index_key = 2131362897;
  
  public static final int row_reverse = 2131362898;
  
  public static final int rtv_msg_tip = 2131362899;
  
  public static final int rv_appraise_list = 2131362900;
  
  public static final int rv_article_list = 2131362901;
  
  public static final int rv_chat_list = 2131362902;
  
  public static final int rv_comment_list = 2131362903;
  
  public static final int rv_course_grideview = 2131362905;
  
  public static final int rv_course_list = 2131362906;
  
  public static final int rv_doctor_list = 2131362909;
  
  public static final int rv_fast_func = 2131362910;
  
  public static final int rv_file_list = 2131362911;
  
  public static final int rv_list = 2131362916;
  
  /**
   * rv_list (2131362916), rv_list_1 (2131362917) and rv_list_2 (2131362918) are three consecutive
   * values. The unsuffixed name is its own constant, not an alias for either suffixed one.
   */
  public static final int rv_list_1 = 2131362917;
  
  public static final int rv_list_2 = 2131362918;
  
  public static final int rv_live_list = 2131362919;
  
  public static final int rv_normal_func = 2131362921;
  
  public static final int rv_phones = 2131362923;
  
  public static final int rv_site_basic_info_list = 2131362927;
  
  public static final int rv_site_contacts_list = 2131362928;
  
  public static final int rv_site_dynamic_list = 2131362929;
  
  public static final int rv_site_file_list = 2131362930;
  
  public static final int rv_site_guide_list = 2131362931;
  
  public static final int rv_site_list = 2131362932;
  
  public static final int rv_site_trial_container = 2131362933;
  
  public static final int rv_tabs = 2131362935;
  
  public static final int rv_topbar = 2131362941;
  
  public static final int rv_trial_list = 2131362942;
  
  public static final int save_non_transition_alpha = 2131362943;
  
  public static final int save_overlay_view = 2131362944;
  
  public static final int sawtooth = 2131362945;
  
  public static final int scale = 2131362946;
  
  public static final int screen = 2131362947;
  
  public static final int scrollIndicatorDown = 2131362949;
  
  public static final int scrollIndicatorUp = 2131362950;
  
  public static final int scrollView = 2131362951;
  
  public static final int scrollable = 2131362953;
  
  public static final int search_badge = 2131362954;
  
  public static final int search_bar = 2131362955;
  
  public static final int search_bar_text_view = 2131362956;
  
  public static final int search_button = 2131362957;
  
  public static final int search_close_btn = 2131362958;
  
  public static final int search_edit_frame = 2131362959;
  
  public static final int search_go_btn = 2131362960;
  
  public static final int search_mag_icon = 2131362963;
  
  public static final int search_plate = 2131362964;
  
  public static final int search_src_text = 2131362965;
  
  public static final int search_view_background = 2131362966;
  
  public static final int search_view_clear_button = 2131362967;
  
  public static final int search_view_content_container = 2131362968;
  
  public static final int search_view_divider = 2131362969;
  
  public static final int search_view_dummy_toolbar = 2131362970;
  
  public static final int search_view_edit_text = 2131362971;
  
  public static final int search_view_header_container = 2131362972;
  
  public static final int search_view_root = 2131362973;
  
  public static final int search_view_scrim = 2131362974;
  
  public static final int search_view_search_prefix = 2131362975;
  
  public static final int search_view_status_bar_spacer = 2131362976;
  
  public static final int search_view_toolbar = 2131362977;
  
  public static final int search_view_toolbar_container = 2131362978;
  
  public static final int search_voice_btn = 2131362979;
  
  public static final int second = 2131362980;
  
  public static final int seek_bar_video_progress = 2131362981;
  
  public static final int select_dialog_listview = 2131362982;
  
  public static final int selected = 2131362983;
  
  public static final int selection_type = 2131362984;
  
  public static final int sharedValueSet = 2131362985;
  
  public static final int sharedValueUnset = 2131362986;
  
  public static final int shortcut = 2131362987;
  
  public static final int sin = 2131362991;
  
  public static final int site_address_location_phone = 2131362994;
  
  public static final int site_appraise_container = 2131362995;
  
  public static final int site_appraise_content = 2131362996;
  
  public static final int site_appraise_tag_widget = 2131362997;
  
  public static final int site_basic_cost_info_list_item = 2131362998;
  
  public static final int site_basic_info = 2131362999;
  
  public static final int site_basic_info_list_item = 2131363000;
  
  public static final int site_basic_rule_info_list_item = 2131363001;
  
  public static final int site_contact = 2131363002;
  
  public static final int site_contacts_container = 2131363003;
  
  public static final int site_contacts_widget = 2131363004;
  
  public static final int site_content = 2131363005;
  
  public static final int site_detail_header = 2131363007;
  
  public static final int site_doctor = 2131363008;
  
  public static final int site_doctor_container = 2131363009;
  
  public static final int site_doctor_item = 2131363010;
  
  public static final int site_dynamic_item_container = 2131363011;
  
  public static final int site_dynamic_item_in_detail = 2131363012;
  
  public static final int site_epidemic_notice_container_widget = 2131363013;
  
  public static final int site_epidemic_require_container_widget = 2131363014;
  
  public static final int site_ethical_container = 2131363015;
  
  public static final int site_ethical_date = 2131363016;
  
  public static final int site_ethical_date_container_widget = 2131363017;
  
  public static final int site_file_container = 2131363018;
  
  public static final int site_file_item_widget = 2131363019;
  
  public static final int site_finance_info_item_widget = 2131363020;
  
  public static final int site_genetic_container = 2131363021;
  
  public static final int site_gpt_service = 2131363022;
  
  public static final int site_guide_list_item = 2131363023;
  
  public static final int site_guide_list_item_widget = 2131363024;
  
  public static final int site_item_header = 2131363025;
  
  public static final int site_item_title = 2131363026;
  
  public static final int site_item_title_with_copy_widget = 2131363027;
  
  public static final int site_message = 2131363031;
  
  public static final int site_module_tab = 2131363032;
  
  public static final int site_organization_information_container = 2131363033;
  
  public static final int site_record_basic_info_container_widget = 2131363034;
  
  public static final int site_record_container = 2131363035;
  
  public static final int site_record_drug_introduce_container_widget = 2131363036;
  
  public static final int site_record_profession_and_doctor_container_widget = 2131363037;
  
  public static final int site_sae_report_list_container_widget = 2131363040;
  
  public static final int site_search_common_widget = 2131363041;
  
  public static final int site_service = 2131363043;
  
  public static final int site_tab_widget = 2131363044;
  
  public static final int site_trial_container = 2131363045;
  
  public static final int skipped = 2131363049;
  
  public static final int slide = 2131363050;
  
  public static final int small_close = 2131363052;
  
  public static final int small_id = 2131363053;
  
  public static final int smart_refresh_layout = 2131363054;
  
  public static final int snackbar_action = 2131363055;
  
  public static final int snackbar_text = 2131363056;
  
  public static final int software = 2131363059;
  
  public static final int south = 2131363060;
  
  public static final int sp_article = 2131363061;
  
  public static final int space_around = 2131363063;
  
  public static final int space_between = 2131363064;
  
  public static final int space_evenly = 2131363065;
  
  public static final int spacer = 2131363066;
  
  public static final int special_effects_controller_view_tag = 2131363067;
  
  public static final int spherical_gl_surface_view = 2131363068;
  
  public static final int spline = 2131363069;
  
  public static final int split_action_bar = 2131363070;
  
  public static final int spread = 2131363071;
  
  public static final int spread_inside = 2131363072;
  
  public static final int spring = 2131363073;
  
  public static final int square = 2131363074;
  
  public static final int src_atop = 2131363075;
  
  public static final int src_in = 2131363076;
  
  public static final int src_over = 2131363077;
  
  public static final int srl_chat = 2131363078;
  
  public static final int srl_classics_arrow = 2131363079;
  
  public static final int srl_classics_center = 2131363080;
  
  public static final int srl_classics_progress = 2131363081;
  
  public static final int srl_classics_title = 2131363082;
  
  public static final int srl_classics_update = 2131363083;
  
  public static final int srl_course = 2131363084;
  
  public static final int srl_layout = 2131363085;
  
  public static final int srl_site = 2131363086;
  
  public static final int srl_site_contacts_list = 2131363087;
  
  public static final int srl_site_detail = 2131363088;
  
  public static final int srl_site_guide_list = 2131363089;
  
  public static final int srl_tag = 2131363090;
  
  public static final int standard = 2131363091;
  
  public static final int start = 2131363092;
  
  public static final int startHorizontal = 2131363093;
  
  public static final int startToEnd = 2131363094;
  
  public static final int startVertical = 2131363095;
  
  public static final int staticLayout = 2131363097;
  
  public static final int staticPostLayout = 2131363098;
  
  public static final int status_bar_latest_event_content = 2131363099;
  
  public static final int stop = 2131363100;
  
  public static final int stretch = 2131363102;
  
  public static final int subject_list_widget = 2131363103;
  
  public static final int submenuarrow = 2131363104;
  
  public static final int submit_area = 2131363105;
  
  public static final int surface_container = 2131363107;
  
  public static final int surface_view = 2131363108;
  
  public static final int syt_dialog_submit = 2131363109;
  
  public static final int tabMode = 2131363110;
  
  public static final int tab_widget = 2131363112;
  
  public static final int tag_accessibility_actions = 2131363113;
  
  public static final int tag_accessibility_clickable_spans = 2131363114;
  
  public static final int tag_accessibility_heading = 2131363115;
  
  public static final int tag_accessibility_pane_title = 2131363116;
  
  public static final int tag_on_apply_window_listener = 2131363118;
  
  public static final int tag_on_receive_content_listener = 2131363119;
  
  public static final int tag_on_receive_content_mime_types = 2131363120;
  
  public static final int tag_screen_reader_focusable = 2131363121;
  
  public static final int tag_state_description = 2131363122;
  
  public static final int tag_transition_group = 2131363123;
  
  public static final int tag_unhandled_key_event_manager = 2131363124;
  
  public static final int tag_unhandled_key_listeners = 2131363125;
  
  public static final int tag_window_insets_animation_callback = 2131363126;
  
  public static final int text = 2131363135;
  
  public static final int text2 = 2131363136;
  
  public static final int textSpacerNoButtons = 2131363138;
  
  public static final int textSpacerNoTitle = 2131363139;
  
  public static final int text_input_end_icon = 2131363145;
  
  public static final int text_input_error_icon = 2131363146;
  
  public static final int text_input_start_icon = 2131363147;
  
  public static final int textinput_counter = 2131363148;
  
  public static final int textinput_error = 2131363149;
  
  public static final int textinput_helper_text = 2131363150;
  
  public static final int textinput_placeholder = 2131363151;
  
  public static final int textinput_prefix_text = 2131363152;
  
  public static final int textinput_suffix_text = 2131363153;
  
  public static final int texture_view = 2131363154;
  
  public static final int thumb = 2131363156;
  
  public static final int thumbImage = 2131363157;
  
  public static final int time = 2131363158;
  
  public static final int timepicker = 2131363159;
  
  public static final int title = 2131363160;
  
  public static final int titleDividerNoCustom = 2131363161;
  
  public static final int title_template = 2131363162;
  
  public static final int top = 2131363167;
  
  public static final int topPanel = 2131363168;
  
  public static final int top_to_bottom = 2131363170;
  
  public static final int topic_list_widget = 2131363171;
  
  public static final int total = 2131363172;
  
  public static final int touch_outside = 2131363173;
  
  public static final int train_course_detail_action_container_widget = 2131363175;
  
  public static final int train_live_streaming_notice_widget = 2131363176;
  
  public static final int train_live_streaming_state_appointment_widget = 2131363177;
  
  public static final int train_live_streaming_state_not_start_widget = 2131363178;
  
  public static final int train_live_streaming_state_other_widget = 2131363179;
  
  public static final int train_player_header_controller_widget = 2131363180;
  
  public static final int train_player_header_widget = 2131363181;
  
  public static final int train_tab_widget = 2131363182;
  
  public static final int transition_current_scene = 2131363185;
  
  public static final int transition_layout_save = 2131363186;
  
  public static final int transition_position = 2131363187;
  
  public static final int transition_scene_layoutid_cache = 2131363188;
  
  public static final int transition_transform = 2131363189;
  
  public static final int triangle = 2131363190;
  
  public static final int tvTitle = 2131363191;
  
  public static final int tv_add_tool = 2131363193;
  
  public static final int tv_address = 2131363194;
  
  public static final int tv_anchor = 2131363198;
  
  public static final int tv_appraise_content = 2131363204;
  
  public static final int tv_appraise_time = 2131363205;
  
  public static final int tv_appraise_user_name = 2131363206;
  
  public static final int tv_article_cancel_search = 2131363207;
  
  public static final int tv_article_comment_content = 2131363208;
  
  public static final int tv_article_comment_count = 2131363209;
  
  public static final int tv_article_comment_info = 2131363210;
  
  public static final int tv_article_comment_praise_count = 2131363211;
  
  public static final int tv_article_comment_replay = 2131363212;
  
  public static final int tv_article_comment_see_more = 2131363213;
  
  public static final int tv_article_comment_send = 2131363214;
  
  public static final int tv_article_comment_time = 2131363215;
  
  public static final int tv_article_comment_title = 2131363216;
  
  public static final int tv_article_content = 2131363217;
  
  public static final int tv_article_description = 2131363218;
  
  public static final int tv_article_follow_count = 2131363219;
  
  public static final int tv_article_like_count = 2131363220;
  
  public static final int tv_article_page_title = 2131363221;
  
  public static final int tv_article_post_nick_name = 2131363222;
  
  public static final int tv_article_post_return_back = 2131363223;
  
  public static final int tv_article_post_submit = 2131363224;
  
  public static final int tv_article_post_type = 2131363225;
  
  public static final int tv_article_read_count = 2131363226;
  
  public static final int tv_article_see_count = 2131363227;
  
  public static final int tv_article_title = 2131363228;
  
  public static final int tv_branch_name = 2131363241;
  
  public static final int tv_btn = 2131363242;
  
  public static final int tv_call_email = 2131363246;
  
  public static final int tv_call_phone = 2131363247;
  
  public static final int tv_cancel = 2131363248;
  
  public static final int tv_close_dialog = 2131363257;
  
  public static final int tv_comment = 2131363260;
  
  public static final int tv_comment_appraise_count = 2131363261;
  
  public static final int tv_comment_count = 2131363262;
  
  public static final int tv_contact_address = 2131363265;
  
  public static final int tv_contact_copy = 2131363266;
  
  public static final int tv_contact_email = 2131363267;
  
  public static final int tv_contact_phone = 2131363268;
  
  public static final int tv_contact_project = 2131363269;
  
  public static final int tv_content = 2131363270;
  
  public static final int tv_copy_all_info = 2131363271;
  
  public static final int tv_course_comment_content = 2131363273;
  
  public static final int tv_course_comment_count = 2131363274;
  
  public static final int tv_course_comment_praise_count = 2131363275;
  
  public static final int tv_course_comment_time = 2131363276;
  
  public static final int tv_course_duration = 2131363277;
  
  public static final int tv_course_evaluate_desc = 2131363278;
  
  public static final int tv_course_grade = 2131363279;
  
  public static final int tv_course_like_count = 2131363281;
  
  public static final int tv_course_name = 2131363282;
  
  public static final int tv_course_pay_fail_tips = 2131363283;
  
  public static final int tv_course_population = 2131363284;
  
  public static final int tv_course_progress = 2131363285;
  
  public static final int tv_course_title = 2131363287;
  
  public static final int tv_current = 2131363288;
  
  public static final int tv_current_coin = 2131363289;
  
  public static final int tv_date = 2131363294;
  
  public static final int tv_delete = 2131363297;
  
  public static final int tv_department_name = 2131363300;
  
  public static final int tv_desc = 2131363301;
  
  public static final int tv_doctor_drug_record = 2131363302;
  
  public static final int tv_doctor_in_belong_hospital_name = 2131363303;
  
  public static final int tv_doctor_instrument_record = 2131363304;
  
  public static final int tv_doctor_join_trial_count = 2131363305;
  
  public static final int tv_doctor_name = 2131363306;
  
  public static final int tv_duration = 2131363308;
  
  public static final int tv_dynamic_desc = 2131363309;
  
  public static final int tv_dynamic_time = 2131363310;
  
  public static final int tv_dynamic_title = 2131363311;
  
  public static final int tv_email = 2131363313;
  
  public static final int tv_et_content_hint = 2131363317;
  
  public static final int tv_expand = 2131363318;
  
  public static final int tv_fax = 2131363319;
  
  public static final int tv_file_dir_name = 2131363321;
  
  public static final int tv_func_name = 2131363324;
  
  public static final int tv_get_coin = 2131363326;
  
  public static final int tv_has_new_notice = 2131363341;
  
  public static final int tv_imagepreview_index = 2131363352;
  
  public static final int tv_input_count = 2131363353;
  
  public static final int tv_know = 2131363361;
  
  public static final int tv_label = 2131363362;
  
  public static final int tv_lecture_label = 2131363369;
  
  public static final int tv_live_appointment = 2131363372;
  
  public static final int tv_live_desc = 2131363373;
  
  public static final int tv_live_name = 2131363374;
  
  public static final int tv_live_notice_desc = 2131363375;
  
  public static final int tv_live_time = 2131363376;
  
  public static final int tv_message = 2131363381;
  
  public static final int tv_message_desc = 2131363382;
  
  public static final int tv_message_from = 2131363383;
  
  public static final int tv_message_time = 2131363384;
  
  public static final int tv_message_title = 2131363385;
  
  public static final int tv_more_live = 2131363388;
  
  public static final int tv_msg_time = 2131363390;
  
  public static final int tv_new_course = 2131363404;
  
  public static final int tv_ok = 2131363407;
  
  public static final int tv_pay_method = 2131363413;
  
  public static final int tv_phone = 2131363417;
  
  public static final int tv_player_title_desc = 2131363419;
  
  public static final int tv_position = 2131363420;
  
  public static final int tv_privacy_web_view_title = 2131363421;
  
  public static final int tv_profession_name = 2131363426;
  
  public static final int tv_publish_comment = 2131363430;
  
  public static final int tv_publish_time = 2131363431;
  
  public static final int tv_read_all = 2131363436;
  
  public static final int tv_real_coin = 2131363437;
  
  public static final int tv_record_tips = 2131363439;
  
  public static final int tv_remark = 2131363442;
  
  public static final int tv_replay = 2131363443;
  
  public static final int tv_replay_author = 2131363444;
  
  public static final int tv_replay_content = 2131363445;
  
  public static final int tv_replay_time = 2131363446;
  
  public static final int tv_replay_title = 2131363447;
  
  public static final int tv_search = 2131363454;
  
  public static final int tv_see_all = 2131363456;
  
  public static final int tv_select_album = 2131363458;
  
  public static final int tv_select_camera = 2131363459;
  
  public static final int tv_send = 2131363463;
  
  public static final int tv_service_name = 2131363466;
  
  public static final int tv_service_tips = 2131363467;
  
  public static final int tv_share_circle_friend = 2131363469;
  
  public static final int tv_share_download = 2131363470;
  
  public static final int tv_share_friend = 2131363471;
  
  public static final int tv_site = 2131363473;
  
  public static final int tv_site_address = 2131363474;
  
  public static final int tv_site_all_info = 2131363475;
  
  public static final int tv_site_basic_info_see_all = 2131363476;
  
  public static final int tv_site_basic_info_title = 2131363477;
  
  public static final int tv_site_basic_info_value = 2131363478;
  
  public static final int tv_site_content = 2131363481;
  
  public static final int tv_site_content_collapsible = 2131363482;
  
  public static final int tv_site_content_title = 2131363483;
  
  public static final int tv_site_epidemic_notice_time = 2131363486;
  
  public static final int tv_site_epidemic_notice_title = 2131363487;
  
  public static final int tv_site_epidemic_situation = 2131363488;
  
  public static final int tv_site_file_desc = 2131363489;
  
  public static final int tv_site_file_name = 2131363490;
  
  public static final int tv_site_file_open_browser = 2131363491;
  
  public static final int tv_site_file_send_email = 2131363492;
  
  public static final int tv_site_file_time = 2131363493;
  
  public static final int tv_site_follow = 2131363494;
  
  public static final int tv_site_gpt_desc = 2131363495;
  
  public static final int tv_site_gpt_tag = 2131363496;
  
  public static final int tv_site_gpt_title = 2131363497;
  
  public static final int tv_site_guide_time = 2131363498;
  
  public static final int tv_site_guide_title = 2131363499;
  
  public static final int tv_site_info_empty = 2131363502;
  
  public static final int tv_site_info_update_time = 2131363503;
  
  public static final int tv_site_item_empty = 2131363504;
  
  public static final int tv_site_item_title = 2131363505;
  
  public static final int tv_site_level = 2131363506;
  
  public static final int tv_site_location = 2131363507;
  
  public static final int tv_site_name = 2131363509;
  
  public static final int tv_site_phone = 2131363511;
  
  public static final int tv_site_tag = 2131363512;
  
  public static final int tv_site_task = 2131363513;
  
  public static final int tv_site_trial_count = 2131363514;
  
  public static final int tv_site_trial_label = 2131363515;
  
  public static final int tv_site_trial_name = 2131363516;
  
  public static final int tv_site_trial_tag_type = 2131363517;
  
  public static final int tv_spec_name = 2131363519;
  
  public static final int tv_submit = 2131363521;
  
  public static final int tv_surplus_coin = 2131363522;
  
  public static final int tv_sys_notice = 2131363523;
  
  public static final int tv_tab_name = 2131363524;
  
  public static final int tv_tab_title = 2131363525;
  
  public static final int tv_tag_desc = 2131363526;
  
  public static final int tv_tag_username = 2131363527;
  
  public static final int tv_tags = 2131363528;
  
  public static final int tv_task = 2131363533;
  
  public static final int tv_task_join = 2131363542;
  
  public static final int tv_task_money = 2131363544;
  
  public static final int tv_task_name = 2131363546;
  
  public static final int tv_task_part_in = 2131363548;
  
  public static final int tv_task_tag_1 = 2131363562;
  
  public static final int tv_task_tag_2 = 2131363563;
  
  public static final int tv_task_tag_3 = 2131363564;
  
  public static final int tv_task_tag_4 = 2131363565;
  
  public static final int tv_task_task_extensions_close = 2131363566;
  
  public static final int tv_task_time = 2131363567;
  
  /**
   * tv_text1 (2131363574) and tv_text2 (2131363575) are distinct from tv_text_1 (2131363576) and
   * tv_text_2 (2131363577). The names differ only by the underscore before the digit, so four
   * separate values are in play.
   */
  public static final int tv_text1 = 2131363574;
  
  public static final int tv_text2 = 2131363575;
  
  public static final int tv_text_1 = 2131363576;
  
  public static final int tv_text_2 = 2131363577;
  
  public static final int tv_title = 2131363581;
  
  public static final int tv_title_medical_name = 2131363582;
  
  public static final int tv_train_live_state = 2131363602;
  
  public static final int tv_trial_count = 2131363603;
  
  public static final int tv_trial_count_label = 2131363604;
  
  public static final int tv_trial_name = 2131363605;
  
  public static final int tv_trial_status_name = 2131363606;
  
  public static final int tv_try_see_chapter = 2131363607;
  
  public static final int tv_type = 2131363608;
  
  public static final int tv_user_name = 2131363627;
  
  public static final int tv_user_post_time = 2131363630;
  
  public static final int tv_user_tag = 2131363634;
  
  public static final int tv_value = 2131363638;
  
  public static final int tv_verification = 2131363639;
  
  public static final int tv_video_duration = 2131363641;
  
  public static final int tv_video_title = 2131363642;
  
  public static final int tv_view_count = 2131363643;
  
  public static final int tv_w = 2131363644;
  
  public static final int tv_watcher = 2131363645;
  
  public static final int tv_web_view_backConfirm_backConfirmCancel = 2131363646;
  
  public static final int tv_workbench = 2131363650;
  
  public static final int tv_zipcode = 2131363664;
  
  public static final int unchecked = 2131363665;
  
  public static final int uniform = 2131363666;
  
  public static final int unlabeled = 2131363667;
  
  public static final int up = 2131363668;
  
  public static final int v_space = 2131363671;
  
  public static final int vertical = 2131363673;
  
  public static final int vertical_only = 2131363674;
  
  public static final int video_decoder_gl_surface_view = 2131363675;
  
  public static final int video_layout = 2131363676;
  
  public static final int view_article_line = 2131363680;
  
  public static final int view_bg = 2131363681;
  
  public static final int view_divider = 2131363682;
  
  public static final int view_dot = 2131363683;
  
  public static final int view_line = 2131363688;
  
  public static final int view_offset_helper = 2131363691;
  
  /**
   * view_page is 2131363692, view_page_2 is 2131363694 and view_pager is 2131363695. No field
   * holds 2131363693, so view_page + 1 matches none of them.
   */
  public static final int view_page = 2131363692;
  
  public static final int view_page_2 = 2131363694;
  
  public static final int view_pager = 2131363695;
  
  public static final int view_site_follow = 2131363698;
  
  public static final int view_site_has_update = 2131363699;
  
  public static final int view_site_header_bg = 2131363700;
  
  public static final int view_tab = 2131363701;
  
  public static final int view_transition = 2131363702;
  
  public static final int view_tree_lifecycle_owner = 2131363703;
  
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363704;
  
  public static final int view_tree_saved_state_registry_owner = 2131363705;
  
  public static final int view_tree_view_model_store_owner = 2131363706;
  
  public static final int visible = 2131363717;
  
  public static final int visible_removing_fragment_view_tag = 2131363718;
  
  public static final int volume_progressbar = 2131363719;
  
  public static final int vp_article = 2131363720;
  
  public static final int vp_train = 2131363722;
  
  public static final int vp_trial = 2131363723;
  
  public static final int west = 2131363725;
  
  public static final int when_playing = 2131363726;
  
  public static final int widget_container = 2131363727;
  
  public static final int with_icon = 2131363730;
  
  public static final int withinBounds = 2131363731;
  
  public static final int wrap = 2131363733;
  
  public static final int wrap_content = 2131363734;
  
  public static final int wrap_content_constrained = 2131363735;
  
  public static final int wrap_reverse = 2131363736;
  
  public static final int x_left = 2131363738;
  
  public static final int x_right = 2131363739;
  
  public static final int xy_loading_widget = 2131363740;
  
  /**
   * yao_yan_she_empty_layout (2131363743), yao_yan_she_empty_layout2 (2131363744),
   * yao_yanshe_empty_layout (2131363748) and yys_empty_layout (2131363768) are four different
   * values. The spelling must match exactly to get the intended one.
   */
  public static final int yao_yan_she_empty_layout = 2131363743;
  
  public static final int yao_yan_she_empty_layout2 = 2131363744;
  
  public static final int yao_yan_she_title_normal_layout = 2131363745;
  
  public static final int yao_yan_she_title_with_right_btn_layout = 2131363746;
  
  public static final int yao_yan_she_web_view_layout = 2131363747;
  
  /**
   * yao_yanshe_empty_layout sorts after every yao_yan_she_ name because '_' (95) is below 's'
   * (115). That places its value 2131363748 above yao_yan_she_web_view_layout (2131363747).
   */
  public static final int yao_yanshe_empty_layout = 2131363748;
  
  public static final int year = 2131363750;
  
  public static final int yys_article_detail_bottom_layout = 2131363751;
  
  public static final int yys_article_empty_view = 2131363752;
  
  public static final int yys_article_hot = 2131363753;
  
  public static final int yys_article_list_empty_view = 2131363754;
  
  public static final int yys_article_search_history = 2131363755;
  
  public static final int yys_article_tab_layout = 2131363756;
  
  public static final int yys_article_title = 2131363757;
  
  public static final int yys_article_web_view = 2131363758;
  
  public static final int yys_empty_layout = 2131363768;
  
  public static final int yys_empty_view = 2131363769;
  
  public static final int yys_home_empty_view = 2131363771;
  
  public static final int yys_md_user_freelance = 2131363782;
  
  public static final int yys_md_user_protocol_info = 2131363783;
  
  public static final int yys_receiving_account = 2131363786;
  
  public static final int yys_receiving_address = 2131363787;
  
  public static final int yys_select_authentication = 2131363788;
  
  public static final int yys_select_autograph = 2131363789;
  
  public static final int yys_select_birthday = 2131363790;
  
  public static final int yys_select_email = 2131363791;
  
  public static final int yys_select_job = 2131363792;
  
  public static final int yys_select_nick_name = 2131363793;
  
  public static final int yys_select_sex = 2131363794;
  
  public static final int yys_site_title = 2131363805;
  
  public static final int yys_title = 2131363810;
  
  public static final int yys_user_resume = 2131363821;
  
  /**
   * zoom holds the largest value, 2131363825. The span from BLOCK is 2131363825 − 2131361793 =
   * 2032, and every value lies inside it. The top value is still 16119822 below Integer.MAX_VALUE,
   * so the constants themselves fit in an int without wrapping.
   */
  public static final int zoom = 2131363825;
}
