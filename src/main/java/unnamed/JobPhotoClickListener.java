/*
 * Opens job photo handling from the merchant creation form. When the activity already holds job
 * photos it shows them in MerchantPhotoActivity; otherwise it opens PhotoSelectActivity so new
 * ones can be picked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.CreatMerchantActivity;
import dy.dz.MerchantPhotoActivity;
import dy.job.PhotoSelectActivity;

public class JobPhotoClickListener implements View.OnClickListener {

    final CreatMerchantActivity activity;

    public JobPhotoClickListener(CreatMerchantActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CreatMerchantActivity.getJobPhotos(activity) != null && CreatMerchantActivity.getJobPhotos(activity).size() > 0){
            Intent intent = new Intent(activity, MerchantPhotoActivity.class);
            intent.putExtra("type", "job");
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, PhotoSelectActivity.class);
            // Job photos pass a total_count of 9, while merchant photos pass 3 in
            // MerchantPhotoClickListener.
            intent.putExtra("total_count", 9);
            intent.putExtra("type", "job");
            activity.startActivity(intent);
        }
    }
}
