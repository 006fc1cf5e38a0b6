/*
 * Opens storefront photo handling from the merchant creation form. Existing merchant photos are
 * shown in MerchantPhotoActivity; when there are none, PhotoSelectActivity opens so some can be
 * picked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.CreatMerchantActivity;
import dy.dz.MerchantPhotoActivity;
import dy.job.PhotoSelectActivity;

public class MerchantPhotoClickListener implements View.OnClickListener {

    final CreatMerchantActivity activity;

    public MerchantPhotoClickListener(CreatMerchantActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CreatMerchantActivity.getMerchantPhotos(activity) != null && CreatMerchantActivity.getMerchantPhotos(activity).size() > 0){
            Intent intent = new Intent(activity, MerchantPhotoActivity.class);
            intent.putExtra("type", "merchant");
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, PhotoSelectActivity.class);
            intent.putExtra("type", "merchant");
            // Merchant photos pass a total_count of 3, while job photos pass 9.
            intent.putExtra("total_count", 3);
            activity.startActivity(intent);
        }
    }
}
