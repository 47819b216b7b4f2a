package app.resources8;

import com.zensavik.dia.R;

public final class CommentStyleIds {
    public static final int BottomDialog_AnimationStyle = R.style.BottomDialog_AnimationStyle;
}
