/*
 * Click handler that closes the location-based merchant creation screen by finishing the activity
 * it was given.
 */
package unnamed;

import android.view.View;

import dy.dz.CreatMerchantByLocateActivity;

public class BackClickListener2 implements View.OnClickListener {

    final CreatMerchantByLocateActivity activity;

    public BackClickListener2(CreatMerchantByLocateActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
