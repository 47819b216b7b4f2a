package laborresources;

import com.zensavik.dia.R;

public final class Drawables {
    public static final int agreement_sign_2cc17b = R.drawable.agreement_sign_2cc17b;
    public static final int agreement_sign_4a90e2 = R.drawable.agreement_sign_4a90e2;
    public static final int agreement_sign_a5a9ad = R.drawable.agreement_sign_a5a9ad;
    public static final int agreement_sign_fd794e = R.drawable.agreement_sign_fd794e;
    public static final int agreement_sign_ff5552 = R.drawable.agreement_sign_ff5552;
}
