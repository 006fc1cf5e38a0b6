/*
 * Receives the save result for a merchant created from a picked location, and expects msg.obj to
 * hold a CreatMerchantNewResp.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import dy.bean.CreatMerchantNewResp;
import dy.dz.CreatMerchantByLocateActivity;

public class CreatMerchantByLocateResultHandler extends Handler {

    final CreatMerchantByLocateActivity activity;

    public CreatMerchantByLocateResultHandler(CreatMerchantByLocateActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        CreatMerchantNewResp resp = (CreatMerchantNewResp)msg.obj;
        // Only a success value of exactly 1 shows the success toast and closes the screen; any
        // other value leaves the screen open and shows the response's error text.
        if (resp.success == 1){
            Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, resp.error, Toast.LENGTH_SHORT).show();
        }
    }
}
