/*
 * Holds the app's view resource ids as public static final int fields, one field per R.id name,
 * with no methods and no state beyond these values. Most fields get their number inline, but
 * eighteen are declared without a value and assigned in the static block that closes the class.
 * The numbers rise in step with the names: capitalized names come first, then lowercase ones in
 * alphabetical order. The block-assigned ids fit into that same sequence. Nothing here changes
 * after class initialization, so every reader sees the same fixed int for a given name.
 */
package app.ids;

/**
 * View resource ids ({@code R.id}) of the app.
 */
public final class ViewIds {
  /** R.id.BLOCK */
  public static final int BLOCK = 2131361793;

  /** R.id.BOTH */
  public static final int BOTH = 2131361794;

  /** R.id.BOTTOM */
  public static final int BOTTOM = 2131361795;

  /** R.id.BOTTOM_END */
  public static final int BOTTOM_END = 2131361796;

  /** R.id.BOTTOM_START */
  public static final int BOTTOM_START = 2131361797;

  /** R.id.BOTTOM_TOP */
  public static final int BOTTOM_TOP = 2131361798;

  /** R.id.FixedBehind */
  public static final int FixedBehind = 2131361801;

  /** R.id.FixedFront */
  public static final int FixedFront = 2131361802;

  /** R.id.LEFT */
  public static final int LEFT = 2131361803;

  /** R.id.LEFT_RIGHT */
  public static final int LEFT_RIGHT = 2131361804;

  /** R.id.MatchLayout */
  public static final int MatchLayout = 2131361806;

  /** R.id.Medium */
  public static final int Medium = 2131361807;

  /** R.id.NONE */
  public static final int NONE = 2131361808;

  /** R.id.NORMAL */
  public static final int NORMAL = 2131361809;

  /** R.id.NO_DEBUG */
  public static final int NO_DEBUG = 2131361810;

  /** R.id.RIGHT */
  public static final int RIGHT = 2131361811;

  /** R.id.RIGHT_LEFT */
  public static final int RIGHT_LEFT = 2131361812;

  /** R.id.Regular */
  public static final int Regular = 2131361813;

  /** R.id.SELECT */
  public static final int SELECT = 2131361814;

  /** R.id.SHOW_ALL */
  public static final int SHOW_ALL = 2131361816;

  /** R.id.SHOW_PATH */
  public static final int SHOW_PATH = 2131361817;

  /** R.id.SHOW_PROGRESS */
  public static final int SHOW_PROGRESS = 2131361818;

  /** R.id.Scale */
  public static final int Scale = 2131361820;

  /** R.id.Semi_bold */
  public static final int Semi_bold = 2131361821;

  /** R.id.TOP */
  public static final int TOP = 2131361822;

  /** R.id.TOP_BOTTOM */
  public static final int TOP_BOTTOM = 2131361823;

  /** R.id.TOP_END */
  public static final int TOP_END = 2131361824;

  /** R.id.TOP_START */
  public static final int TOP_START = 2131361825;

  /** R.id.TRIANGLE */
  public static final int TRIANGLE = 2131361826;

  /** R.id.Translate */
  public static final int Translate = 2131361827;

  /** R.id.accelerate */
  public static final int accelerate = 2131361828;

  /** R.id.accessibility_action_clickable_span */
  public static final int accessibility_action_clickable_span = 2131361829;

  /** R.id.accessibility_custom_action_0 */
  public static final int accessibility_custom_action_0 = 2131361830;

  /** R.id.accessibility_custom_action_1 */
  public static final int accessibility_custom_action_1 = 2131361831;

  /** R.id.accessibility_custom_action_10 */
  public static final int accessibility_custom_action_10 = 2131361832;

  /** R.id.accessibility_custom_action_11 */
  public static final int accessibility_custom_action_11 = 2131361833;

  /** R.id.accessibility_custom_action_12 */
  public static final int accessibility_custom_action_12 = 2131361834;

  /** R.id.accessibility_custom_action_13 */
  public static final int accessibility_custom_action_13 = 2131361835;

  /** R.id.accessibility_custom_action_14 */
  public static final int accessibility_custom_action_14 = 2131361836;

  /** R.id.accessibility_custom_action_15 */
  public static final int accessibility_custom_action_15 = 2131361837;

  /** R.id.accessibility_custom_action_16 */
  public static final int accessibility_custom_action_16 = 2131361838;

  /** R.id.accessibility_custom_action_17 */
  public static final int accessibility_custom_action_17 = 2131361839;

  /** R.id.accessibility_custom_action_18 */
  public static final int accessibility_custom_action_18 = 2131361840;

  /** R.id.accessibility_custom_action_19 */
  public static final int accessibility_custom_action_19 = 2131361841;

  /** R.id.accessibility_custom_action_2 */
  public static final int accessibility_custom_action_2 = 2131361842;

  /** R.id.accessibility_custom_action_20 */
  public static final int accessibility_custom_action_20 = 2131361843;

  /** R.id.accessibility_custom_action_21 */
  public static final int accessibility_custom_action_21 = 2131361844;

  /** R.id.accessibility_custom_action_22 */
  public static final int accessibility_custom_action_22 = 2131361845;

  /** R.id.accessibility_custom_action_23 */
  public static final int accessibility_custom_action_23 = 2131361846;

  /** R.id.accessibility_custom_action_24 */
  public static final int accessibility_custom_action_24 = 2131361847;

  /** R.id.accessibility_custom_action_25 */
  public static final int accessibility_custom_action_25 = 2131361848;

  /** R.id.accessibility_custom_action_26 */
  public static final int accessibility_custom_action_26 = 2131361849;

  /** R.id.accessibility_custom_action_27 */
  public static final int accessibility_custom_action_27 = 2131361850;

  /** R.id.accessibility_custom_action_28 */
  public static final int accessibility_custom_action_28 = 2131361851;

  /** R.id.accessibility_custom_action_29 */
  public static final int accessibility_custom_action_29 = 2131361852;

  /** R.id.accessibility_custom_action_3 */
  public static final int accessibility_custom_action_3 = 2131361853;

  /** R.id.accessibility_custom_action_30 */
  public static final int accessibility_custom_action_30 = 2131361854;

  /** R.id.accessibility_custom_action_31 */
  public static final int accessibility_custom_action_31 = 2131361855;

  /** R.id.accessibility_custom_action_4 */
  public static final int accessibility_custom_action_4 = 2131361856;

  /** R.id.accessibility_custom_action_5 */
  public static final int accessibility_custom_action_5 = 2131361857;

  /** R.id.accessibility_custom_action_6 */
  public static final int accessibility_custom_action_6 = 2131361858;

  /** R.id.accessibility_custom_action_7 */
  public static final int accessibility_custom_action_7 = 2131361859;

  /** R.id.accessibility_custom_action_8 */
  public static final int accessibility_custom_action_8 = 2131361860;

  /** R.id.accessibility_custom_action_9 */
  public static final int accessibility_custom_action_9 = 2131361861;

  /** R.id.action0 */
  public static final int action0 = 2131361862;

  /** R.id.actionDown */
  public static final int actionDown = 2131361863;

  /** R.id.actionDownUp */
  public static final int actionDownUp = 2131361864;

  /** R.id.actionUp */
  public static final int actionUp = 2131361865;

  /** R.id.action_bar */
  public static final int action_bar = 2131361866;

  /** R.id.action_bar_activity_content */
  public static final int action_bar_activity_content = 2131361867;

  /** R.id.action_bar_container */
  public static final int action_bar_container = 2131361868;

  /** R.id.action_bar_root */
  public static final int action_bar_root = 2131361869;

  /** R.id.action_bar_spinner */
  public static final int action_bar_spinner = 2131361870;

  /** R.id.action_bar_subtitle */
  public static final int action_bar_subtitle = 2131361871;

  /** R.id.action_bar_title */
  public static final int action_bar_title = 2131361872;

  /** R.id.action_container */
  public static final int action_container = 2131361873;

  /** R.id.action_context_bar */
  public static final int action_context_bar = 2131361874;

  /** R.id.action_divider */
  public static final int action_divider = 2131361875;

  /** R.id.action_image */
  public static final int action_image = 2131361876;

  /** R.id.action_menu_divider */
  public static final int action_menu_divider = 2131361877;

  /** R.id.action_menu_presenter */
  public static final int action_menu_presenter = 2131361878;

  /** R.id.action_mode_bar */
  public static final int action_mode_bar = 2131361879;

  /** R.id.action_mode_bar_stub */
  public static final int action_mode_bar_stub = 2131361880;

  /** R.id.action_mode_close_button */
  public static final int action_mode_close_button = 2131361881;

  /** R.id.action_text */
  public static final int action_text = 2131361882;

  /** R.id.actions */
  public static final int actions = 2131361883;

  /** R.id.activity_chooser_view_content */
  public static final int activity_chooser_view_content = 2131361884;

  /** R.id.ad_full_id */
  public static final int ad_full_id = 2131361885;

  /** R.id.ad_small_id */
  public static final int ad_small_id = 2131361886;

  /** R.id.ad_time */
  public static final int ad_time = 2131361887;

  /** R.id.add */
  public static final int add = 2131361888;

  /** R.id.agree_privacy_agreement_widget */
  public static final int agree_privacy_agreement_widget = 2131361889;

  /** R.id.alertTitle */
  public static final int alertTitle = 2131361890;

  /** R.id.aligned */
  public static final int aligned = 2131361891;

  /** R.id.allStates */
  public static final int allStates = 2131361893;

  /** R.id.always */
  public static final int always = 2131361894;

  /** R.id.animateToEnd */
  public static final int animateToEnd = 2131361897;

  /** R.id.animateToStart */
  public static final int animateToStart = 2131361898;

  /** R.id.animation_view */
  public static final int animation_view = 2131361899;

  /** R.id.antiClockwise */
  public static final int antiClockwise = 2131361900;

  /** R.id.anticipate */
  public static final int anticipate = 2131361901;

  /** R.id.app_bar_layout */
  public static final int app_bar_layout = 2131361902;

  /** R.id.app_video_brightness */
  public static final int app_video_brightness = 2131361903;

  /** R.id.app_video_brightness_box */
  public static final int app_video_brightness_box = 2131361904;

  /** R.id.app_video_brightness_icon */
  public static final int app_video_brightness_icon = 2131361905;

  /** R.id.appraise_content_in_list */
  public static final int appraise_content_in_list = 2131361907;

  /** R.id.arc */
  public static final int arc = 2131361908;

  /** R.id.asConfigured */
  public static final int asConfigured = 2131361920;

  /** R.id.async */
  public static final int async = 2131361921;

  /** R.id.auto */
  public static final int auto = 2131361922;

