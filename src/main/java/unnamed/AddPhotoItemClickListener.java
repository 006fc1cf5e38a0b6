/*
 * Handles taps on the photo grid of the merchant photo editor, and only a tap on the last item
 * opens the photo picker screen. It reads the photo type and the shared photo list from the
 * activity and works out how many more photos the picker may return. It passes the type and the
 * merchant id along as extras and then closes the editor, so the picker takes its place. Types
 * other than "merchant" and "job" still launch the picker, but with no extras.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import dy.bean.UpdatePhoto;
import dy.dz.EditMerchantPhotoActivity;
import dy.job.EditPhotoSelectActivity;

public class AddPhotoItemClickListener implements AdapterView.OnItemClickListener {
    public AddPhotoItemClickListener(EditMerchantPhotoActivity activity) {
        this.activity = activity;
    }

    final EditMerchantPhotoActivity activity;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the last position reacts; taps on any other item do nothing.
        if (i == adapterView.getCount() - 1) {
            Intent intent = new Intent(activity, EditPhotoSelectActivity.class);
            if (TextUtils.equals(EditMerchantPhotoActivity.getPhotoType(activity), "merchant")) {
                intent.putExtra("type", "merchant");
                intent.putExtra("merchant_id", activity.getIntent().getStringExtra("merchant_id"));
                if (null != EditMerchantPhotoActivity.getPhotoList(activity) && EditMerchantPhotoActivity.getPhotoList(activity).size() > 0) {
                    // The size counts any trailing "-1" add entry. For example, two photos plus
                    // that entry give 4 - 3 = 1 more allowed, which keeps the total at three. When
                    // nothing remains, a toast reports the limit of three and the picker is not
                    // opened.
                    int tempCount = 4 - EditMerchantPhotoActivity.getPhotoList(activity).size();
                    if (tempCount <= 0) {
                        Toast.makeText(activity, "最多上传3张前台图", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent.putExtra("total_count", tempCount);
                } else {
                    intent.putExtra("total_count", 3);
                }
                // A trailing "-1" add entry is dropped from the shared list before leaving, so
                // only real photos remain in it.
                if (TextUtils.equals(((UpdatePhoto) EditMerchantPhotoActivity.getPhotoList(activity).get(EditMerchantPhotoActivity.getPhotoList(activity).size() - 1)).photo_id, "-1")) {
                    EditMerchantPhotoActivity.getPhotoList(activity).remove(EditMerchantPhotoActivity.getPhotoList(activity).size() - 1);
                }
            } else if (TextUtils.equals(EditMerchantPhotoActivity.getPhotoType(activity), "job")) {
                if (null != EditMerchantPhotoActivity.getPhotoList(activity) && EditMerchantPhotoActivity.getPhotoList(activity).size() > 0) {
                    // Same rule with a limit of nine: with the add entry counted, 10 - size is the
                    // number still allowed, e.g. five photos plus the entry give 10 - 6 = 4.
                    int tempCount = 10 - EditMerchantPhotoActivity.getPhotoList(activity).size();
                    if (tempCount <= 0) {
                        Toast.makeText(activity, "最多上传9张环境图", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent.putExtra("total_count", tempCount);
                } else {
                    intent.putExtra("total_count", 9);
                }
                intent.putExtra("type", "job");
                intent.putExtra("merchant_id", activity.getIntent().getStringExtra("merchant_id"));
                if (TextUtils.equals(((UpdatePhoto) EditMerchantPhotoActivity.getPhotoList(activity).get(EditMerchantPhotoActivity.getPhotoList(activity).size() - 1)).photo_id, "-1")) {
                    EditMerchantPhotoActivity.getPhotoList(activity).remove(EditMerchantPhotoActivity.getPhotoList(activity).size() - 1);
                }
            }
            // The editor finishes right after launching the picker instead of waiting for a
            // result.
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
