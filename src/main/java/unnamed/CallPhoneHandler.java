/*
 * Handles the reply to the call-phone request. When the server reports success and the inner
 * status is "1", it opens the phone dialer with the returned number; otherwise it shows the
 * server's message.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.bean.CallPhoneResp;
import dy.dz.DzCandidateDetailActivity_2;

public class CallPhoneHandler extends Handler {

    final DzCandidateDetailActivity_2 activity;

    public CallPhoneHandler(DzCandidateDetailActivity_2 activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        CallPhoneResp resp = (CallPhoneResp)msg.obj;
        // Any success value other than 1 is dropped silently, with neither a dialer nor a message.
        if (resp.success==1){
            if (TextUtils.equals(resp.list.status,"1")){
                //拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + resp.list.mobile));
                activity.startActivity(intent);
            }else activity.showMessage(resp.list.message);
        }
    }
}