  /** R.id.autoComplete */
  public static final int autoComplete = 2131361923;

  /** R.id.autoCompleteToEnd */
  public static final int autoCompleteToEnd = 2131361924;

  /** R.id.autoCompleteToStart */
  public static final int autoCompleteToStart = 2131361925;

  /** R.id.automatic */
  public static final int automatic = 2131361926;

  /** R.id.back */
  public static final int back = 2131361927;

  /** R.id.back_tiny */
  public static final int back_tiny = 2131361928;

  /** R.id.banner_data_key */
  public static final int banner_data_key = 2131361930;

  /** R.id.banner_pos_key */
  public static final int banner_pos_key = 2131361931;

  /** R.id.barrier */
  public static final int barrier = 2131361933;

  /** R.id.baseline */
  public static final int baseline = 2131361934;

  /** R.id.bestChoice */
  public static final int bestChoice = 2131361937;

  /** R.id.blocking */
  public static final int blocking = 2131361939;

  /** R.id.bottom */
  public static final int bottom = 2131361941;

  /** R.id.bottom_progressbar */
  public static final int bottom_progressbar = 2131361943;

  /** R.id.bottom_space */
  public static final int bottom_space = 2131361944;

  /** R.id.bottom_to_top */
  public static final int bottom_to_top = 2131361945;

  /** R.id.bounce */
  public static final int bounce = 2131361946;

  /** R.id.btnCancel */
  public static final int btnCancel = 2131361951;

  /** R.id.btnSubmit */
  public static final int btnSubmit = 2131361952;

  /** R.id.btnSubmitNot */
  public static final int btnSubmitNot = 2131361953;

  /** R.id.btn_share_circle_friend */
  public static final int btn_share_circle_friend = 2131361970;

  /** R.id.btn_share_copy */
  public static final int btn_share_copy = 2131361971;

  /** R.id.btn_share_friend */
  public static final int btn_share_friend = 2131361972;

  /** R.id.btn_share_more */
  public static final int btn_share_more = 2131361973;

  /** R.id.btn_site_file_send_email */
  public static final int btn_site_file_send_email = 2131361974;

  /** R.id.btn_to_site_appraise */
  public static final int btn_to_site_appraise = 2131361979;

  /** R.id.buttonPanel */
  public static final int buttonPanel = 2131361985;

  /** R.id.callMeasure */
  public static final int callMeasure = 2131361987;

  /** R.id.cancel_action */
  public static final int cancel_action = 2131361988;

  /** R.id.cancel_button */
  public static final int cancel_button = 2131361989;

  /** R.id.carryVelocity */
  public static final int carryVelocity = 2131361990;

  /** R.id.center */
  public static final int center = 2131361994;

  /** R.id.centerCrop */
  public static final int centerCrop = 2131361995;

  /** R.id.centerInside */
  public static final int centerInside = 2131361996;

  /** R.id.center_horizontal */
  public static final int center_horizontal = 2131361997;

  /** R.id.chain */
  public static final int chain = 2131361999;

  /** R.id.chain2 */
  public static final int chain2 = 2131362000;

  /** R.id.checkbox */
  public static final int checkbox = 2131362002;

  /** R.id.checked */
  public static final int checked = 2131362003;

  /** R.id.chronometer */
  public static final int chronometer = 2131362004;

  /** R.id.circle_center */
  public static final int circle_center = 2131362005;

  /** R.id.clear_text */
  public static final int clear_text = 2131362010;

  /** R.id.clockwise */
  public static final int clockwise = 2131362013;

  /** R.id.closest */
  public static final int closest = 2131362014;

  /** R.id.column */
  public static final int column = 2131362016;

  /** R.id.column_reverse */
  public static final int column_reverse = 2131362017;

  /** R.id.compress */
  public static final int compress = 2131362020;

  /** R.id.confirm_button */
  public static final int confirm_button = 2131362021;

  /** R.id.constraint */
  public static final int constraint = 2131362022;

  /** R.id.contact_name_and_tag_widget */
  public static final int contact_name_and_tag_widget = 2131362024;

  /** R.id.container */
  public static final int container = 2131362025;

  /** R.id.content */
  public static final int content = 2131362026;

  /** R.id.contentPanel */
  public static final int contentPanel = 2131362027;

  /** R.id.content_collapsible */
  public static final int content_collapsible = 2131362028;

  /** R.id.content_collapsible_widget */
  public static final int content_collapsible_widget = 2131362029;

  /** R.id.content_container */
  public static final int content_container = 2131362030;

  /** R.id.contiguous */
  public static final int contiguous = 2131362032;

  /** R.id.continuousVelocity */
  public static final int continuousVelocity = 2131362033;

  /** R.id.coordinator */
  public static final int coordinator = 2131362038;

  /** R.id.coordinator_layout */
  public static final int coordinator_layout = 2131362039;

  /** R.id.cos */
  public static final int cos = 2131362040;

  /** R.id.counterclockwise */
  public static final int counterclockwise = 2131362041;

  /** R.id.cradle */
  public static final int cradle = 2131362048;

  /** R.id.current */
  public static final int current = 2131362049;

  /** R.id.currentState */
  public static final int currentState = 2131362050;

  /** R.id.custom */
  public static final int custom = 2131362051;

  /** R.id.customPanel */
  public static final int customPanel = 2131362052;

  /** R.id.cut */
  public static final int cut = 2131362053;

  /** R.id.dash_line_view */
  public static final int dash_line_view = 2131362054;

  /** R.id.date_picker_actions */
  public static final int date_picker_actions = 2131362055;

  /** R.id.day */
  public static final int day = 2131362056;

  /** R.id.decelerate */
  public static final int decelerate = 2131362058;

  /** R.id.decelerateAndComplete */
  public static final int decelerateAndComplete = 2131362059;

  /** R.id.decor_content_parent */
  public static final int decor_content_parent = 2131362060;

  /** R.id.default_activity_button */
  public static final int default_activity_button = 2131362061;

  /** R.id.deltaRelative */
  public static final int deltaRelative = 2131362062;

  /** R.id.design_bottom_sheet */
  public static final int design_bottom_sheet = 2131362064;

  /** R.id.design_menu_item_action_area */
  public static final int design_menu_item_action_area = 2131362065;

  /** R.id.design_menu_item_action_area_stub */
  public static final int design_menu_item_action_area_stub = 2131362066;

  /** R.id.design_menu_item_text */
  public static final int design_menu_item_text = 2131362067;

  /** R.id.design_navigation_view */
  public static final int design_navigation_view = 2131362068;

  /** R.id.dialog_button */
  public static final int dialog_button = 2131362069;

  /** R.id.dialog_fragment_root_view */
  public static final int dialog_fragment_root_view = 2131362070;

  /** R.id.disabled */
  public static final int disabled = 2131362077;

  /** R.id.disjoint */
  public static final int disjoint = 2131362078;

  /** R.id.dragAnticlockwise */
  public static final int dragAnticlockwise = 2131362083;

  /** R.id.dragClockwise */
  public static final int dragClockwise = 2131362084;

  /** R.id.dragDown */
  public static final int dragDown = 2131362085;

  /** R.id.dragEnd */
  public static final int dragEnd = 2131362086;

  /** R.id.dragLeft */
  public static final int dragLeft = 2131362087;

  /** R.id.dragRight */
  public static final int dragRight = 2131362088;

  /** R.id.dragStart */
  public static final int dragStart = 2131362089;

  /** R.id.dragUp */
  public static final int dragUp = 2131362090;

  /** R.id.dropdown_menu */
  public static final int dropdown_menu = 2131362091;

  /** R.id.duration_image_tip */
  public static final int duration_image_tip = 2131362092;

  /** R.id.duration_progressbar */
  public static final int duration_progressbar = 2131362093;

  /** R.id.easeIn */
  public static final int easeIn = 2131362094;

  /** R.id.easeInOut */
  public static final int easeInOut = 2131362095;

  /** R.id.easeOut */
  public static final int easeOut = 2131362096;

  /** R.id.east */
  public static final int east = 2131362097;

  /** R.id.edge */
  public static final int edge = 2131362098;

  /** R.id.edit_query */
  public static final int edit_query = 2131362099;

  /** R.id.elastic */
  public static final int elastic = 2131362100;

  /** R.id.embed */
  public static final int embed = 2131362104;

  /** R.id.enabled */
  public static final int enabled = 2131362107;

  /** R.id.end */
  public static final int end = 2131362108;

  /** R.id.endToStart */
  public static final int endToStart = 2131362109;

  /** R.id.end_padder */
  public static final int end_padder = 2131362110;

  /** R.id.et_content */
  public static final int et_content;

  /** R.id.et_site_file_send_email */
  public static final int et_site_file_send_email = 2131362138;

  /** R.id.et_site_name */
  public static final int et_site_name = 2131362139;

  /** R.id.exo_ad_overlay */
  public static final int exo_ad_overlay = 2131362156;

  /** R.id.exo_artwork */
  public static final int exo_artwork = 2131362157;

  /** R.id.exo_audio_track */
  public static final int exo_audio_track = 2131362158;

  /** R.id.exo_basic_controls */
  public static final int exo_basic_controls = 2131362159;

  /** R.id.exo_bottom_bar */
  public static final int exo_bottom_bar = 2131362160;

  /** R.id.exo_buffering */
  public static final int exo_buffering = 2131362161;

  /** R.id.exo_center_controls */
  public static final int exo_center_controls = 2131362162;

  /** R.id.exo_check */
  public static final int exo_check = 2131362163;

  /** R.id.exo_content_frame */
  public static final int exo_content_frame = 2131362164;

  /** R.id.exo_controller */
  public static final int exo_controller = 2131362165;

  /** R.id.exo_controller_placeholder */
  public static final int exo_controller_placeholder = 2131362166;

  /** R.id.exo_controls_background */
  public static final int exo_controls_background = 2131362167;

  /** R.id.exo_duration */
  public static final int exo_duration = 2131362168;

  /** R.id.exo_error_message */
  public static final int exo_error_message = 2131362169;

  /** R.id.exo_extra_controls */
  public static final int exo_extra_controls = 2131362170;

  /** R.id.exo_extra_controls_scroll_view */
  public static final int exo_extra_controls_scroll_view = 2131362171;

  /** R.id.exo_ffwd */
  public static final int exo_ffwd = 2131362172;

  /** R.id.exo_ffwd_with_amount */
  public static final int exo_ffwd_with_amount = 2131362173;

  /** R.id.exo_fullscreen */
  public static final int exo_fullscreen = 2131362174;

  /** R.id.exo_icon */
  public static final int exo_icon = 2131362175;

  /** R.id.exo_main_text */
  public static final int exo_main_text = 2131362176;

  /** R.id.exo_minimal_controls */
  public static final int exo_minimal_controls = 2131362177;

