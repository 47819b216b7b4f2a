package app.resources4;

import com.zensavik.dia.R;

public final class StyleableRes {
    public static final int[] TextWidthUnderLineView = R.styleable.TextWidthUnderLineView;
    public static final int TextWidthUnderLineView_TextWidthUnderLineView_value = R.styleable.TextWidthUnderLineView_TextWidthUnderLineView_value;
    public static final int TextWidthUnderLineView_android_endColor = R.styleable.TextWidthUnderLineView_android_endColor;
    public static final int TextWidthUnderLineView_android_startColor = R.styleable.TextWidthUnderLineView_android_startColor;
    public static final int[] ToolDetailPropertyWidget = R.styleable.ToolDetailPropertyWidget;
    public static final int ToolDetailPropertyWidget_label = R.styleable.ToolDetailPropertyWidget_label;
    public static final int ToolDetailPropertyWidget_unit = R.styleable.ToolDetailPropertyWidget_unit;
    public static final int ToolDetailPropertyWidget_value = R.styleable.ToolDetailPropertyWidget_value;
    public static final int[] ToolTopHeaderWidget = R.styleable.ToolTopHeaderWidget;
    public static final int ToolTopHeaderWidget_ToolTopHeaderWidget_img = R.styleable.ToolTopHeaderWidget_ToolTopHeaderWidget_img;
    public static final int ToolTopHeaderWidget_ToolTopHeaderWidget_mainTitle = R.styleable.ToolTopHeaderWidget_ToolTopHeaderWidget_mainTitle;
    public static final int ToolTopHeaderWidget_ToolTopHeaderWidget_subTitle = R.styleable.ToolTopHeaderWidget_ToolTopHeaderWidget_subTitle;
    public static final int ToolTopHeaderWidget_ToolTopHeaderWidget_subTitleColor = R.styleable.ToolTopHeaderWidget_ToolTopHeaderWidget_subTitleColor;
}
