package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask (a billing service, not served): it takes the order and pays
 * nothing. It answers unpaid (resultStatus 6001) unless a test's own call sets paid.
 */
public class PayTask {
    //only tests set this
    public static boolean paid = false;
    //the last order text handed in
    public static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<String, String>();
        // No result entry here, unlike Alipay's answer.
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "stand-in: not paid");
        return result;
    }
}
