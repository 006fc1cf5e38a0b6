/*
 * Row click handler for the multi-district screen that asks the activity to toggle one area's
 * selection.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import dy.bean.AddressResp;
import dy.job.IntentAreaActivityV2;

public class IntentAreaV2ItemClickListener implements View.OnClickListener {
    final IntentAreaActivityV2 activity;
    final int position;
    final TextView tv;
    final AddressResp resp;

    public IntentAreaV2ItemClickListener(IntentAreaActivityV2 activity,

                                         int position, TextView tv, AddressResp resp) {
        this.activity = activity;
        this.position = position;
        this.tv = tv;
        this.resp = resp;
    }

    @Override
    public void onClick(View v) {
        // position must be a valid index into resp.list, the response this row was built from.
        IntentAreaActivityV2.toggleArea(activity,position,tv,resp.list.get(position));
    }
}
