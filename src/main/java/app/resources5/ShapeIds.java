package app.resources5;

import com.zensavik.dia.R;

public final class ShapeIds {
    public static final int shape_corners_10dp_stroke_ffcccccc = R.drawable.shape_corners_10dp_stroke_ffcccccc;
    public static final int shape_ralnonia_task_do_btn_ing = R.drawable.shape_ralnonia_task_do_btn_ing;
    public static final int shape_ralnonia_task_do_btn_not_start = R.drawable.shape_ralnonia_task_do_btn_not_start;
}
