/*
 * Maps identifier names to fixed int values; the class has no methods and no mutable state, so
 * other code can refer to an identifier by name instead of by number. The fields fall into two
 * groups. Those with an initializer in their declaration are compile-time constants, and their
 * values are copied into referencing classes when those classes are compiled. The group declared
 * without initializers is filled once by the static block when the class is first initialized, and
 * referencing code reads those values from this class at run time. Both groups draw on one
 * ascending sequence ordered by name, so their values interleave, and any value added to either
 * group has to be checked against both.
 */
package app.resource4;

/**
 * Final, so it cannot be subclassed; every member is static, and no code here creates or reads an
 * instance.
 */
public final class ViewIds {

    /**
     * Each initialized field is a constant variable. It can appear as a switch case label or
     * inside another constant expression, and reading it does not trigger initialization of this
     * class. Values rise as the names are sorted by character code, e.g. BLOCK 2131361793 < BOTH
     * 2131361794 < BOTTOM 2131361795. All values lie far below Integer.MAX_VALUE (2147483647), so
     * each fits a positive int.
     */
    public static final int BLOCK = 2131361793;

    public static final int BOTH = 2131361794;

    public static final int BOTTOM = 2131361795;

    public static final int BOTTOM_END = 2131361796;

    public static final int BOTTOM_START = 2131361797;

    /**
     * The next value declared after this 2131361798 is 2131361801 for FixedBehind, and neither
     * group holds 2131361799 or 2131361800. The sequence is not contiguous, so an identifier
     * cannot be derived by adding an offset to a neighbour.
     */
    public static final int BOTTOM_TOP = 2131361798;

    /**
     * Ordering is by character code, not alphabet-ignoring-case. Mixed-case names sort among the
     * upper-case ones by their first letter: FixedBehind (F) precedes LEFT, and MatchLayout
     * precedes Medium because 'a' < 'e'.
     */
    public static final int FixedBehind = 2131361801;

    public static final int FixedFront = 2131361802;

    /**
     * Java names are case-sensitive, so LEFT (2131361803) and left (2131362523) are separate
     * fields with different values. The same holds for BOTTOM/bottom, RIGHT/right, TOP/top,
     * NONE/none, NORMAL/normal, TRIANGLE/triangle and Scale/scale. Picking the wrong case still
     * compiles and yields the other identifier.
     */
    public static final int LEFT = 2131361803;

    public static final int LEFT_RIGHT = 2131361804;

    public static final int MatchLayout = 2131361806;

    public static final int Medium = 2131361807;

    public static final int NONE = 2131361808;

    public static final int NORMAL = 2131361809;

    public static final int NO_DEBUG = 2131361810;

    public static final int RIGHT = 2131361811;

    public static final int RIGHT_LEFT = 2131361812;

    public static final int Regular = 2131361813;

    public static final int SELECT = 2131361814;

    public static final int SHOW_ALL = 2131361816;

    public static final int SHOW_PATH = 2131361817;

    public static final int SHOW_PROGRESS = 2131361818;

    public static final int Scale = 2131361820;

    public static final int Semi_bold = 2131361821;

    public static final int TOP = 2131361822;

    public static final int TOP_BOTTOM = 2131361823;

    public static final int TOP_END = 2131361824;

    public static final int TOP_START = 2131361825;

    public static final int TRIANGLE = 2131361826;

    public static final int Translate = 2131361827;

    /**
     * This is the first name starting in lower case. Every upper-case letter has a smaller
     * character code than every lower-case one, so accelerate (2131361828) directly follows
     * Translate (2131361827).
     */
    public static final int accelerate = 2131361828;

    public static final int accessibility_action_clickable_span = 2131361829;

    /**
     * The numeric suffixes sort as text, not as numbers. After _1 (2131361831) come _10 through
     * _19 (2131361832 to 2131361841), then _2 (2131361842). The identifier for action n is
     * therefore not _0 plus n: _2 is _0 + 12, and _9 is _0 + 31.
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
     * Placed after _19 because '2' follows '1' at the first differing character. _20 to _29 come
     * next, and only then _3.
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

    public static final int accessibility_custom_action_9 = 2131361861;

    /**
     * '0' (code 48) sorts before 'D' and 'U', so action0 precedes actionDown, actionDownUp and
     * actionUp.
     */
    public static final int action0 = 2131361862;

