package res;

import com.zensavik.dia.R;

public final class StyleIds {
    public static final int BottomDialog_AnimationStyle = R.style.BottomDialog_AnimationStyle;
    public static final int InputBottomDialog_AnimationStyle = R.style.InputBottomDialog_AnimationStyle;
}