  /** R.id.exo_minimal_fullscreen */
  public static final int exo_minimal_fullscreen = 2131362178;

  /** R.id.exo_next */
  public static final int exo_next = 2131362179;

  /** R.id.exo_overflow_hide */
  public static final int exo_overflow_hide = 2131362180;

  /** R.id.exo_overflow_show */
  public static final int exo_overflow_show = 2131362181;

  /** R.id.exo_overlay */
  public static final int exo_overlay = 2131362182;

  /** R.id.exo_pause */
  public static final int exo_pause = 2131362183;

  /** R.id.exo_play */
  public static final int exo_play = 2131362184;

  /** R.id.exo_play_pause */
  public static final int exo_play_pause = 2131362185;

  /** R.id.exo_playback_speed */
  public static final int exo_playback_speed = 2131362186;

  /** R.id.exo_position */
  public static final int exo_position = 2131362187;

  /** R.id.exo_prev */
  public static final int exo_prev = 2131362188;

  /** R.id.exo_progress */
  public static final int exo_progress = 2131362189;

  /** R.id.exo_progress_placeholder */
  public static final int exo_progress_placeholder = 2131362190;

  /** R.id.exo_repeat_toggle */
  public static final int exo_repeat_toggle = 2131362191;

  /** R.id.exo_rew */
  public static final int exo_rew = 2131362192;

  /** R.id.exo_rew_with_amount */
  public static final int exo_rew_with_amount = 2131362193;

  /** R.id.exo_settings */
  public static final int exo_settings = 2131362194;

  /** R.id.exo_settings_listview */
  public static final int exo_settings_listview = 2131362195;

  /** R.id.exo_shuffle */
  public static final int exo_shuffle = 2131362196;

  /** R.id.exo_shutter */
  public static final int exo_shutter = 2131362197;

  /** R.id.exo_sub_text */
  public static final int exo_sub_text = 2131362198;

  /** R.id.exo_subtitle */
  public static final int exo_subtitle = 2131362199;

  /** R.id.exo_subtitles */
  public static final int exo_subtitles = 2131362200;

  /** R.id.exo_text */
  public static final int exo_text = 2131362201;

  /** R.id.exo_time */
  public static final int exo_time = 2131362202;

  /** R.id.exo_track_selection_view */
  public static final int exo_track_selection_view = 2131362203;

  /** R.id.exo_vr */
  public static final int exo_vr = 2131362204;

  /** R.id.expand_activities_button */
  public static final int expand_activities_button = 2131362205;

  /** R.id.expandable_list_view */
  public static final int expandable_list_view = 2131362206;

  /** R.id.expanded_menu */
  public static final int expanded_menu = 2131362207;

  /** R.id.fade */
  public static final int fade = 2131362208;

  /** R.id.fill */
  public static final int fill = 2131362210;

  /** R.id.filled */
  public static final int filled = 2131362216;

  /** R.id.fit */
  public static final int fit = 2131362217;

  /** R.id.fitCenter */
  public static final int fitCenter = 2131362218;

  /** R.id.fitEnd */
  public static final int fitEnd = 2131362219;

  /** R.id.fitStart */
  public static final int fitStart = 2131362220;

  /** R.id.fitXY */
  public static final int fitXY = 2131362222;

  /** R.id.fixed */
  public static final int fixed = 2131362223;

  /** R.id.fixed_height */
  public static final int fixed_height = 2131362224;

  /** R.id.fixed_width */
  public static final int fixed_width = 2131362225;

  /** R.id.fl_content */
  public static final int fl_content = 2131362236;

  /** R.id.fl_file_preview */
  public static final int fl_file_preview = 2131362242;

  /** R.id.fl_flex_box_layout_site_tag */
  public static final int fl_flex_box_layout_site_tag = 2131362244;

  /** R.id.fl_header */
  public static final int fl_header = 2131362245;

  /** R.id.fl_release_comment */
  public static final int fl_release_comment = 2131362259;

  /** R.id.fl_search_container */
  public static final int fl_search_container = 2131362262;

  /** R.id.fl_see_all */
  public static final int fl_see_all = 2131362263;

  /** R.id.fl_site_appointment */
  public static final int fl_site_appointment = 2131362266;

  /** R.id.fl_site_follow */
  public static final int fl_site_follow = 2131362268;

  /** R.id.fl_site_home_container */
  public static final int fl_site_home_container = 2131362269;

  /** R.id.fl_site_logo_bg */
  public static final int fl_site_logo_bg = 2131362270;

  /** R.id.fl_site_task */
  public static final int fl_site_task = 2131362275;

  /** R.id.flex_end */
  public static final int flex_end = 2131362291;

  /** R.id.flex_start */
  public static final int flex_start = 2131362292;

  /** R.id.flexbox_layout */
  public static final int flexbox_layout = 2131362293;

  /** R.id.flip */
  public static final int flip = 2131362294;

  /** R.id.floating */
  public static final int floating = 2131362295;

  /** R.id.forever */
  public static final int forever = 2131362296;

  /** R.id.fragment_container_view_tag */
  public static final int fragment_container_view_tag = 2131362297;

  /** R.id.frost */
  public static final int frost = 2131362298;

  /** R.id.full_id */
  public static final int full_id = 2131362299;

  /** R.id.fullscreen */
  public static final int fullscreen = 2131362300;

  /** R.id.fullscreen_header */
  public static final int fullscreen_header = 2131362301;

  /** R.id.ghost_view */
  public static final int ghost_view = 2131362302;

  /** R.id.ghost_view_holder */
  public static final int ghost_view_holder = 2131362303;

  /** R.id.glide_custom_view_target_tag */
  public static final int glide_custom_view_target_tag = 2131362304;

  /** R.id.gone */
  public static final int gone = 2131362305;

  /** R.id.group_divider */
  public static final int group_divider = 2131362309;

  /** R.id.group_trial_count */
  public static final int group_trial_count = 2131362311;

  /** R.id.hardware */
  public static final int hardware = 2131362316;

  /** R.id.header_title */
  public static final int header_title = 2131362317;

  /** R.id.home */
  public static final int home = 2131362320;

  /** R.id.honorRequest */
  public static final int honorRequest = 2131362329;

  /** R.id.horizontal */
  public static final int horizontal = 2131362330;

  /** R.id.horizontal_only */
  public static final int horizontal_only = 2131362331;

  /** R.id.hour */
  public static final int hour = 2131362332;

  /** R.id.ib_back */
  public static final int ib_back;

  /** R.id.ib_close */
  public static final int ib_close = 2131362342;

  /** R.id.ib_comment_more */
  public static final int ib_comment_more = 2131362343;

  /** R.id.ib_expand */
  public static final int ib_expand = 2131362348;

  /** R.id.ib_feedback */
  public static final int ib_feedback = 2131362349;

  /** R.id.ib_imagepreview_black */
  public static final int ib_imagepreview_black = 2131362352;

  /** R.id.ib_privacy_return */
  public static final int ib_privacy_return = 2131362363;

  /** R.id.ib_return */
  public static final int ib_return = 2131362364;

  /** R.id.ib_search */
  public static final int ib_search = 2131362368;

  /** R.id.ib_share */
  public static final int ib_share = 2131362371;

  /** R.id.ib_share_image_close */
  public static final int ib_share_image_close = 2131362372;

  /** R.id.ib_site_close */
  public static final int ib_site_close = 2131362374;

  /** R.id.ib_site_follow */
  public static final int ib_site_follow = 2131362375;

  /** R.id.icon */
  public static final int icon = 2131362382;

  /** R.id.icon_group */
  public static final int icon_group = 2131362383;

  /** R.id.ignore */
  public static final int ignore = 2131362385;

  /** R.id.ignoreRequest */
  public static final int ignoreRequest = 2131362386;

  /** R.id.image */
  public static final int image = 2131362387;

  /** R.id.imagepreview_viewpager */
  public static final int imagepreview_viewpager = 2131362388;

  /** R.id.immediateStop */
  public static final int immediateStop = 2131362394;

  /** R.id.included */
  public static final int included = 2131362395;

  /** R.id.indeterminate */
  public static final int indeterminate = 2131362396;

  /** R.id.info */
  public static final int info = 2131362398;

  /** R.id.invisible */
  public static final int invisible = 2131362401;

  /** R.id.inward */
  public static final int inward = 2131362402;

  /** R.id.italic */
  public static final int italic = 2131362404;

  /** R.id.item_touch_helper_previous_elevation */
  public static final int item_touch_helper_previous_elevation = 2131362405;

  /** R.id.iv_appraise_user_avatar */
  public static final int iv_appraise_user_avatar = 2131362409;

  /** R.id.iv_avatar */
  public static final int iv_avatar = 2131362418;

  /** R.id.iv_code */
  public static final int iv_code = 2131362425;

  /** R.id.iv_doctor_avatar */
  public static final int iv_doctor_avatar = 2131362437;

  /** R.id.iv_dynamic_img */
  public static final int iv_dynamic_img = 2131362439;

  /** R.id.iv_service_icon */
  public static final int iv_service_icon = 2131362467;

  /** R.id.iv_share_image */
  public static final int iv_share_image = 2131362468;

  /** R.id.iv_site_authentication */
  public static final int iv_site_authentication = 2131362469;

  /** R.id.iv_site_file */
  public static final int iv_site_file = 2131362470;

  /** R.id.iv_site_file_icon */
  public static final int iv_site_file_icon = 2131362471;

  /** R.id.iv_site_gpt_icon */
  public static final int iv_site_gpt_icon = 2131362472;

  /** R.id.iv_site_logo */
  public static final int iv_site_logo = 2131362473;

  /** R.id.iv_site_select_state */
  public static final int iv_site_select_state = 2131362475;

  /** R.id.iv_tab_icon */
  public static final int iv_tab_icon = 2131362479;

  /** R.id.jumpToEnd */
  public static final int jumpToEnd = 2131362512;

  /** R.id.jumpToStart */
  public static final int jumpToStart = 2131362513;

  /** R.id.jump_ad */
  public static final int jump_ad = 2131362514;

  /** R.id.labeled */
  public static final int labeled = 2131362515;

  /** R.id.layout */
  public static final int layout = 2131362519;

  /** R.id.layout_bottom */
  public static final int layout_bottom = 2131362520;

  /** R.id.layout_top */
  public static final int layout_top = 2131362521;

  /** R.id.left */
  public static final int left = 2131362523;

  /** R.id.leftToRight */
  public static final int leftToRight = 2131362524;

  /** R.id.left_to_right */
  public static final int left_to_right = 2131362525;

  /** R.id.legacy */
  public static final int legacy = 2131362526;

  /** R.id.line1 */
  public static final int line1 = 2131362528;

