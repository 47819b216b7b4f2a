package res;

import com.zensavik.dia.R;

public final class StyleableIds {
    public static final int[] ResumeInfoEditWidget = R.styleable.ResumeInfoEditWidget;
    public static final int ResumeInfoEditWidget_resume_info_edit_left_text = R.styleable.ResumeInfoEditWidget_resume_info_edit_left_text;
    public static final int ResumeInfoEditWidget_resume_info_edit_right_text_hint = R.styleable.ResumeInfoEditWidget_resume_info_edit_right_text_hint;
    public static final int[] ResumeInfoSelectWidget = R.styleable.ResumeInfoSelectWidget;
    public static final int ResumeInfoSelectWidget_resume_info_select_left_text = R.styleable.ResumeInfoSelectWidget_resume_info_select_left_text;
    public static final int ResumeInfoSelectWidget_resume_info_select_right_text_hint = R.styleable.ResumeInfoSelectWidget_resume_info_select_right_text_hint;
    public static final int[] TLinearLayout = R.styleable.TLinearLayout;
    public static final int TLinearLayout_TLinearLayout_GradientOrientation = R.styleable.TLinearLayout_TLinearLayout_GradientOrientation;
    public static final int TLinearLayout_TLinearLayout_solid_color = R.styleable.TLinearLayout_TLinearLayout_solid_color;
    public static final int TLinearLayout_TLinearLayout_stroke_color = R.styleable.TLinearLayout_TLinearLayout_stroke_color;
    public static final int TLinearLayout_TLinearLayout_stroke_width = R.styleable.TLinearLayout_TLinearLayout_stroke_width;
    public static final int TLinearLayout_android_endColor = R.styleable.TLinearLayout_android_endColor;
    public static final int TLinearLayout_android_radius = R.styleable.TLinearLayout_android_radius;
    public static final int TLinearLayout_android_startColor = R.styleable.TLinearLayout_android_startColor;
    public static final int[] TTextButton = R.styleable.TTextButton;
    public static final int TTextButton_TTextButton_GradientOrientation = R.styleable.TTextButton_TTextButton_GradientOrientation;
    public static final int TTextButton_TTextButton_fontWeight = R.styleable.TTextButton_TTextButton_fontWeight;
    public static final int TTextButton_TTextButton_solid_color = R.styleable.TTextButton_TTextButton_solid_color;
    public static final int TTextButton_android_endColor = R.styleable.TTextButton_android_endColor;
    public static final int TTextButton_android_radius = R.styleable.TTextButton_android_radius;
    public static final int TTextButton_android_startColor = R.styleable.TTextButton_android_startColor;
    public static final int[] TitleWithRightTextBtnWidget = R.styleable.TitleWithRightTextBtnWidget;
    public static final int TitleWithRightTextBtnWidget_title_with_right_text_btn_widget_title = R.styleable.TitleWithRightTextBtnWidget_title_with_right_text_btn_widget_title;
}
