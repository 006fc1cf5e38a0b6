/*
 * Receives the photo list response and stores it on the activity. A successful list is handed to
 * the activity for display. Otherwise it falls back to a grid holding only the "-1" add entry and
 * shows the server's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.GetPhotoListResp;
import dy.bean.UpdatePhoto;
import dy.dz.EditMerchantPhotoActivity;
import dy.util.MentionUtil;

public class MerchantPhotoListHandler extends Handler {
    public MerchantPhotoListHandler(EditMerchantPhotoActivity activity) {
        this.activity = activity;
    }

    final EditMerchantPhotoActivity activity;

    @Override
    public void handleMessage(Message msg) {
        EditMerchantPhotoActivity.setPhotoListResp(activity, (GetPhotoListResp) msg.obj);
        // Success needs both success == 1 and a non-null list; an empty list still counts as
        // success.
        if (EditMerchantPhotoActivity.getPhotoListResp(activity).success == 1 && EditMerchantPhotoActivity.getPhotoListResp(activity).list != null) {
            EditMerchantPhotoActivity.showPhotoList(activity, (EditMerchantPhotoActivity.getPhotoListResp(activity)));
        } else {
            // On failure the shared list is replaced by a single add entry and a fresh adapter is
            // bound to the grid, so the user can still add photos.
            UpdatePhoto emptyPhoto = new UpdatePhoto();
            emptyPhoto.photo_id = "-1";
            EditMerchantPhotoActivity.getPhotoList(activity).clear();
            EditMerchantPhotoActivity.getPhotoList(activity).add(emptyPhoto);
            EditMerchantPhotoActivity.setPhotoAdapter(activity, new PhotoGridAdapter(activity, activity, R.layout.list_edit_photolist_item2, EditMerchantPhotoActivity.getPhotoList(activity)));
            EditMerchantPhotoActivity.getPhotoGridView(activity).setAdapter(EditMerchantPhotoActivity.getPhotoAdapter(activity));
            MentionUtil.showToast(activity, EditMerchantPhotoActivity.getPhotoListResp(activity).error);
        }
    }
}