  /** R.id.line3 */
  public static final int line3 = 2131362530;

  /** R.id.linear */
  public static final int linear = 2131362532;

  /** R.id.listMode */
  public static final int listMode = 2131362533;

  /** R.id.list_item */
  public static final int list_item = 2131362534;

  /** R.id.list_view */
  public static final int list_view = 2131362535;

  /** R.id.ll_address_container */
  public static final int ll_address_container = 2131362537;

  /** R.id.ll_appraise_content */
  public static final int ll_appraise_content = 2131362539;

  /** R.id.ll_bottom */
  public static final int ll_bottom = 2131362553;

  /** R.id.ll_bottom_btn */
  public static final int ll_bottom_btn = 2131362554;

  /** R.id.ll_btn_group */
  public static final int ll_btn_group = 2131362558;

  /** R.id.ll_contact_desc */
  public static final int ll_contact_desc = 2131362559;

  /** R.id.ll_content */
  public static final int ll_content = 2131362560;

  /** R.id.ll_doctor_hospital */
  public static final int ll_doctor_hospital = 2131362571;

  /** R.id.ll_doctor_hospital_trial */
  public static final int ll_doctor_hospital_trial = 2131362572;

  /** R.id.ll_doctor_name_container */
  public static final int ll_doctor_name_container = 2131362573;

  /** R.id.ll_doctor_name_medical_name */
  public static final int ll_doctor_name_medical_name = 2131362574;

  /** R.id.ll_doctor_tag */
  public static final int ll_doctor_tag = 2131362575;

  /** R.id.ll_doctor_trial */
  public static final int ll_doctor_trial = 2131362576;

  /** R.id.ll_dynamic_hospital */
  public static final int ll_dynamic_hospital = 2131362577;

  /** R.id.ll_email_container */
  public static final int ll_email_container = 2131362583;

  /** R.id.ll_extra_info */
  public static final int ll_extra_info = 2131362586;

  /** R.id.ll_fax_container */
  public static final int ll_fax_container = 2131362587;

  /** R.id.ll_indicator */
  public static final int ll_indicator = 2131362594;

  /** R.id.ll_input */
  public static final int ll_input = 2131362595;

  /** R.id.ll_left */
  public static final int ll_left;

  /** R.id.ll_organization_record_ethical_genetic */
  public static final int ll_organization_record_ethical_genetic = 2131362603;

  /** R.id.ll_phone_container */
  public static final int ll_phone_container = 2131362608;

  /** R.id.ll_remark_container */
  public static final int ll_remark_container = 2131362614;

  /** R.id.ll_right */
  public static final int ll_right;

  /** R.id.ll_sae_container */
  public static final int ll_sae_container = 2131362619;

  /** R.id.ll_sae_file_appraise */
  public static final int ll_sae_file_appraise = 2131362620;

  /** R.id.ll_sae_file_appraise2 */
  public static final int ll_sae_file_appraise2 = 2131362621;

  /** R.id.ll_search */
  public static final int ll_search = 2131362622;

  /** R.id.ll_site_address_phone */
  public static final int ll_site_address_phone = 2131362631;

  /** R.id.ll_site_file_desc */
  public static final int ll_site_file_desc = 2131362632;

  /** R.id.ll_site_item_container */
  public static final int ll_site_item_container = 2131362634;

  /** R.id.ll_site_name */
  public static final int ll_site_name = 2131362635;

  /** R.id.ll_tap */
  public static final int ll_tap = 2131362640;

  /** R.id.ll_zipcode_container */
  public static final int ll_zipcode_container = 2131362684;

  /** R.id.loading */
  public static final int loading = 2131362685;

  /** R.id.lock_screen */
  public static final int lock_screen = 2131362686;

  /** R.id.lottie_layer_name */
  public static final int lottie_layer_name = 2131362690;

  /** R.id.m3_side_sheet */
  public static final int m3_side_sheet = 2131362696;

  /** R.id.marquee */
  public static final int marquee = 2131362697;

  /** R.id.masked */
  public static final int masked = 2131362698;

  /** R.id.match_constraint */
  public static final int match_constraint = 2131362699;

  /** R.id.match_parent */
  public static final int match_parent = 2131362700;

  /** R.id.material_clock_display */
  public static final int material_clock_display = 2131362701;

  /** R.id.material_clock_display_and_toggle */
  public static final int material_clock_display_and_toggle = 2131362702;

  /** R.id.material_clock_face */
  public static final int material_clock_face = 2131362703;

  /** R.id.material_clock_hand */
  public static final int material_clock_hand = 2131362704;

  /** R.id.material_clock_level */
  public static final int material_clock_level = 2131362705;

  /** R.id.material_clock_period_am_button */
  public static final int material_clock_period_am_button = 2131362706;

  /** R.id.material_clock_period_pm_button */
  public static final int material_clock_period_pm_button = 2131362707;

  /** R.id.material_clock_period_toggle */
  public static final int material_clock_period_toggle = 2131362708;

  /** R.id.material_hour_text_input */
  public static final int material_hour_text_input = 2131362709;

  /** R.id.material_hour_tv */
  public static final int material_hour_tv = 2131362710;

  /** R.id.material_label */
  public static final int material_label = 2131362711;

  /** R.id.material_minute_text_input */
  public static final int material_minute_text_input = 2131362712;

  /** R.id.material_minute_tv */
  public static final int material_minute_tv = 2131362713;

  /** R.id.material_textinput_timepicker */
  public static final int material_textinput_timepicker = 2131362714;

  /** R.id.material_timepicker_cancel_button */
  public static final int material_timepicker_cancel_button = 2131362715;

  /** R.id.material_timepicker_container */
  public static final int material_timepicker_container = 2131362716;

  /** R.id.material_timepicker_mode_button */
  public static final int material_timepicker_mode_button = 2131362717;

  /** R.id.material_timepicker_ok_button */
  public static final int material_timepicker_ok_button = 2131362718;

  /** R.id.material_timepicker_view */
  public static final int material_timepicker_view = 2131362719;

  /** R.id.material_value_index */
  public static final int material_value_index = 2131362720;

  /** R.id.matrix */
  public static final int matrix = 2131362721;

  /** R.id.media_actions */
  public static final int media_actions = 2131362725;

  /** R.id.media_controller_compat_view_tag */
  public static final int media_controller_compat_view_tag = 2131362726;

  /** R.id.message */
  public static final int message = 2131362727;

  /** R.id.middle */
  public static final int middle = 2131362728;

  /** R.id.min */
  public static final int min = 2131362729;

  /** R.id.mini */
  public static final int mini = 2131362730;

  /** R.id.month */
  public static final int month = 2131362732;

  /** R.id.month_grid */
  public static final int month_grid = 2131362733;

  /** R.id.month_navigation_bar */
  public static final int month_navigation_bar = 2131362734;

  /** R.id.month_navigation_fragment_toggle */
  public static final int month_navigation_fragment_toggle = 2131362735;

  /** R.id.month_navigation_next */
  public static final int month_navigation_next = 2131362736;

  /** R.id.month_navigation_previous */
  public static final int month_navigation_previous = 2131362737;

  /** R.id.month_title */
  public static final int month_title = 2131362738;

  /** R.id.motion_base */
  public static final int motion_base = 2131362739;

  /** R.id.mtrl_anchor_parent */
  public static final int mtrl_anchor_parent = 2131362740;

  /** R.id.mtrl_calendar_day_selector_frame */
  public static final int mtrl_calendar_day_selector_frame = 2131362741;

  /** R.id.mtrl_calendar_days_of_week */
  public static final int mtrl_calendar_days_of_week = 2131362742;

  /** R.id.mtrl_calendar_frame */
  public static final int mtrl_calendar_frame = 2131362743;

  /** R.id.mtrl_calendar_main_pane */
  public static final int mtrl_calendar_main_pane = 2131362744;

  /** R.id.mtrl_calendar_months */
  public static final int mtrl_calendar_months = 2131362745;

  /** R.id.mtrl_calendar_selection_frame */
  public static final int mtrl_calendar_selection_frame = 2131362746;

  /** R.id.mtrl_calendar_text_input_frame */
  public static final int mtrl_calendar_text_input_frame = 2131362747;

  /** R.id.mtrl_calendar_year_selector_frame */
  public static final int mtrl_calendar_year_selector_frame = 2131362748;

  /** R.id.mtrl_card_checked_layer_id */
  public static final int mtrl_card_checked_layer_id = 2131362749;

  /** R.id.mtrl_child_content_container */
  public static final int mtrl_child_content_container = 2131362750;

  /** R.id.mtrl_internal_children_alpha_tag */
  public static final int mtrl_internal_children_alpha_tag = 2131362751;

  /** R.id.mtrl_motion_snapshot_view */
  public static final int mtrl_motion_snapshot_view = 2131362752;

  /** R.id.mtrl_picker_fullscreen */
  public static final int mtrl_picker_fullscreen = 2131362753;

  /** R.id.mtrl_picker_header */
  public static final int mtrl_picker_header = 2131362754;

  /** R.id.mtrl_picker_header_selection_text */
  public static final int mtrl_picker_header_selection_text = 2131362755;

  /** R.id.mtrl_picker_header_title_and_selection */
  public static final int mtrl_picker_header_title_and_selection = 2131362756;

  /** R.id.mtrl_picker_header_toggle */
  public static final int mtrl_picker_header_toggle = 2131362757;

  /** R.id.mtrl_picker_text_input_date */
  public static final int mtrl_picker_text_input_date = 2131362758;

  /** R.id.mtrl_picker_text_input_range_end */
  public static final int mtrl_picker_text_input_range_end = 2131362759;

  /** R.id.mtrl_picker_text_input_range_start */
  public static final int mtrl_picker_text_input_range_start = 2131362760;

  /** R.id.mtrl_picker_title_text */
  public static final int mtrl_picker_title_text = 2131362761;

  /** R.id.mtrl_view_tag_bottom_padding */
  public static final int mtrl_view_tag_bottom_padding = 2131362762;

  /** R.id.multiply */
  public static final int multiply = 2131362763;

  /** R.id.name_tag_widget */
  public static final int name_tag_widget = 2131362767;

  /** R.id.navigation_bar_item_active_indicator_view */
  public static final int navigation_bar_item_active_indicator_view = 2131362768;

  /** R.id.navigation_bar_item_icon_container */
  public static final int navigation_bar_item_icon_container = 2131362769;

  /** R.id.navigation_bar_item_icon_view */
  public static final int navigation_bar_item_icon_view = 2131362770;

  /** R.id.navigation_bar_item_labels_group */
  public static final int navigation_bar_item_labels_group = 2131362771;

  /** R.id.navigation_bar_item_large_label_view */
  public static final int navigation_bar_item_large_label_view = 2131362772;