    public static final int actionDown = 2131361863;

    public static final int actionDownUp = 2131361864;

    public static final int actionUp = 2131361865;

    /**
     * '_' (code 95) sorts after every upper-case letter and before every lower-case one. That
     * places action_bar and the other action_ names (2131361866 onward) after actionUp
     * (2131361865), not before it.
     */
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

    public static final int ad_full_id = 2131361885;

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

    public static final int app_video_brightness = 2131361903;

    public static final int app_video_brightness_box = 2131361904;

    public static final int app_video_brightness_icon = 2131361905;

    /**
     * The static-block fields article_appbar_layout through article_view_page hold 2131361909 to
     * 2131361919. These are the eleven values between arc (2131361908) and asConfigured
     * (2131361920), which matches "arc" < "article" < "asConfigured" by character code.
     */
    public static final int arc = 2131361908;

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

    public static final int bottom_to_top = 2131361945;

    public static final int bounce = 2131361946;

    public static final int btnCancel = 2131361951;

    public static final int btnSubmit = 2131361952;

    public static final int btn_share_circle_friend = 2131361970;

    public static final int btn_share_copy = 2131361971;

    public static final int btn_share_friend = 2131361972;

    /**
     * btn_yys_start from the static block holds 2131361984, between this field's 2131361973 and
     * buttonPanel's 2131361985, because 'y' sorts after 's' and "btn" sorts before "but".
     */
    public static final int btn_share_more = 2131361973;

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

    public static final int container = 2131362025;

    public static final int content = 2131362026;

    public static final int contentPanel = 2131362027;

    public static final int content_container = 2131362030;

    public static final int contiguous = 2131362032;

    public static final int continuousVelocity = 2131362033;

    public static final int coordinator = 2131362038;

    public static final int cos = 2131362040;

    public static final int counterclockwise = 2131362041;

    public static final int cradle = 2131362048;

    public static final int current = 2131362049;

    public static final int currentState = 2131362050;

    public static final int custom = 2131362051;

    public static final int customPanel = 2131362052;

    public static final int cut = 2131362053;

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

    /**
     * The static-block fields et_article_comment_content (2131362114) and et_article_post_title
     * (2131362115) sort before et_content ('a' < 'c'), so they hold smaller values.
     */
    public static final int et_content = 2131362119;

    /**
     * The exo_ names here hold every value from 2131362156 to 2131362204 without a gap, in name
     * order. For example, exo_play (2131362184) is followed by exo_play_pause (2131362185) and
     * then exo_playback_speed (2131362186), since '_' sorts before 'b'.
     */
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

    /**
     * The static-block values fl_article (2131362226), fl_article_header (2131362228) and
     * fl_article_rich_editor (2131362229) lie below this 2131362258, and fl_topic_bg (2131362285)
     * lies above it. This shows the fl_ names of both groups interleaved by name.
     */
    public static final int fl_record_audio_cover_view = 2131362258;

    public static final int flex_end = 2131362291;

    public static final int flex_start = 2131362292;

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

    public static final int hardware = 2131362316;

    public static final int header_title = 2131362317;

    public static final int home = 2131362320;

    public static final int honorRequest = 2131362329;

    public static final int horizontal = 2131362330;

    public static final int horizontal_only = 2131362331;

    public static final int hour = 2131362332;

    /**
     * The static-block ib_article_ fields take 2131362333 to 2131362339, just below this
     * 2131362342, because "ib_a" sorts before "ib_c".
     */
    public static final int ib_close = 2131362342;

    public static final int ib_imagepreview_black = 2131362352;

    public static final int ib_privacy_return = 2131362363;

    public static final int ib_share_image_close = 2131362372;

    public static final int ib_watcher_image = 2131362381;

    public static final int icon = 2131362382;

    public static final int icon_group = 2131362383;

    public static final int ignore = 2131362385;

