package app.resources4;

import com.zensavik.dia.R;

public final class StyleRes {
    public static final int BottomDialog_AnimationStyle = R.style.BottomDialog_AnimationStyle;
}
