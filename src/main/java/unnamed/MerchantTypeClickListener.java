/*
 * Opens DzSelectedMerchantTypeActivity for a result under request code 1. This stays distinct from
 * code 0, which is used for location picking, so the activity can tell the two results apart.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.CreatMerchantActivity;
import dy.dz.DzSelectedMerchantTypeActivity;

public class MerchantTypeClickListener implements View.OnClickListener {

    final CreatMerchantActivity activity;

    public MerchantTypeClickListener(CreatMerchantActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DzSelectedMerchantTypeActivity.class);
        activity.startActivityForResult(intent, 1);
    }
}