    public static final int ignoreRequest = 2131362386;

    public static final int image = 2131362387;

    public static final int imagepreview_viewpager = 2131362388;

    public static final int immediateStop = 2131362394;

    public static final int included = 2131362395;

    public static final int indeterminate = 2131362396;

    public static final int info = 2131362398;

    public static final int invisible = 2131362401;

    public static final int inward = 2131362402;

    public static final int italic = 2131362404;

    public static final int item_touch_helper_previous_elevation = 2131362405;

    /**
     * Holds 2131362416 and sits between the static-block values iv_article_logo (2131362415) and
     * iv_article_video_play (2131362417). One name-ordered run can span both groups.
     */
    public static final int iv_article_post_user_avatar = 2131362416;

    public static final int iv_bg = 2131362421;

    public static final int iv_bg2 = 2131362422;

    public static final int iv_code = 2131362425;

    public static final int iv_posts_more_actions = 2131362461;

    public static final int iv_share_image = 2131362468;

    public static final int iv_start = 2131362478;

    public static final int iv_tab_icon = 2131362479;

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

    /**
     * ll_article_attribute (2131362541) and ll_article_root_view (2131362545) enclose the
     * static-block values ll_article_comment, ll_article_follow and ll_article_like (2131362542 to
     * 2131362544), with ll_article_topic_desc following at 2131362546.
     */
    public static final int ll_article_attribute = 2131362541;

    public static final int ll_article_root_view = 2131362545;

    public static final int ll_indicator = 2131362594;

    public static final int ll_tap = 2131362640;

    public static final int ll_tv_task_task_extensions_cancle_task = 2131362657;

    public static final int ll_tv_task_task_extensions_feed_back = 2131362658;

    public static final int loading = 2131362685;

    public static final int lock_screen = 2131362686;

    public static final int lottie_layer_name = 2131362690;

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

    public static final int navigation_bar_item_active_indicator_view = 2131362768;

    public static final int navigation_bar_item_icon_container = 2131362769;

    public static final int navigation_bar_item_icon_view = 2131362770;

    public static final int navigation_bar_item_labels_group = 2131362771;

    public static final int navigation_bar_item_large_label_view = 2131362772;

    public static final int navigation_bar_item_small_label_view = 2131362773;

    public static final int navigation_header_container = 2131362774;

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

    public static final int off = 2131362794;

    public static final int on = 2131362795;

    public static final int options1 = 2131362799;

    public static final int options2 = 2131362800;

    public static final int options3 = 2131362801;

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

    public static final int percent = 2131362819;

    public static final int pin = 2131362822;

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

    public static final int report_drawn = 2131362874;

    public static final int restart = 2131362875;

    public static final int reverse = 2131362876;

    public static final int reverseSawtooth = 2131362877;

    public static final int right = 2131362880;

    public static final int rightToLeft = 2131362881;

    public static final int right_icon = 2131362882;

    public static final int right_side = 2131362883;

    public static final int right_to_left = 2131362884;

    public static final int round_rectangle = 2131362894;

    public static final int rounded = 2131362895;

    public static final int row = 2131362896;

    public static final int row_index_key = 2131362897;

    public static final int row_reverse = 2131362898;

    public static final int rtv_msg_tip = 2131362899;

    public static final int rv_topbar = 2131362941;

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

    public static final int select_dialog_listview = 2131362982;

    public static final int selected = 2131362983;

    public static final int selection_type = 2131362984;

    public static final int sharedValueSet = 2131362985;

    public static final int sharedValueUnset = 2131362986;

    public static final int shortcut = 2131362987;

    public static final int sin = 2131362991;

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

    public static final int srl_classics_arrow = 2131363079;

    public static final int srl_classics_center = 2131363080;

    public static final int srl_classics_progress = 2131363081;

    public static final int srl_classics_title = 2131363082;

    public static final int srl_classics_update = 2131363083;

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

    public static final int submenuarrow = 2131363104;

    public static final int submit_area = 2131363105;

    public static final int surface_container = 2131363107;

    public static final int surface_view = 2131363108;

    public static final int syt_dialog_submit = 2131363109;

