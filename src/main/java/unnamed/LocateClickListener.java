/*
 * Opens SelectLocateActivity for a result under request code 0, which keeps this result apart from
 * the merchant type pick that uses code 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.CreatMerchantActivity;
import dy.dz.SelectLocateActivity;

public class LocateClickListener implements View.OnClickListener {

    final CreatMerchantActivity activity;

    public LocateClickListener(CreatMerchantActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SelectLocateActivity.class);
        activity.startActivityForResult(intent, 0);
    }
}