  /** R.id.navigation_bar_item_small_label_view */
  public static final int navigation_bar_item_small_label_view = 2131362773;

  /** R.id.navigation_header_container */
  public static final int navigation_header_container = 2131362774;

  /** R.id.nested_scroll_view */
  public static final int nested_scroll_view = 2131362775;

  /** R.id.never */
  public static final int never = 2131362777;

  /** R.id.neverCompleteToEnd */
  public static final int neverCompleteToEnd = 2131362778;

  /** R.id.neverCompleteToStart */
  public static final int neverCompleteToStart = 2131362779;

  /** R.id.noState */
  public static final int noState = 2131362781;

  /** R.id.none */
  public static final int none = 2131362782;

  /** R.id.normal */
  public static final int normal = 2131362783;

  /** R.id.north */
  public static final int north = 2131362784;

  /** R.id.notification_background */
  public static final int notification_background = 2131362785;

  /** R.id.notification_main_column */
  public static final int notification_main_column = 2131362786;

  /** R.id.notification_main_column_container */
  public static final int notification_main_column_container = 2131362787;

  /** R.id.nowrap */
  public static final int nowrap = 2131362788;

  /** R.id.nsv_site_home */
  public static final int nsv_site_home = 2131362791;

  /** R.id.off */
  public static final int off = 2131362794;

  /** R.id.on */
  public static final int on = 2131362795;

  /** R.id.options1 */
  public static final int options1 = 2131362799;

  /** R.id.options2 */
  public static final int options2 = 2131362800;

  /** R.id.options3 */
  public static final int options3 = 2131362801;

  /** R.id.optionspicker */
  public static final int optionspicker = 2131362802;

  /** R.id.outline */
  public static final int outline = 2131362803;

  /** R.id.outmost_container */
  public static final int outmost_container = 2131362804;

  /** R.id.outward */
  public static final int outward = 2131362805;

  /** R.id.oval */
  public static final int oval = 2131362806;

  /** R.id.overshoot */
  public static final int overshoot = 2131362807;

  /** R.id.packed */
  public static final int packed = 2131362808;

  /** R.id.parallax */
  public static final int parallax = 2131362809;

  /** R.id.parent */
  public static final int parent = 2131362810;

  /** R.id.parentPanel */
  public static final int parentPanel = 2131362811;

  /** R.id.parentRelative */
  public static final int parentRelative = 2131362812;

  /** R.id.parent_matrix */
  public static final int parent_matrix = 2131362813;

  /** R.id.password_toggle */
  public static final int password_toggle = 2131362814;

  /** R.id.path */
  public static final int path = 2131362815;

  /** R.id.pathRelative */
  public static final int pathRelative = 2131362816;

  /** R.id.percent */
  public static final int percent = 2131362819;

  /** R.id.photo_view */
  public static final int photo_view = 2131362821;

  /** R.id.pin */
  public static final int pin = 2131362822;

  /** R.id.position */
  public static final int position = 2131362826;

  /** R.id.postLayout */
  public static final int postLayout = 2131362827;

  /** R.id.pressed */
  public static final int pressed = 2131362828;

  /** R.id.preview_layout */
  public static final int preview_layout = 2131362829;

  /** R.id.privacy_agreement_notice_widget */
  public static final int privacy_agreement_notice_widget = 2131362831;

  /** R.id.privacy_agreement_show_widget */
  public static final int privacy_agreement_show_widget = 2131362832;

  /** R.id.privacy_web_view */
  public static final int privacy_web_view = 2131362833;

  /** R.id.progress */
  public static final int progress = 2131362839;

  /** R.id.progress_circular */
  public static final int progress_circular = 2131362840;

  /** R.id.progress_horizontal */
  public static final int progress_horizontal = 2131362841;

  /** R.id.radio */
  public static final int radio = 2131362857;

  /** R.id.rectangle */
  public static final int rectangle = 2131362868;

  /** R.id.rectangles */
  public static final int rectangles = 2131362869;

  /** R.id.recycler_view */
  public static final int recycler_view;

  /** R.id.report_drawn */
  public static final int report_drawn = 2131362874;

  /** R.id.restart */
  public static final int restart = 2131362875;

  /** R.id.reverse */
  public static final int reverse = 2131362876;

  /** R.id.reverseSawtooth */
  public static final int reverseSawtooth = 2131362877;

  /** R.id.right */
  public static final int right = 2131362880;

  /** R.id.rightToLeft */
  public static final int rightToLeft = 2131362881;

  /** R.id.right_icon */
  public static final int right_icon = 2131362882;

  /** R.id.right_side */
  public static final int right_side = 2131362883;

  /** R.id.right_to_left */
  public static final int right_to_left = 2131362884;

  /** R.id.round_rectangle */
  public static final int round_rectangle = 2131362894;

  /** R.id.rounded */
  public static final int rounded = 2131362895;

  /** R.id.row */
  public static final int row = 2131362896;

  /** R.id.row_index_key */
  public static final int row_index_key = 2131362897;

  /** R.id.row_reverse */
  public static final int row_reverse = 2131362898;

  /** R.id.rtv_msg_tip */
  public static final int rtv_msg_tip = 2131362899;

  /** R.id.rv_appraise_list */
  public static final int rv_appraise_list = 2131362900;

  /** R.id.rv_doctor_list */
  public static final int rv_doctor_list = 2131362909;

  /** R.id.rv_file_list */
  public static final int rv_file_list = 2131362911;

  /** R.id.rv_list */
  public static final int rv_list = 2131362916;

  /** R.id.rv_list_1 */
  public static final int rv_list_1 = 2131362917;

  /** R.id.rv_list_2 */
  public static final int rv_list_2 = 2131362918;

  /** R.id.rv_phones */
  public static final int rv_phones = 2131362923;

  /** R.id.rv_site_basic_info_list */
  public static final int rv_site_basic_info_list = 2131362927;

  /** R.id.rv_site_contacts_list */
  public static final int rv_site_contacts_list = 2131362928;

  /** R.id.rv_site_dynamic_list */
  public static final int rv_site_dynamic_list = 2131362929;

  /** R.id.rv_site_file_list */
  public static final int rv_site_file_list = 2131362930;

  /** R.id.rv_site_guide_list */
  public static final int rv_site_guide_list = 2131362931;

  /** R.id.rv_site_list */
  public static final int rv_site_list = 2131362932;

  /** R.id.rv_site_trial_container */
  public static final int rv_site_trial_container = 2131362933;

  /** R.id.rv_topbar */
  public static final int rv_topbar = 2131362941;

  /** R.id.rv_trial_list */
  public static final int rv_trial_list = 2131362942;

  /** R.id.save_non_transition_alpha */
  public static final int save_non_transition_alpha = 2131362943;

  /** R.id.save_overlay_view */
  public static final int save_overlay_view = 2131362944;

  /** R.id.sawtooth */
  public static final int sawtooth = 2131362945;

  /** R.id.scale */
  public static final int scale = 2131362946;

  /** R.id.screen */
  public static final int screen = 2131362947;

  /** R.id.scrollIndicatorDown */
  public static final int scrollIndicatorDown = 2131362949;

  /** R.id.scrollIndicatorUp */
  public static final int scrollIndicatorUp = 2131362950;

  /** R.id.scrollView */
  public static final int scrollView = 2131362951;

  /** R.id.scrollable */
  public static final int scrollable = 2131362953;

  /** R.id.search_badge */
  public static final int search_badge = 2131362954;

  /** R.id.search_bar */
  public static final int search_bar = 2131362955;

  /** R.id.search_bar_text_view */
  public static final int search_bar_text_view = 2131362956;

  /** R.id.search_button */
  public static final int search_button = 2131362957;

  /** R.id.search_close_btn */
  public static final int search_close_btn = 2131362958;

  /** R.id.search_edit_frame */
  public static final int search_edit_frame = 2131362959;

  /** R.id.search_go_btn */
  public static final int search_go_btn = 2131362960;

  /** R.id.search_mag_icon */
  public static final int search_mag_icon = 2131362963;

  /** R.id.search_plate */
  public static final int search_plate = 2131362964;

  /** R.id.search_src_text */
  public static final int search_src_text = 2131362965;

  /** R.id.search_view_background */
  public static final int search_view_background = 2131362966;

  /** R.id.search_view_clear_button */
  public static final int search_view_clear_button = 2131362967;

  /** R.id.search_view_content_container */
  public static final int search_view_content_container = 2131362968;

  /** R.id.search_view_divider */
  public static final int search_view_divider = 2131362969;

  /** R.id.search_view_dummy_toolbar */
  public static final int search_view_dummy_toolbar = 2131362970;

  /** R.id.search_view_edit_text */
  public static final int search_view_edit_text = 2131362971;

  /** R.id.search_view_header_container */
  public static final int search_view_header_container = 2131362972;

  /** R.id.search_view_root */
  public static final int search_view_root = 2131362973;

  /** R.id.search_view_scrim */
  public static final int search_view_scrim = 2131362974;

  /** R.id.search_view_search_prefix */
  public static final int search_view_search_prefix = 2131362975;

  /** R.id.search_view_status_bar_spacer */
  public static final int search_view_status_bar_spacer = 2131362976;

  /** R.id.search_view_toolbar */
  public static final int search_view_toolbar = 2131362977;

  /** R.id.search_view_toolbar_container */
  public static final int search_view_toolbar_container = 2131362978;

  /** R.id.search_voice_btn */
  public static final int search_voice_btn = 2131362979;

  /** R.id.second */
  public static final int second = 2131362980;

  /** R.id.select_dialog_listview */
  public static final int select_dialog_listview = 2131362982;

  /** R.id.selected */
  public static final int selected = 2131362983;

  /** R.id.selection_type */
  public static final int selection_type = 2131362984;

  /** R.id.sharedValueSet */
  public static final int sharedValueSet = 2131362985;

  /** R.id.sharedValueUnset */
  public static final int sharedValueUnset = 2131362986;

  /** R.id.shortcut */
  public static final int shortcut = 2131362987;

  /** R.id.sin */
  public static final int sin = 2131362991;

  /** R.id.site_address_location_phone */
  public static final int site_address_location_phone = 2131362994;

  /** R.id.site_appraise_container */
  public static final int site_appraise_container = 2131362995;

  /** R.id.site_appraise_content */
  public static final int site_appraise_content = 2131362996;

  /** R.id.site_appraise_tag_widget */
  public static final int site_appraise_tag_widget = 2131362997;

  /** R.id.site_basic_cost_info_list_item */
  public static final int site_basic_cost_info_list_item = 2131362998;

  /** R.id.site_basic_info */
  public static final int site_basic_info = 2131362999;

