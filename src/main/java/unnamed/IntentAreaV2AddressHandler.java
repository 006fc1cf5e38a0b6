/*
 * Takes the district lookup result for IntentAreaActivityV2 and stores it on the activity. A
 * successful response is passed to showAreas, which builds the area list from it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.bean.AddressResp;
import dy.job.IntentAreaActivityV2;
import dy.util.MentionUtil;

public class IntentAreaV2AddressHandler extends Handler {
    final IntentAreaActivityV2 activity;

    public IntentAreaV2AddressHandler(IntentAreaActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        IntentAreaActivityV2.setAddressResp(activity,(AddressResp) msg.obj);
        // A null response, or a failed one without error text, is stored but shows nothing. A
        // failure that carries error text shows that text as a toast.
        if (IntentAreaActivityV2.getAddressResp(activity) != null && IntentAreaActivityV2.getAddressResp(activity).success == 1) {
            IntentAreaActivityV2.showAreas(activity,IntentAreaActivityV2.getAddressResp(activity));

        } else if(IntentAreaActivityV2.getAddressResp(activity) != null
                && !TextUtils.isEmpty(IntentAreaActivityV2.getAddressResp(activity).error)) {
            MentionUtil.showToast(activity, IntentAreaActivityV2.getAddressResp(activity).error);
        }
    }
}
