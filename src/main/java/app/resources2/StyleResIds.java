package app.resources2;

import com.zensavik.dia.R;

public final class StyleResIds {
    public static final int CenterDialog_AnimationStyle = R.style.CenterDialog_AnimationStyle;
}