  /** R.id.site_basic_info_list_item */
  public static final int site_basic_info_list_item = 2131363000;

  /** R.id.site_basic_rule_info_list_item */
  public static final int site_basic_rule_info_list_item = 2131363001;

  /** R.id.site_contact */
  public static final int site_contact = 2131363002;

  /** R.id.site_contacts_container */
  public static final int site_contacts_container = 2131363003;

  /** R.id.site_contacts_widget */
  public static final int site_contacts_widget = 2131363004;

  /** R.id.site_content */
  public static final int site_content = 2131363005;

  /** R.id.site_detail_header */
  public static final int site_detail_header = 2131363007;

  /** R.id.site_doctor */
  public static final int site_doctor = 2131363008;

  /** R.id.site_doctor_container */
  public static final int site_doctor_container = 2131363009;

  /** R.id.site_doctor_item */
  public static final int site_doctor_item = 2131363010;

  /** R.id.site_dynamic_item_container */
  public static final int site_dynamic_item_container = 2131363011;

  /** R.id.site_dynamic_item_in_detail */
  public static final int site_dynamic_item_in_detail = 2131363012;

  /** R.id.site_epidemic_notice_container_widget */
  public static final int site_epidemic_notice_container_widget = 2131363013;

  /** R.id.site_epidemic_require_container_widget */
  public static final int site_epidemic_require_container_widget = 2131363014;

  /** R.id.site_ethical_container */
  public static final int site_ethical_container = 2131363015;

  /** R.id.site_ethical_date */
  public static final int site_ethical_date = 2131363016;

  /** R.id.site_ethical_date_container_widget */
  public static final int site_ethical_date_container_widget = 2131363017;

  /** R.id.site_file_container */
  public static final int site_file_container = 2131363018;

  /** R.id.site_file_item_widget */
  public static final int site_file_item_widget = 2131363019;

  /** R.id.site_finance_info_item_widget */
  public static final int site_finance_info_item_widget = 2131363020;

  /** R.id.site_genetic_container */
  public static final int site_genetic_container = 2131363021;

  /** R.id.site_gpt_service */
  public static final int site_gpt_service = 2131363022;

  /** R.id.site_guide_list_item */
  public static final int site_guide_list_item = 2131363023;

  /** R.id.site_guide_list_item_widget */
  public static final int site_guide_list_item_widget = 2131363024;

  /** R.id.site_item_header */
  public static final int site_item_header = 2131363025;

  /** R.id.site_item_title */
  public static final int site_item_title = 2131363026;

  /** R.id.site_item_title_with_copy_widget */
  public static final int site_item_title_with_copy_widget = 2131363027;

  /** R.id.site_message */
  public static final int site_message = 2131363031;

  /** R.id.site_module_tab */
  public static final int site_module_tab = 2131363032;

  /** R.id.site_organization_information_container */
  public static final int site_organization_information_container = 2131363033;

  /** R.id.site_record_basic_info_container_widget */
  public static final int site_record_basic_info_container_widget = 2131363034;

  /** R.id.site_record_container */
  public static final int site_record_container = 2131363035;

  /** R.id.site_record_drug_introduce_container_widget */
  public static final int site_record_drug_introduce_container_widget = 2131363036;

  /** R.id.site_record_profession_and_doctor_container_widget */
  public static final int site_record_profession_and_doctor_container_widget = 2131363037;

  /** R.id.site_sae_report_list_container_widget */
  public static final int site_sae_report_list_container_widget = 2131363040;

  /** R.id.site_search_common_widget */
  public static final int site_search_common_widget = 2131363041;

  /** R.id.site_service */
  public static final int site_service = 2131363043;

  /** R.id.site_tab_widget */
  public static final int site_tab_widget = 2131363044;

  /** R.id.site_trial_container */
  public static final int site_trial_container = 2131363045;

  /** R.id.skipped */
  public static final int skipped = 2131363049;

  /** R.id.slide */
  public static final int slide = 2131363050;

  /** R.id.small_close */
  public static final int small_close = 2131363052;

  /** R.id.small_id */
  public static final int small_id = 2131363053;

  /** R.id.smart_refresh_layout */
  public static final int smart_refresh_layout;

  /** R.id.snackbar_action */
  public static final int snackbar_action = 2131363055;

  /** R.id.snackbar_text */
  public static final int snackbar_text = 2131363056;

  /** R.id.software */
  public static final int software = 2131363059;

  /** R.id.south */
  public static final int south = 2131363060;

  /** R.id.space_around */
  public static final int space_around = 2131363063;

  /** R.id.space_between */
  public static final int space_between = 2131363064;

  /** R.id.space_evenly */
  public static final int space_evenly = 2131363065;

  /** R.id.spacer */
  public static final int spacer = 2131363066;

  /** R.id.special_effects_controller_view_tag */
  public static final int special_effects_controller_view_tag = 2131363067;

  /** R.id.spherical_gl_surface_view */
  public static final int spherical_gl_surface_view = 2131363068;

  /** R.id.spline */
  public static final int spline = 2131363069;

  /** R.id.split_action_bar */
  public static final int split_action_bar = 2131363070;

  /** R.id.spread */
  public static final int spread = 2131363071;

  /** R.id.spread_inside */
  public static final int spread_inside = 2131363072;

  /** R.id.spring */
  public static final int spring = 2131363073;

  /** R.id.square */
  public static final int square = 2131363074;

  /** R.id.src_atop */
  public static final int src_atop = 2131363075;

  /** R.id.src_in */
  public static final int src_in = 2131363076;

  /** R.id.src_over */
  public static final int src_over = 2131363077;

  /** R.id.srl_classics_arrow */
  public static final int srl_classics_arrow = 2131363079;

  /** R.id.srl_classics_center */
  public static final int srl_classics_center = 2131363080;

  /** R.id.srl_classics_progress */
  public static final int srl_classics_progress = 2131363081;

  /** R.id.srl_classics_title */
  public static final int srl_classics_title = 2131363082;

  /** R.id.srl_classics_update */
  public static final int srl_classics_update = 2131363083;

  /** R.id.srl_layout */
  public static final int srl_layout = 2131363085;

  /** R.id.srl_site */
  public static final int srl_site = 2131363086;

  /** R.id.srl_site_contacts_list */
  public static final int srl_site_contacts_list = 2131363087;

  /** R.id.srl_site_detail */
  public static final int srl_site_detail = 2131363088;

  /** R.id.srl_site_guide_list */
  public static final int srl_site_guide_list = 2131363089;

  /** R.id.srl_tag */
  public static final int srl_tag = 2131363090;

  /** R.id.standard */
  public static final int standard = 2131363091;

  /** R.id.start */
  public static final int start = 2131363092;

  /** R.id.startHorizontal */
  public static final int startHorizontal = 2131363093;

  /** R.id.startToEnd */
  public static final int startToEnd = 2131363094;

  /** R.id.startVertical */
  public static final int startVertical = 2131363095;

  /** R.id.staticLayout */
  public static final int staticLayout = 2131363097;

  /** R.id.staticPostLayout */
  public static final int staticPostLayout = 2131363098;

  /** R.id.status_bar_latest_event_content */
  public static final int status_bar_latest_event_content = 2131363099;

  /** R.id.stop */
  public static final int stop = 2131363100;

  /** R.id.stretch */
  public static final int stretch = 2131363102;

  /** R.id.submenuarrow */
  public static final int submenuarrow = 2131363104;

  /** R.id.submit_area */
  public static final int submit_area = 2131363105;

  /** R.id.surface_container */
  public static final int surface_container = 2131363107;

  /** R.id.surface_view */
  public static final int surface_view = 2131363108;

  /** R.id.syt_dialog_submit */
  public static final int syt_dialog_submit = 2131363109;

  /** R.id.tabMode */
  public static final int tabMode = 2131363110;

  /** R.id.tab_widget */
  public static final int tab_widget = 2131363112;

  /** R.id.tag_accessibility_actions */
  public static final int tag_accessibility_actions = 2131363113;

  /** R.id.tag_accessibility_clickable_spans */
  public static final int tag_accessibility_clickable_spans = 2131363114;

  /** R.id.tag_accessibility_heading */
  public static final int tag_accessibility_heading = 2131363115;

  /** R.id.tag_accessibility_pane_title */
  public static final int tag_accessibility_pane_title = 2131363116;

  /** R.id.tag_on_apply_window_listener */
  public static final int tag_on_apply_window_listener = 2131363118;

  /** R.id.tag_on_receive_content_listener */
  public static final int tag_on_receive_content_listener = 2131363119;

  /** R.id.tag_on_receive_content_mime_types */
  public static final int tag_on_receive_content_mime_types = 2131363120;

  /** R.id.tag_screen_reader_focusable */
  public static final int tag_screen_reader_focusable = 2131363121;

  /** R.id.tag_state_description */
  public static final int tag_state_description = 2131363122;

  /** R.id.tag_transition_group */
  public static final int tag_transition_group = 2131363123;

  /** R.id.tag_unhandled_key_event_manager */
  public static final int tag_unhandled_key_event_manager = 2131363124;

  /** R.id.tag_unhandled_key_listeners */
  public static final int tag_unhandled_key_listeners = 2131363125;

  /** R.id.tag_window_insets_animation_callback */
  public static final int tag_window_insets_animation_callback = 2131363126;

  /** R.id.text */
  public static final int text = 2131363135;

  /** R.id.text2 */
  public static final int text2 = 2131363136;

  /** R.id.textSpacerNoButtons */
  public static final int textSpacerNoButtons = 2131363138;

  /** R.id.textSpacerNoTitle */
  public static final int textSpacerNoTitle = 2131363139;

  /** R.id.text_input_end_icon */
  public static final int text_input_end_icon = 2131363145;

  /** R.id.text_input_error_icon */
  public static final int text_input_error_icon = 2131363146;

  /** R.id.text_input_start_icon */
  public static final int text_input_start_icon = 2131363147;

  /** R.id.textinput_counter */
  public static final int textinput_counter = 2131363148;

  /** R.id.textinput_error */
  public static final int textinput_error = 2131363149;

  /** R.id.textinput_helper_text */
  public static final int textinput_helper_text = 2131363150;

  /** R.id.textinput_placeholder */
  public static final int textinput_placeholder = 2131363151;

  /** R.id.textinput_prefix_text */
  public static final int textinput_prefix_text = 2131363152;

  /** R.id.textinput_suffix_text */
  public static final int textinput_suffix_text = 2131363153;

  /** R.id.texture_view */
  public static final int texture_view = 2131363154;

  /** R.id.thumb */
  public static final int thumb = 2131363156;

  /** R.id.time */
  public static final int time = 2131363158;

  /** R.id.timepicker */
  public static final int timepicker = 2131363159;

