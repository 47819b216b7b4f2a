package com.zensavik.module.order.orderPay;

import java.util.Map;

/**
 * The result map that PayTask.payV2 returns, read by its "resultStatus" and "result" keys.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
