/*
 * Takes the district lookup result on the handler's thread and stores it on the activity. When the
 * lookup succeeded with a non-empty list, it builds an IntentAreaAdapter over that list and
 * attaches it to the activity's list view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.AddressResp;
import dy.job.IntentAreaActivity;

public class IntentAreaAddressHandler extends Handler {
    final IntentAreaActivity activity;

    public IntentAreaAddressHandler(IntentAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        IntentAreaActivity.setAddressResp(activity,(AddressResp) msg.obj);
        // A failed response or an empty list leaves the list view's current adapter as it was, and
        // no message is shown.
        if (IntentAreaActivity.getAddressResp(activity).success == 1) {
            if (IntentAreaActivity.getAddressResp(activity).list != null && IntentAreaActivity.getAddressResp(activity).list.size() > 0) {
                IntentAreaActivity.setAreaAdapter(activity,new IntentAreaAdapter(activity, activity,
                        R.layout.item_intent_area, IntentAreaActivity.getAddressResp(activity).list));
                IntentAreaActivity.getAreaListView(activity).setAdapter(IntentAreaActivity.getAreaAdapter(activity));
            }
        }

    }
}
