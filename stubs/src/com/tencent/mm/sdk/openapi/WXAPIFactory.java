// Stand-in for the old WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory. No WeChat client:
// a PayReq is answered, on the main thread, with a PayResp posted to the default EventBus (where
// the app's WeChat pay-result screen would post it). The answer is unpaid: errCode
// payErrCode, -2 (cancelled) unless a test sets it (0 = paid). The prepay ids paid are kept in
// paidPrepayIds, where WeChat's notice to the backend would tell of them.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class WXAPIFactory {
    public static int payErrCode = -2;
    public static final List<String> paidPrepayIds = new CopyOnWriteArrayList<String>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                final PayResp resp = new PayResp();
                resp.errCode = payErrCode;
                resp.prepayId = ((PayReq) req).prepayId;
                if (payErrCode == 0) {
                    paidPrepayIds.add(resp.prepayId);
                }
                new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(resp));
                return true;
            }
        };
    }
}
