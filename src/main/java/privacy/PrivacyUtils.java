package privacy;

import android.app.Activity;

import com.zensavik.dia.common.config.url.HttpUrlList;
import com.lornerel.privacy.agreement.platform.expose.PrivacyAgreementControl;

import storage.SpUtils;

/**
 * Whether the user has agreed to the privacy protocol on this device, and the screen that asks.
 */
public class PrivacyUtils {
    public static final String KEY_AGREE_PRIVACY_PROTOCOL = "agree_privacy_protocol";

    public static boolean needShowProtocol() {
        return !SpUtils.getBoolean(KEY_AGREE_PRIVACY_PROTOCOL, Boolean.FALSE);
    }

    public static void showProtocol(Activity activity) {
        PrivacyAgreementControl.showPrivacyAgreement(activity, HttpUrlList.H5_PRIVACY_PROTOCOL_URL, HttpUrlList.H5_USER_AGREEMENT);
    }
}
