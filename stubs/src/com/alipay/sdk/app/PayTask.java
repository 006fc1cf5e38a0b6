// Stand-in for Alipay's com.alipay.sdk.app.PayTask (the registry's 15.8.12 AAR has no one-argument
// pay(String), which the code calls). No Alipay client: pay() answers at once, unpaid, with
// resultStatus 6001 (cancelled) unless a test sets resultStatus (e.g. "9000" = paid). The order
// strings paid are kept in paidOrders, where Alipay's notice to the backend would tell of them.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PayTask {
    public static String resultStatus = "6001";
    public static final List<String> paidOrders = new CopyOnWriteArrayList<String>();

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        if ("9000".equals(resultStatus)) {
            paidOrders.add(orderInfo);
        }
        return "resultStatus={" + resultStatus + "};memo={};result={" + ("9000".equals(resultStatus) ? orderInfo : "") + "}";
    }
}
