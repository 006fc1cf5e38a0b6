/*
 * Handles taps on the photo grid, acting only on the last cell outside edit mode. It opens
 * PhotoSelectActivity with how many more photos may be picked and removes a trailing "-1"
 * placeholder from the photo list. It then stores the list in the activity's merchant or job
 * cache, chosen by the photo type, and finishes this screen. For a photo type other than
 * "merchant" or "job", the picker is still started, but with no extras and nothing cached.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import dy.bean.UpdatePhoto;
import dy.dz.MerchantPhotoActivity;
import dy.job.PhotoSelectActivity;

public class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {
    final MerchantPhotoActivity activity;

    public PhotoGridItemClickListener(MerchantPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        int max;

        // The last cell is the one that opens the picker; taps on other cells, and all taps in
        // edit mode, do nothing.
        if (position == arg0.getCount() - 1 && !MerchantPhotoActivity.isEditMode(this.activity)) {
            Intent intent = new Intent(this.activity, PhotoSelectActivity.class);
            if (TextUtils.equals(MerchantPhotoActivity.getPhotoType(this.activity), "merchant")) {
                intent.putExtra("type", "merchant");
                if (MerchantPhotoActivity.getPhotoList(this.activity) != null && MerchantPhotoActivity.getPhotoList(this.activity).size() > 0) {
                    // Counts against 4 entries, which includes a trailing placeholder if present.
                    // Example: 3 entries give max 1; 4 entries give 0, so a toast shows and
                    // nothing opens.
                    max = 4 - MerchantPhotoActivity.getPhotoList(this.activity).size();
                    if (max <= 0) {
                        Toast.makeText(this.activity, "最多上传3张门头图", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    intent.putExtra("total_count", max);
                } else {
                    intent.putExtra("total_count", 3);
                }

                // A trailing entry with photo_id "-1" is dropped so the cached list holds only
                // real photos.
                if (TextUtils.equals(((UpdatePhoto) MerchantPhotoActivity.getPhotoList(this.activity).get(MerchantPhotoActivity.getPhotoList(this.activity).size() - 1)).photo_id, "-1")) {
                    MerchantPhotoActivity.getPhotoList(this.activity).remove(MerchantPhotoActivity.getPhotoList(this.activity).size() - 1);
                }

                // The list is cached under "merchantphoto" before this screen finishes, leaving it
                // where the cache holds it after the screen is gone.
                MerchantPhotoActivity.getMerchantPhotoCache(this.activity).put("merchantphoto", MerchantPhotoActivity.getPhotoList(this.activity));
            } else if (TextUtils.equals(MerchantPhotoActivity.getPhotoType(this.activity), "job")) {
                if (MerchantPhotoActivity.getPhotoList(this.activity) != null && MerchantPhotoActivity.getPhotoList(this.activity).size() > 0) {
                    // Same count as the merchant branch but against 10 entries. Example: 7 entries
                    // leave 3 more to pick, and 10 or more show the toast.
                    max = 10 - MerchantPhotoActivity.getPhotoList(this.activity).size();
                    if (max <= 0) {
                        Toast.makeText(this.activity, "最多上传9张环境图", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    intent.putExtra("total_count", max);
                } else {
                    intent.putExtra("total_count", 9);
                }

                intent.putExtra("type", "job");

                if (TextUtils.equals(((UpdatePhoto) MerchantPhotoActivity.getPhotoList(this.activity).get(MerchantPhotoActivity.getPhotoList(this.activity).size() - 1)).photo_id, "-1")) {
                    MerchantPhotoActivity.getPhotoList(this.activity).remove(MerchantPhotoActivity.getPhotoList(this.activity).size() - 1);
                }

                MerchantPhotoActivity.getJobPhotoCache(this.activity).put("jobphoto", MerchantPhotoActivity.getPhotoList(this.activity));
            }

            // Finishing right after the start closes this screen as the picker opens.
            this.activity.startActivity(intent);
            this.activity.finish();
        }

    }
}
