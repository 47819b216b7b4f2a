package app.res18;

import com.zensavik.dia.R;

public final class ShapeRes {
    public static final int bg_lecture_chat = R.drawable.bg_lecture_chat;
    public static final int bg_other_chat = R.drawable.bg_other_chat;
    public static final int shape_corner_8dp_solid_fffffff = R.drawable.shape_corner_8dp_solid_fffffff;
}
