package app.resources9;

import com.zensavik.dia.R;

public final class AppStyles {
    public static final int BottomDialog_AnimationStyle = R.style.BottomDialog_AnimationStyle;
}
