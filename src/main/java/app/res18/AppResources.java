package app.res18;

import com.zensavik.dia.R;

public final class AppResources {
    public static final int BottomDialog_AnimationStyle = R.style.BottomDialog_AnimationStyle;
}
