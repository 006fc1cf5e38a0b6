// Stand-in for Alipay's com.alipay.sdk.app.PayTask (the registry's 15.8.12 AAR has no one-argument
// pay(String), which the code calls). No Alipay client: pay() answers at once, unpaid, with
// resultStatus 6001 (cancelled) unless a test sets resultStatus (e.g. "9000" = paid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={" + resultStatus + "};memo={};result={" + ("9000".equals(resultStatus) ? orderInfo : "") + "}";
    }
}
