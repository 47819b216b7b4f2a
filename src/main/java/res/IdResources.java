package res;

import com.zensavik.dia.R;

public final class IdResources {
    public static final int et_sms_code = R.id.et_sms_code;
    public static final int iv_progressbar = R.id.iv_progressbar;
    public static final int iv_verification = R.id.iv_verification;
    public static final int tv_cancle = R.id.tv_cancle;
    public static final int tv_ok = R.id.tv_ok;
}
