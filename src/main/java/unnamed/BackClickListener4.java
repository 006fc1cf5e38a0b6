/*
 * Finishes the merchant photo editor when clicked, without setting any result for the caller.
 */
package unnamed;

import android.view.View;

import dy.dz.EditMerchantPhotoActivity;

public class BackClickListener4 implements View.OnClickListener {
    public BackClickListener4(EditMerchantPhotoActivity activity) {
        this.activity = activity;
    }

    final EditMerchantPhotoActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
