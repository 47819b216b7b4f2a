package app.resources4;

import com.zensavik.dia.R;

public final class ToolResources {
    public static final int bg_gradient_ffc5b8ff_fff2f2f2 = R.drawable.bg_gradient_ffc5b8ff_fff2f2f2;
    public static final int bg_report_gradient_ffc4daff_fff2f2f2 = R.drawable.bg_report_gradient_ffc4daff_fff2f2f2;
    public static final int tools_btn_bg = R.drawable.tools_btn_bg;
    public static final int tools_btn_bg_stroke = R.drawable.tools_btn_bg_stroke;
}
