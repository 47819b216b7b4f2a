package app.animres;

import com.zensavik.dia.R;

public final class AnimResIds {
    public static final int CenterDialog_AnimationStyle = R.style.CenterDialog_AnimationStyle;
}
