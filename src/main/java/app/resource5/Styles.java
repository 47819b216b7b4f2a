package app.resource5;

import com.zensavik.dia.R;

public final class Styles {
    public static final int BottomDialog_AnimationStyle = R.style.BottomDialog_AnimationStyle;
}
