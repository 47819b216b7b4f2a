package styles;

import com.zensavik.dia.R;

public final class Router {
    public static final int[] YYSEditTextLayout = R.styleable.YYSEditTextLayout;
    public static final int YYSEditTextLayout_labelName = R.styleable.YYSEditTextLayout_labelName;
    public static final int YYSEditTextLayout_rightTextHint = R.styleable.YYSEditTextLayout_rightTextHint;
    public static final int YYSEditTextLayout_inputType = R.styleable.YYSEditTextLayout_inputType;
    public static final int YYSEditTextLayout_rightTextMaxLength = R.styleable.YYSEditTextLayout_rightTextMaxLength;
    public static final int YYSEditTextLayout_rightTextHintColor = R.styleable.YYSEditTextLayout_rightTextHintColor;
}
