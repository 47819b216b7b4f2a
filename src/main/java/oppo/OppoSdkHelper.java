package oppo;

import com.heytap.msp.push.HeytapPushManager;

/**
 * The Oppo (Heytap) push SDK's registration id.
 */
public class OppoSdkHelper {
    public static String getPushId() {
        return HeytapPushManager.getRegisterID();
    }
}
