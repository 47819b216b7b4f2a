package styleable;

import com.zensavik.dia.R;

public final class StyleableIds {
    public static final int[] ItemWithEditTextLayout = R.styleable.ItemWithEditTextLayout;
}