    public static final int tabMode = 2131363110;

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

    public static final int time = 2131363158;

    public static final int timepicker = 2131363159;

    public static final int title = 2131363160;

    public static final int titleDividerNoCustom = 2131363161;

    public static final int title_template = 2131363162;

    public static final int top = 2131363167;

    public static final int topPanel = 2131363168;

    public static final int top_to_bottom = 2131363170;

    public static final int total = 2131363172;

    public static final int touch_outside = 2131363173;

    public static final int transition_current_scene = 2131363185;

    public static final int transition_layout_save = 2131363186;

    public static final int transition_position = 2131363187;

    public static final int transition_scene_layoutid_cache = 2131363188;

    public static final int transition_transform = 2131363189;

    public static final int triangle = 2131363190;

    /**
     * 'T' (84) sorts before '_' (95), so tvTitle (2131363191) precedes every tv_ name in either
     * group; the smallest of those is tv_article_cancel_search at 2131363207.
     */
    public static final int tvTitle = 2131363191;

    /**
     * These tv_article_ values interleave with the static block's. tv_article_comment_title
     * (2131363216) is followed by this field (2131363217) and tv_article_description (2131363218),
     * and only then does tv_article_follow_count resume at 2131363219.
     */
    public static final int tv_article_content = 2131363217;

    public static final int tv_article_description = 2131363218;

    public static final int tv_article_post_nick_name = 2131363222;

    public static final int tv_article_read_count = 2131363226;

    public static final int tv_article_see_count = 2131363227;

    public static final int tv_cancel = 2131363248;

    public static final int tv_current = 2131363288;

    public static final int tv_desc = 2131363301;

    public static final int tv_duration = 2131363308;

    public static final int tv_imagepreview_index = 2131363352;

    public static final int tv_message = 2131363381;

    public static final int tv_message_desc = 2131363382;

    public static final int tv_msg_time = 2131363390;

    public static final int tv_ok = 2131363407;

    public static final int tv_privacy_web_view_title = 2131363421;

    public static final int tv_record_tips = 2131363439;

    public static final int tv_select_album = 2131363458;

    public static final int tv_select_camera = 2131363459;

    public static final int tv_share_circle_friend = 2131363469;

    public static final int tv_share_download = 2131363470;

    public static final int tv_share_friend = 2131363471;

    public static final int tv_tab_title = 2131363525;

    public static final int tv_tags = 2131363528;

    public static final int tv_task_task_extensions_close = 2131363566;

    public static final int tv_title = 2131363581;

    public static final int tv_type = 2131363608;

    public static final int tv_user_post_time = 2131363630;

    public static final int tv_verification = 2131363639;

    public static final int tv_web_view_backConfirm_backConfirmCancel = 2131363646;

    public static final int unchecked = 2131363665;

    public static final int uniform = 2131363666;

    public static final int unlabeled = 2131363667;

    public static final int up = 2131363668;

    public static final int vertical = 2131363673;

    public static final int vertical_only = 2131363674;

    public static final int video_decoder_gl_surface_view = 2131363675;

    public static final int view_offset_helper = 2131363691;

    public static final int view_page = 2131363692;

    public static final int view_transition = 2131363702;

    public static final int view_tree_lifecycle_owner = 2131363703;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363704;

    public static final int view_tree_saved_state_registry_owner = 2131363705;

    public static final int view_tree_view_model_store_owner = 2131363706;

    public static final int visible = 2131363717;

    public static final int visible_removing_fragment_view_tag = 2131363718;

    public static final int volume_progressbar = 2131363719;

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

    public static final int yao_yan_she_web_view_layout = 2131363747;

    public static final int year = 2131363750;

    public static final int yys_empty_layout = 2131363768;

    /**
     * Holds 2131363825, the largest value in either group. The static block's values all lie
     * between 2131361909 and 2131363758, inside the span from BLOCK (2131361793) to this field.
     */
    public static final int zoom = 2131363825;

