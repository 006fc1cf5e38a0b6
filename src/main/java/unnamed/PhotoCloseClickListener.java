/*
 * Close button on the merchant photo screen, doing the same as back: prepareFinish on the
 * activity, then finish.
 */
package unnamed;

import android.view.View;

import dy.dz.MerchantPhotoActivity;

public class PhotoCloseClickListener implements View.OnClickListener {
    final MerchantPhotoActivity activity;

    public PhotoCloseClickListener(MerchantPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MerchantPhotoActivity.prepareFinish(this.activity);
        this.activity.finish();
    }
}
