// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask). No Alipay is reached, so every payment answers
// unpaid (resultStatus 6001, cancelled); only a test's own call to setNextResultStatus may give the next payment
// another status, e.g. 9000 (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String UNPAID_STATUS = "6001";

    private static String sNextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests: the status the next payment answers with (once). */
    public static synchronized void setNextResultStatus(String resultStatus) {
        sNextResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = sNextResultStatus != null ? sNextResultStatus : UNPAID_STATUS;
            sNextResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", UNPAID_STATUS.equals(status) ? "用户中途取消" : "");
        return result;
    }
}