    /**
     * Declared final without an initializer, so these are not constant variables. Referencing code
     * reads the field at run time instead of copying its value, and the first such read
     * initializes this class. None of them can serve as a switch case label. The compiler requires
     * each one to be assigned exactly once in the static block below; a missing or second
     * assignment fails compilation.
     */
    public final static int article_appbar_layout;

    public final static int article_filter;

    public final static int article_image;

    public final static int article_refresh_layout;

    public final static int article_search_layout;

    public final static int article_tab_layout;

    public final static int article_tabs;

    public final static int article_title_info;

    public final static int article_topic_follow;

    public final static int article_video;

    public final static int article_view_page;

    public final static int btn_yys_start;

    public final static int et_article_comment_content;

    public final static int et_article_post_title;

    public final static int fl_article;

    public final static int fl_article_header;

    public final static int fl_article_rich_editor;

    public final static int fl_topic_bg;

    public final static int ib_article_close;

    public final static int ib_article_delete;

    public final static int ib_article_feedback;

    public final static int ib_article_post_close_soft_keyboard;

    public final static int ib_article_post_select_img;

    public final static int ib_article_return;

    public final static int ib_article_share;

    public final static int iv_article_bg;

    public final static int iv_article_cover;

    public final static int iv_article_follow_count;

    public final static int iv_article_like_count;

    public final static int iv_article_logo;

    public final static int iv_article_video_play;

    public final static int iv_follow_subject;

    public final static int iv_user_avatar;

    public final static int ll_article_comment;

    public final static int ll_article_follow;

    public final static int ll_article_like;

    public final static int ll_article_topic_desc;

    public final static int ll_author_release_comment;

    public final static int ll_wifi_view;

    public final static int rv_article_list;

    public final static int rv_comment_list;

    public final static int rv_tabs;

    /**
     * Assigned 2131363103, between stretch (2131363102) and submenuarrow (2131363104) in the
     * initialized group, because "stretch" < "subject" < "submenuarrow" by character code.
     */
    public final static int subject_list_widget;

    /**
     * Assigned 2131363157, the one value between thumb (2131363156) and time (2131363158). thumb
     * is a prefix of thumbImage and so sorts first, and 'h' < 'i' places thumbImage before time.
     */
    public final static int thumbImage;

    public final static int topic_list_widget;

    public final static int tv_article_cancel_search;

    public final static int tv_article_comment_content;

    public final static int tv_article_comment_count;

    public final static int tv_article_comment_info;

    public final static int tv_article_comment_praise_count;

    public final static int tv_article_comment_replay;

    public final static int tv_article_comment_see_more;

    public final static int tv_article_comment_send;

    public final static int tv_article_comment_time;

    public final static int tv_article_comment_title;

    public final static int tv_article_follow_count;

    public final static int tv_article_like_count;

    public final static int tv_article_page_title;

    public final static int tv_article_post_return_back;

    public final static int tv_article_post_submit;

    public final static int tv_article_post_type;

    public final static int tv_article_title;

    public final static int tv_replay_author;

    public final static int tv_replay_content;

    public final static int tv_replay_time;

    public final static int tv_replay_title;

    /**
     * Assigned 2131363627, between tv_type (2131363608) and tv_user_post_time (2131363630) in the
     * initialized group, since 'n' sorts before 'p' after the shared "tv_user_".
     */
    public final static int tv_user_name;

    public final static int view_article_line;

    public final static int vp_article;

    public final static int yys_article_detail_bottom_layout;

    public final static int yys_article_empty_view;

    public final static int yys_article_hot;

    public final static int yys_article_list_empty_view;

    public final static int yys_article_search_history;

    public final static int yys_article_tab_layout;

    public final static int yys_article_title;

    /**
     * This is the last blank final; its assignment is the last line of the static block, which
     * follows the same field order as these declarations.
     */
    public final static int yys_article_web_view;

