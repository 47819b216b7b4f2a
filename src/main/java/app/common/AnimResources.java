/*
 * Holds named int constants and nothing else: no methods, no instance state, no logic. Each field
 * is static final and set from a hex literal, so Java treats it as a compile-time constant and
 * copies the number into every class that reads it. A changed value therefore reaches callers only
 * once they are recompiled. The values run from 0x7f010000 to 0x7f010041 with no gap and no
 * repeat, one step per declaration, and the names are declared in ascending alphabetical order.
 */
package app.common;

/**
 * Declared final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance carries no state because every member is static.
 */
public final class AnimResources {
    /**
     * This is the base of the range, and each later field is one higher. The field at zero-based
     * position n therefore equals 0x7f010000 + n. For example, abc_tooltip_exit is at position 11
     * and holds 0x7f01000b.
     */
    public static final int abc_fade_in = 0x7f010000;
    /**
     * No two fields in this class share a value, so any set of them can appear together as case
     * labels in one switch without a duplicate-label compile error.
     */
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * The anim_ entries come as in/out pairs on neighbouring values, such as anim_bottom_in at
     * 0x7f01000c and anim_bottom_out at 0x7f01000d. A caller pairing them can rely on the names,
     * not on value arithmetic.
     */
    public static final int anim_bottom_in = 0x7f01000c;
    public static final int anim_bottom_out = 0x7f01000d;
    public static final int anim_left_in = 0x7f01000e;
    public static final int anim_left_out = 0x7f01000f;
    public static final int anim_right_in = 0x7f010010;
    public static final int anim_right_out = 0x7f010011;
    public static final int anim_top_in = 0x7f010012;
    public static final int anim_top_out = 0x7f010013;
    /**
     * The six checkbox names and the six radio names that follow fill twelve consecutive values,
     * 0x7f010014 through 0x7f01001f.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010014;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010015;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010016;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010017;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010018;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010019;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001a;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001b;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001c;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001d;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001e;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001f;
    public static final int design_bottom_sheet_slide_in = 0x7f010020;
    public static final int design_bottom_sheet_slide_out = 0x7f010021;
    public static final int design_snackbar_in = 0x7f010022;
    public static final int design_snackbar_out = 0x7f010023;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010024;
    public static final int left_in = 0x7f010025;
    public static final int left_out = 0x7f010026;
    /**
     * These four names take 0x7f010027 to 0x7f01002a. Alphabetical order puts line1 before line2
     * and head before tail.
     */
    public static final int linear_indeterminate_line1_head_interpolator = 0x7f010027;
    public static final int linear_indeterminate_line1_tail_interpolator = 0x7f010028;
    public static final int linear_indeterminate_line2_head_interpolator = 0x7f010029;
    public static final int linear_indeterminate_line2_tail_interpolator = 0x7f01002a;
    public static final int m3_bottom_sheet_slide_in = 0x7f01002b;
    public static final int m3_bottom_sheet_slide_out = 0x7f01002c;
    public static final int m3_motion_fade_enter = 0x7f01002d;
    public static final int m3_motion_fade_exit = 0x7f01002e;
    public static final int m3_side_sheet_slide_in = 0x7f01002f;
    public static final int m3_side_sheet_slide_out = 0x7f010030;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010031;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010032;
    public static final int mtrl_card_lowers_interpolator = 0x7f010033;
    public static final int pickerview_dialog_scale_in = 0x7f010034;
    public static final int pickerview_dialog_scale_out = 0x7f010035;
    public static final int pickerview_slide_in_bottom = 0x7f010036;
    public static final int pickerview_slide_out_bottom = 0x7f010037;
    public static final int push_right_in = 0x7f010038;
    public static final int push_right_out = 0x7f010039;
    public static final int right_in = 0x7f01003a;
    public static final int right_out = 0x7f01003b;
    public static final int scale_in = 0x7f01003c;
    public static final int scale_out = 0x7f01003d;
    public static final int slide_in_from_bottom2 = 0x7f01003e;
    public static final int slide_out_to_bottom2 = 0x7f01003f;
    /**
     * This in/out pair closes the range. 0x7f010041 is the highest value here, so a number above
     * it, or below 0x7f010000, matches no name in this class.
     */
    public static final int yys_slide_in_bottom = 0x7f010040;
    public static final int yys_slide_out_bottom = 0x7f010041;
}
