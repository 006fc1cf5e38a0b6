/*
 * Starts uploading the selected images when clicked, but only if no upload is in progress and the
 * selection is not empty. The intent's "type" extra picks the branch. For "merchant" or "job", it
 * builds form params with that type and the intent's merchant_id and wraps each selected path as
 * an UploadImageInfo. It then sets the uploading flag and posts through CommonController to the
 * activity's upload handler, with BaseBean as the reply type. Any other or missing type does
 * nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import dy.bean.BaseBean;
import dy.bean.UploadImageInfo;
import dy.controller.CommonController;
import dy.job.EditPhotoSelectActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class UploadClickListener2 implements View.OnClickListener {
    final EditPhotoSelectActivity activity;

    public UploadClickListener2(EditPhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both conditions must hold, so an empty selection or a running upload makes the tap a
        // no-op.
        if (!EditPhotoSelectActivity.isUploading(activity) && (activity.mSelectedImage.size() !=
                0)) {
            // TextUtils.equals returns false for a null extra, so a missing "type" matches neither
            // branch.
            if (TextUtils.equals(activity.getIntent().getStringExtra("type"), "merchant")) {
                LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                params.put("type", "merchant");
                params.put("merchant_id", activity.getIntent().getStringExtra("merchant_id"));

                List<UploadImageInfo> uploadImageInfos = new ArrayList<UploadImageInfo>();
                for (int i = 0; i < activity.mSelectedImage.size(); i++) {
                    UploadImageInfo uploadImageInfo = new UploadImageInfo();
                    // Names follow selection order, so three images become logo0, logo1 and logo2.
                    uploadImageInfo.imageName = "logo" + i;
                    uploadImageInfo.imagePath = activity.mSelectedImage.get(i);
                    uploadImageInfos.add(uploadImageInfo);
                }
                Log.i("aab", "uploadImageInfos.size() = " + uploadImageInfos.size());
                // Set before posting so that a second tap during the request fails the first
                // check.
                EditPhotoSelectActivity.setUploading(activity, true);
                Toast.makeText(activity, "上传中", Toast.LENGTH_SHORT).show();

                CommonController.getInstance().postTopic("http://api.recruit.example/FastRecruit/addMerchantPhotos",
                        activity, EditPhotoSelectActivity.getUploadHandler(activity), uploadImageInfos,
                        params, BaseBean.class);
            } else if (TextUtils.equals(activity.getIntent().getStringExtra("type"), "job")) {
                // Builds the same params and image list as the merchant branch, with "job" as the
                // type.
                LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                params.put("type", "job");
                params.put("merchant_id", activity.getIntent().getStringExtra("merchant_id"));
                List<UploadImageInfo> uploadImageInfos = new ArrayList<UploadImageInfo>();
                for (int i = 0; i < activity.mSelectedImage.size(); i++) {
                    UploadImageInfo uploadImageInfo = new UploadImageInfo();
                    uploadImageInfo.imageName = "logo" + i;
                    uploadImageInfo.imagePath = activity.mSelectedImage.get(i);
                    uploadImageInfos.add(uploadImageInfo);
                }
                Log.i("aab", "uploadImageInfos.size() = " + uploadImageInfos.size());
                EditPhotoSelectActivity.setUploading(activity, true);
                Toast.makeText(activity, "上传中", Toast.LENGTH_SHORT).show();
                CommonController.getInstance().postTopic("http://api.recruit.example/FastRecruit/addMerchantPhotos",
                        activity, EditPhotoSelectActivity.getUploadHandler(activity), uploadImageInfos,
                        params, BaseBean.class);
            }
        }
    }
}
