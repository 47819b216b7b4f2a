package res;

import com.zensavik.dia.R;

public final class StyleResources {
    public static final int CenterDialog_AnimationStyle = R.style.CenterDialog_AnimationStyle;
}
