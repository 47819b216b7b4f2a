package router;

import com.zensavik.dia.R;

public final class StyleIds {
    public static final int CenterDialog_AnimationStyle = R.style.CenterDialog_AnimationStyle;
}
