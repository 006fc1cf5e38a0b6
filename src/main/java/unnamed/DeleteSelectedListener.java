/*
 * Deletes every photo the user has marked in edit mode. For each selected photo of type "merchant"
 * or "job", it posts a delete request carrying the photo id and the merchant id from the launching
 * intent. The activity's delete handler receives each reply later. It then rebuilds the shared
 * list from the unselected photos and refreshes the grid.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.bean.BaseBean;
import dy.bean.UpdatePhoto;
import dy.controller.CommonController;
import dy.dz.EditMerchantPhotoActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DeleteSelectedListener implements View.OnClickListener {
    public DeleteSelectedListener(EditMerchantPhotoActivity activity) {
        this.activity = activity;
    }

    final EditMerchantPhotoActivity activity;

    @Override
    public void onClick(View v) {
        // One request is sent per selected photo. These must be issued before the list is filtered
        // below, because afterwards the selected entries are gone.
        for (UpdatePhoto photo : EditMerchantPhotoActivity.getPhotoList(activity)) {
            if (photo.isSelect) {
                if (TextUtils.equals(EditMerchantPhotoActivity.getPhotoType(activity), "merchant")) {
                    LinkedHashMap params = new LinkedHashMap();
                    params.put("photo_id", photo.photo_id);
                    params.put("merchant_id", activity.getIntent().getStringExtra("merchant_id"));
                    CommonController.getInstance().post("http://api.recruitapp.example/FastRecruit/delMerchanPhotos", params, activity, EditMerchantPhotoActivity.getDeleteHandler(activity), BaseBean.class);
                } else if (TextUtils.equals(EditMerchantPhotoActivity.getPhotoType(activity), "job")) {
                    LinkedHashMap params = new LinkedHashMap();
                    params.put("photo_id", photo.photo_id);
                    params.put("merchant_id", activity.getIntent().getStringExtra("merchant_id"));
                    CommonController.getInstance().post("http://api.recruitapp.example/FastRecruit/delMerchanPhotos", params, activity, EditMerchantPhotoActivity.getDeleteHandler(activity), BaseBean.class);
                }
            }
        }
        // Despite its name, this list collects the photos to keep. The local list is pruned right
        // away, whatever the server replies. Selection toggles skip the "-1" add entry, so it
        // stays in the list.
        ArrayList<UpdatePhoto> deleteList = new ArrayList();
        for (UpdatePhoto photo : EditMerchantPhotoActivity.getPhotoList(activity)) {
            if (!photo.isSelect) {
                deleteList.add(photo);
            }
        }
        EditMerchantPhotoActivity.getPhotoList(activity).clear();
        EditMerchantPhotoActivity.getPhotoList(activity).addAll(deleteList);
        EditMerchantPhotoActivity.getPhotoAdapter(activity).notifyDataSetChanged();
    }
}
