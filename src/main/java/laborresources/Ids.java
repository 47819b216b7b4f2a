package laborresources;

import com.zensavik.dia.R;

public final class Ids {
    public static final int tv_agreement_content = R.id.tv_agreement_content;
    public static final int tv_agreement_state = R.id.tv_agreement_state;
    public static final int view_sign = R.id.view_sign;
}
