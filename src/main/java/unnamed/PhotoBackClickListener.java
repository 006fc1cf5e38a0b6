/*
 * Back button on the merchant photo screen: calls the activity's prepareFinish with it, then
 * finishes that activity.
 */
package unnamed;

import android.view.View;

import dy.dz.MerchantPhotoActivity;

public class PhotoBackClickListener implements View.OnClickListener {
    final MerchantPhotoActivity activity;

    public PhotoBackClickListener(MerchantPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MerchantPhotoActivity.prepareFinish(this.activity);
        this.activity.finish();
    }
}