    static {
        // Runs once, when the class is initialized. It only assigns literals and calls nothing, so
        // no code can observe these fields at their default value 0. The assignments follow the
        // declaration order above, so comparing the two lists line by line shows whether an entry
        // is missing.
        article_appbar_layout = 2131361909;
        article_filter = 2131361910;
        article_image = 2131361911;
        article_refresh_layout = 2131361912;
        article_search_layout = 2131361913;
        article_tab_layout = 2131361914;
        article_tabs = 2131361915;
        article_title_info = 2131361916;
        article_topic_follow = 2131361917;
        article_video = 2131361918;
        article_view_page = 2131361919;
        // The value jumps from 2131361919 to 2131361984. Values in between either belong to
        // initialized fields that sort between article_view_page and btn_yys_start, such as
        // asConfigured (2131361920) and btn_share_more (2131361973), or are held by no field in
        // this class.
        btn_yys_start = 2131361984;
        et_article_comment_content = 2131362114;
        et_article_post_title = 2131362115;
        fl_article = 2131362226;
        fl_article_header = 2131362228;
        fl_article_rich_editor = 2131362229;
        fl_topic_bg = 2131362285;
        ib_article_close = 2131362333;
        ib_article_delete = 2131362334;
        ib_article_feedback = 2131362335;
        ib_article_post_close_soft_keyboard = 2131362336;
        ib_article_post_select_img = 2131362337;
        ib_article_return = 2131362338;
        ib_article_share = 2131362339;
        iv_article_bg = 2131362411;
        iv_article_cover = 2131362412;
        iv_article_follow_count = 2131362413;
        iv_article_like_count = 2131362414;
        iv_article_logo = 2131362415;
        iv_article_video_play = 2131362417;
        iv_follow_subject = 2131362442;
        iv_user_avatar = 2131362498;
        ll_article_comment = 2131362542;
        ll_article_follow = 2131362543;
        ll_article_like = 2131362544;
        ll_article_topic_desc = 2131362546;
        ll_author_release_comment = 2131362547;
        ll_wifi_view = 2131362676;
        rv_article_list = 2131362901;
        rv_comment_list = 2131362903;
        rv_tabs = 2131362935;
        subject_list_widget = 2131363103;
        thumbImage = 2131363157;
        // Assigned 2131363171, between top_to_bottom (2131363170) and total (2131363172). '_'
        // sorts before 'i', so "top_to" < "topic", and "topic" < "total" since 'p' < 't'.
        topic_list_widget = 2131363171;
        tv_article_cancel_search = 2131363207;
        tv_article_comment_content = 2131363208;
        tv_article_comment_count = 2131363209;
        tv_article_comment_info = 2131363210;
        tv_article_comment_praise_count = 2131363211;
        tv_article_comment_replay = 2131363212;
        tv_article_comment_see_more = 2131363213;
        tv_article_comment_send = 2131363214;
        tv_article_comment_time = 2131363215;
        tv_article_comment_title = 2131363216;
        // The run resumes after the initialized group's tv_article_content (2131363217) and
        // tv_article_description (2131363218). It breaks again for tv_article_post_nick_name
        // (2131363222), tv_article_read_count (2131363226) and tv_article_see_count (2131363227),
        // each of which sits in its name-ordered place.
        tv_article_follow_count = 2131363219;
        tv_article_like_count = 2131363220;
        tv_article_page_title = 2131363221;
        tv_article_post_return_back = 2131363223;
        tv_article_post_submit = 2131363224;
        tv_article_post_type = 2131363225;
        tv_article_title = 2131363228;
        tv_replay_author = 2131363444;
        tv_replay_content = 2131363445;
        tv_replay_time = 2131363446;
        tv_replay_title = 2131363447;
        tv_user_name = 2131363627;
        view_article_line = 2131363680;
        vp_article = 2131363720;
        // Assigned 2131363751, just after year (2131363750), because "year" < "yys" ('e' < 'y').
        yys_article_detail_bottom_layout = 2131363751;
        yys_article_empty_view = 2131363752;
        yys_article_hot = 2131363753;
        yys_article_list_empty_view = 2131363754;
        yys_article_search_history = 2131363755;
        yys_article_tab_layout = 2131363756;
        yys_article_title = 2131363757;
        // This is the largest value set in the static block. yys_empty_layout in the initialized
        // group (2131363768) comes after it because 'a' sorts before 'e' following "yys_".
        yys_article_web_view = 2131363758;
    }
}