  /** R.id.title */
  public static final int title = 2131363160;

  /** R.id.titleDividerNoCustom */
  public static final int titleDividerNoCustom = 2131363161;

  /** R.id.title_template */
  public static final int title_template = 2131363162;

  /** R.id.top */
  public static final int top = 2131363167;

  /** R.id.topPanel */
  public static final int topPanel = 2131363168;

  /** R.id.top_to_bottom */
  public static final int top_to_bottom = 2131363170;

  /** R.id.total */
  public static final int total = 2131363172;

  /** R.id.touch_outside */
  public static final int touch_outside = 2131363173;

  /** R.id.transition_current_scene */
  public static final int transition_current_scene = 2131363185;

  /** R.id.transition_layout_save */
  public static final int transition_layout_save = 2131363186;

  /** R.id.transition_position */
  public static final int transition_position = 2131363187;

  /** R.id.transition_scene_layoutid_cache */
  public static final int transition_scene_layoutid_cache = 2131363188;

  /** R.id.transition_transform */
  public static final int transition_transform = 2131363189;

  /** R.id.triangle */
  public static final int triangle = 2131363190;

  /** R.id.tvTitle */
  public static final int tvTitle = 2131363191;

  /** R.id.tv_add_tool */
  public static final int tv_add_tool = 2131363193;

  /** R.id.tv_address */
  public static final int tv_address = 2131363194;

  /** R.id.tv_appraise_content */
  public static final int tv_appraise_content = 2131363204;

  /** R.id.tv_appraise_time */
  public static final int tv_appraise_time = 2131363205;

  /** R.id.tv_appraise_user_name */
  public static final int tv_appraise_user_name = 2131363206;

  /** R.id.tv_branch_name */
  public static final int tv_branch_name = 2131363241;

  /** R.id.tv_call_email */
  public static final int tv_call_email = 2131363246;

  /** R.id.tv_call_phone */
  public static final int tv_call_phone = 2131363247;

  /** R.id.tv_cancel */
  public static final int tv_cancel = 2131363248;

  /** R.id.tv_comment_appraise_count */
  public static final int tv_comment_appraise_count = 2131363261;

  /** R.id.tv_comment_count */
  public static final int tv_comment_count = 2131363262;

  /** R.id.tv_contact_address */
  public static final int tv_contact_address = 2131363265;

  /** R.id.tv_contact_copy */
  public static final int tv_contact_copy = 2131363266;

  /** R.id.tv_contact_email */
  public static final int tv_contact_email = 2131363267;

  /** R.id.tv_contact_phone */
  public static final int tv_contact_phone = 2131363268;

  /** R.id.tv_contact_project */
  public static final int tv_contact_project = 2131363269;

  /** R.id.tv_content */
  public static final int tv_content = 2131363270;

  /** R.id.tv_copy_all_info */
  public static final int tv_copy_all_info = 2131363271;

  /** R.id.tv_current */
  public static final int tv_current = 2131363288;

  /** R.id.tv_delete */
  public static final int tv_delete = 2131363297;

  /** R.id.tv_department_name */
  public static final int tv_department_name = 2131363300;

  /** R.id.tv_desc */
  public static final int tv_desc = 2131363301;

  /** R.id.tv_doctor_drug_record */
  public static final int tv_doctor_drug_record = 2131363302;

  /** R.id.tv_doctor_in_belong_hospital_name */
  public static final int tv_doctor_in_belong_hospital_name = 2131363303;

  /** R.id.tv_doctor_instrument_record */
  public static final int tv_doctor_instrument_record = 2131363304;

  /** R.id.tv_doctor_join_trial_count */
  public static final int tv_doctor_join_trial_count = 2131363305;

  /** R.id.tv_doctor_name */
  public static final int tv_doctor_name = 2131363306;

  /** R.id.tv_duration */
  public static final int tv_duration = 2131363308;

  /** R.id.tv_dynamic_desc */
  public static final int tv_dynamic_desc = 2131363309;

  /** R.id.tv_dynamic_time */
  public static final int tv_dynamic_time = 2131363310;

  /** R.id.tv_dynamic_title */
  public static final int tv_dynamic_title = 2131363311;

  /** R.id.tv_email */
  public static final int tv_email = 2131363313;

  /** R.id.tv_expand */
  public static final int tv_expand = 2131363318;

  /** R.id.tv_fax */
  public static final int tv_fax = 2131363319;

  /** R.id.tv_file_dir_name */
  public static final int tv_file_dir_name = 2131363321;

  /** R.id.tv_imagepreview_index */
  public static final int tv_imagepreview_index = 2131363352;

  /** R.id.tv_label */
  public static final int tv_label = 2131363362;

  /** R.id.tv_left_text */
  public static final int tv_left_text;

  /** R.id.tv_message */
  public static final int tv_message = 2131363381;

  /** R.id.tv_message_desc */
  public static final int tv_message_desc = 2131363382;

  /** R.id.tv_msg_content */
  public static final int tv_msg_content;

  /** R.id.tv_msg_time */
  public static final int tv_msg_time;

  /** R.id.tv_nick_name */
  public static final int tv_nick_name;

  /** R.id.tv_ok */
  public static final int tv_ok = 2131363407;

  /** R.id.tv_phone */
  public static final int tv_phone = 2131363417;

  /** R.id.tv_position */
  public static final int tv_position = 2131363420;

  /** R.id.tv_privacy_web_view_title */
  public static final int tv_privacy_web_view_title = 2131363421;

  /** R.id.tv_profession_name */
  public static final int tv_profession_name = 2131363426;

  /** R.id.tv_publish_comment */
  public static final int tv_publish_comment = 2131363430;

  /** R.id.tv_remark */
  public static final int tv_remark = 2131363442;

  /** R.id.tv_replay */
  public static final int tv_replay;

  /** R.id.tv_right_text */
  public static final int tv_right_text;

  /** R.id.tv_see_all */
  public static final int tv_see_all = 2131363456;

  /** R.id.tv_select_album */
  public static final int tv_select_album = 2131363458;

  /** R.id.tv_select_camera */
  public static final int tv_select_camera = 2131363459;

  /** R.id.tv_send */
  public static final int tv_send;

  /** R.id.tv_service_name */
  public static final int tv_service_name = 2131363466;

  /** R.id.tv_service_tips */
  public static final int tv_service_tips = 2131363467;

  /** R.id.tv_share_circle_friend */
  public static final int tv_share_circle_friend = 2131363469;

  /** R.id.tv_share_download */
  public static final int tv_share_download = 2131363470;

  /** R.id.tv_share_friend */
  public static final int tv_share_friend = 2131363471;

  /** R.id.tv_site_address */
  public static final int tv_site_address = 2131363474;

  /** R.id.tv_site_all_info */
  public static final int tv_site_all_info = 2131363475;

  /** R.id.tv_site_basic_info_see_all */
  public static final int tv_site_basic_info_see_all = 2131363476;

  /** R.id.tv_site_basic_info_title */
  public static final int tv_site_basic_info_title = 2131363477;

  /** R.id.tv_site_basic_info_value */
  public static final int tv_site_basic_info_value = 2131363478;

  /** R.id.tv_site_content */
  public static final int tv_site_content = 2131363481;

  /** R.id.tv_site_content_collapsible */
  public static final int tv_site_content_collapsible = 2131363482;

  /** R.id.tv_site_content_title */
  public static final int tv_site_content_title = 2131363483;

  /** R.id.tv_site_epidemic_notice_time */
  public static final int tv_site_epidemic_notice_time = 2131363486;

  /** R.id.tv_site_epidemic_notice_title */
  public static final int tv_site_epidemic_notice_title = 2131363487;

  /** R.id.tv_site_epidemic_situation */
  public static final int tv_site_epidemic_situation = 2131363488;

  /** R.id.tv_site_file_desc */
  public static final int tv_site_file_desc = 2131363489;

  /** R.id.tv_site_file_name */
  public static final int tv_site_file_name = 2131363490;

  /** R.id.tv_site_file_open_browser */
  public static final int tv_site_file_open_browser = 2131363491;

  /** R.id.tv_site_file_send_email */
  public static final int tv_site_file_send_email = 2131363492;

  /** R.id.tv_site_file_time */
  public static final int tv_site_file_time = 2131363493;

  /** R.id.tv_site_follow */
  public static final int tv_site_follow = 2131363494;

  /** R.id.tv_site_gpt_desc */
  public static final int tv_site_gpt_desc = 2131363495;

  /** R.id.tv_site_gpt_tag */
  public static final int tv_site_gpt_tag = 2131363496;

  /** R.id.tv_site_gpt_title */
  public static final int tv_site_gpt_title = 2131363497;

  /** R.id.tv_site_guide_time */
  public static final int tv_site_guide_time = 2131363498;

  /** R.id.tv_site_guide_title */
  public static final int tv_site_guide_title = 2131363499;

  /** R.id.tv_site_info_empty */
  public static final int tv_site_info_empty = 2131363502;

  /** R.id.tv_site_info_update_time */
  public static final int tv_site_info_update_time = 2131363503;

  /** R.id.tv_site_item_empty */
  public static final int tv_site_item_empty = 2131363504;

  /** R.id.tv_site_item_title */
  public static final int tv_site_item_title = 2131363505;

  /** R.id.tv_site_level */
  public static final int tv_site_level = 2131363506;

  /** R.id.tv_site_location */
  public static final int tv_site_location = 2131363507;

  /** R.id.tv_site_name */
  public static final int tv_site_name = 2131363509;

  /** R.id.tv_site_phone */
  public static final int tv_site_phone = 2131363511;

  /** R.id.tv_site_tag */
  public static final int tv_site_tag = 2131363512;

  /** R.id.tv_site_task */
  public static final int tv_site_task = 2131363513;

  /** R.id.tv_site_trial_count */
  public static final int tv_site_trial_count = 2131363514;

  /** R.id.tv_site_trial_label */
  public static final int tv_site_trial_label = 2131363515;

  /** R.id.tv_site_trial_name */
  public static final int tv_site_trial_name = 2131363516;

  /** R.id.tv_site_trial_tag_type */
  public static final int tv_site_trial_tag_type = 2131363517;

  /** R.id.tv_spec_name */
  public static final int tv_spec_name = 2131363519;

  /** R.id.tv_submit */
  public static final int tv_submit = 2131363521;

  /** R.id.tv_tab_name */
  public static final int tv_tab_name = 2131363524;

  /** R.id.tv_tab_title */
  public static final int tv_tab_title = 2131363525;

  /** R.id.tv_tags */
  public static final int tv_tags = 2131363528;

  /** R.id.tv_text_1 */
  public static final int tv_text_1 = 2131363576;

  /** R.id.tv_text_2 */
  public static final int tv_text_2 = 2131363577;

  /** R.id.tv_time */
  public static final int tv_time;

  /** R.id.tv_title */
  public static final int tv_title;

  /** R.id.tv_title_medical_name */
  public static final int tv_title_medical_name = 2131363582;

  /** R.id.tv_trial_count */
  public static final int tv_trial_count = 2131363603;

  /** R.id.tv_trial_count_label */
  public static final int tv_trial_count_label = 2131363604;

  /** R.id.tv_trial_name */
  public static final int tv_trial_name = 2131363605;

  /** R.id.tv_trial_status_name */
  public static final int tv_trial_status_name = 2131363606;

  /** R.id.tv_type */
  public static final int tv_type = 2131363608;

  /** R.id.tv_value */
  public static final int tv_value = 2131363638;

  /** R.id.tv_verification */
  public static final int tv_verification = 2131363639;

  /** R.id.tv_web_view_backConfirm_backConfirmCancel */
  public static final int tv_web_view_backConfirm_backConfirmCancel = 2131363646;

  /** R.id.tv_zipcode */
  public static final int tv_zipcode = 2131363664;

  /** R.id.unchecked */
  public static final int unchecked = 2131363665;

  /** R.id.uniform */
  public static final int uniform = 2131363666;

  /** R.id.unlabeled */
  public static final int unlabeled = 2131363667;

  /** R.id.up */
  public static final int up = 2131363668;

  /** R.id.vertical */
  public static final int vertical = 2131363673;

  /** R.id.vertical_only */
  public static final int vertical_only = 2131363674;

  /** R.id.video_decoder_gl_surface_view */
  public static final int video_decoder_gl_surface_view = 2131363675;

  /** R.id.view_bg */
  public static final int view_bg = 2131363681;

  /** R.id.view_divider */
  public static final int view_divider;

  /** R.id.view_dot */
  public static final int view_dot;

  /** R.id.view_line */
  public static final int view_line = 2131363688;

  /** R.id.view_offset_helper */
  public static final int view_offset_helper = 2131363691;

  /** R.id.view_page */
  public static final int view_page = 2131363692;

  /** R.id.view_page_2 */
  public static final int view_page_2 = 2131363694;

  /** R.id.view_pager */
  public static final int view_pager = 2131363695;

  /** R.id.view_site_follow */
  public static final int view_site_follow = 2131363698;

  /** R.id.view_site_has_update */
  public static final int view_site_has_update = 2131363699;

  /** R.id.view_site_header_bg */
  public static final int view_site_header_bg = 2131363700;

  /** R.id.view_tab */
  public static final int view_tab = 2131363701;

  /** R.id.view_transition */
  public static final int view_transition = 2131363702;

  /** R.id.view_tree_lifecycle_owner */
  public static final int view_tree_lifecycle_owner = 2131363703;

  /** R.id.view_tree_on_back_pressed_dispatcher_owner */
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363704;

  /** R.id.view_tree_saved_state_registry_owner */
  public static final int view_tree_saved_state_registry_owner = 2131363705;

  /** R.id.view_tree_view_model_store_owner */
  public static final int view_tree_view_model_store_owner = 2131363706;

  /** R.id.visible */
  public static final int visible = 2131363717;

  /** R.id.visible_removing_fragment_view_tag */
  public static final int visible_removing_fragment_view_tag = 2131363718;

  /** R.id.volume_progressbar */
  public static final int volume_progressbar = 2131363719;

  /** R.id.vp_trial */
  public static final int vp_trial = 2131363723;

  /** R.id.west */
  public static final int west = 2131363725;

  /** R.id.when_playing */
  public static final int when_playing = 2131363726;

  /** R.id.widget_container */
  public static final int widget_container = 2131363727;

  /** R.id.with_icon */
  public static final int with_icon = 2131363730;

  /** R.id.withinBounds */
  public static final int withinBounds = 2131363731;

  /** R.id.wrap */
  public static final int wrap = 2131363733;

  /** R.id.wrap_content */
  public static final int wrap_content = 2131363734;

  /** R.id.wrap_content_constrained */
  public static final int wrap_content_constrained = 2131363735;

  /** R.id.wrap_reverse */
  public static final int wrap_reverse = 2131363736;

  /** R.id.x_left */
  public static final int x_left = 2131363738;

  /** R.id.x_right */
  public static final int x_right = 2131363739;

  /** R.id.xy_loading_widget */
  public static final int xy_loading_widget = 2131363740;

  /** R.id.yao_yan_she_empty_layout */
  public static final int yao_yan_she_empty_layout = 2131363743;

  /** R.id.yao_yan_she_title_normal_layout */
  public static final int yao_yan_she_title_normal_layout = 2131363745;

  /** R.id.yao_yan_she_title_with_right_btn_layout */
  public static final int yao_yan_she_title_with_right_btn_layout = 2131363746;

  /** R.id.year */
  public static final int year = 2131363750;

  /** R.id.yys_empty_layout */
  public static final int yys_empty_layout;

  /** R.id.yys_empty_view */
  public static final int yys_empty_view = 2131363769;

  /** R.id.yys_site_title */
  public static final int yys_site_title = 2131363805;

  /** R.id.yys_title */
  public static final int yys_title = 2131363810;

  /** R.id.zoom */
  public static final int zoom = 2131363825;

  // Assigned at class initialization, so these ids are not compile-time constants.
  static {
    // et_content must be assigned exactly once in this block. Deleting the line makes the class
    // fail to compile, because the blank final would not be definitely assigned, and a second
    // assignment is rejected too. Its value 2131362119 sits between end_padder (2131362110) and
    // et_site_file_send_email (2131362138), so it keeps the ascending order that the inline-valued
    // fields follow.
    et_content = 2131362119;
    // Because ib_back has no constant initializer, a switch over view ids cannot use
    // ViewIds.ib_back as a case label, and it cannot be an annotation element value either. Code
    // that branches on it has to compare with if/else. The value 2131362340 lies between hour
    // (2131362332) and ib_close (2131362342).
    ib_back = 2131362340;
    // Other classes read ll_left through a field access at run time instead of copying 2131362597
    // into their own bytecode. Changing the number here therefore reaches callers without
    // recompiling them. The inline-valued fields behave differently: callers embed their values at
    // compile time. This value falls between ll_input (2131362595) and
    // ll_organization_record_ethical_genetic (2131362603).
    ll_left = 2131362597;
    // The first outside read of ll_right triggers initialization of ViewIds, which runs this whole
    // block once. Reading an inline-valued constant such as ll_remark_container does not trigger
    // initialization on its own. The value 2131362616 sits between ll_remark_container
    // (2131362614) and ll_sae_container (2131362619).
    ll_right = 2131362616;
    // No statement in this block reads another of these fields, so the eighteen assignments can be
    // reordered freely. If one were ever computed from another, the source would have to be
    // assigned first, because a simple-name read before assignment is rejected as an illegal
    // forward reference. recycler_view gets 2131362870, between rectangles (2131362869) and
    // report_drawn (2131362874).
    recycler_view = 2131362870;
    // Until this block has run, smart_refresh_layout holds the int default 0. A qualified read
    // such as ViewIds.smart_refresh_layout, reached from inside this initializer during a circular
    // initialization, would see 0 rather than 2131363054. That value is adjacent on both sides,
    // between small_id (2131363053) and snackbar_action (2131363055).
    smart_refresh_layout = 2131363054;
    // tv_left_text receives 2131363370, between tv_label (2131363362) and tv_message (2131363381).
    // The numbers in between belong to no field in this class. Gaps like this one mean that a
    // number falling inside the span of listed ids is not proof that it matches any field here.
    tv_left_text = 2131363370;
    // tv_msg_content and tv_msg_time, on the next line, take the consecutive numbers 2131363389
    // and 2131363390, matching their adjacent names. Two fields must not share a number: a view
    // lookup by id only sees the int, so it could not tell the two names apart.
    tv_msg_content = 2131363389;
    // The JVM runs class initialization under a lock, so any thread that reads tv_msg_time after
    // initialization sees 2131363390 and never the default 0. Because the field is final, no code
    // can reassign it once this block finishes.
    tv_msg_time = 2131363390;
    // 2131363405 places tv_nick_name after tv_msg_time (2131363390) and just below tv_ok
    // (2131363407). Reflection can read the value with Field.getInt. Field.setInt fails, because
    // the field is both static and final, and calling setAccessible does not lift that
    // restriction.
    tv_nick_name = 2131363405;
    // tv_replay is 2131363443, one above tv_remark (2131363442), the field just before it by name.
    // Sorting the fields by value therefore gives the same sequence as sorting them by name at
    // this point.
    tv_replay = 2131363443;
    // Expressions built from tv_right_text, such as tv_right_text + 1, are not constant
    // expressions either. They are evaluated at run time and cannot appear as case labels. The
    // value 2131363450 falls between tv_replay (2131363443) and tv_see_all (2131363456).
    tv_right_text = 2131363450;
    // An exception thrown in this block would leave ViewIds in an erroneous state, and every later
    // access would fail with NoClassDefFoundError. Each statement here assigns an int literal and
    // cannot throw, so initialization completes. tv_send is 2131363463, between tv_select_camera
    // (2131363459) and tv_service_name (2131363466).
    tv_send = 2131363463;
    // tv_time is 2131363579, just after tv_text_2 (2131363577). This is near the top of the ids
    // listed, yet still 2147483647 minus 2131363579, which is 16120068, below Integer.MAX_VALUE.
    // The literal therefore fits a plain int with no suffix or cast.
    tv_time = 2131363579;
    // tv_title is 2131363581, between tv_time (2131363579) and tv_title_medical_name (2131363582).
    // When ids are boxed, for example as map keys or list elements, compare them with equals or
    // unbox them first. Two Integer objects boxed from 2131363581 lie outside the small-value
    // cache and can be distinct objects, so == between them can be false.
    tv_title = 2131363581;
    // view_divider is 2131363682, one above view_bg (2131363681). The value is positive, so it
    // cannot collide with View.NO_ID, which is -1 and is what Android reports for a view that has
    // no id.
    view_divider = 2131363682;
    // view_dot takes 2131363683, so view_dot minus view_divider gives 1. The gap to the next name,
    // view_line (2131363688), is 5, though. Gaps between neighbors vary, so an id cannot be
    // derived by adding an offset to another one.
    view_dot = 2131363683;
    // This is the block's final assignment. Once it runs, initialization of ViewIds completes,
    // every one of the eighteen blank finals holds its value, and any thread waiting on the
    // initialization lock can proceed. yys_empty_layout gets 2131363768, after year (2131363750)
    // and one below yys_empty_view (2131363769).
    yys_empty_layout = 2131363768;
  }
}
