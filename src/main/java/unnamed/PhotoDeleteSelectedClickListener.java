/*
 * Deletes every photo marked selected from the activity's photo list and redraws the grid. It
 * keeps the unselected photos in a temporary list, then empties the shared list and refills it.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import dy.bean.UpdatePhoto;
import dy.dz.MerchantPhotoActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class PhotoDeleteSelectedClickListener implements View.OnClickListener {
    final MerchantPhotoActivity activity;

    public PhotoDeleteSelectedClickListener(MerchantPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Example: five photos with two selected leave three entries here.
        ArrayList tempItems = new ArrayList();
        Iterator iterator = MerchantPhotoActivity.getPhotoList(this.activity).iterator();

        while (iterator.hasNext()) {
            UpdatePhoto photo = (UpdatePhoto) iterator.next();
            if (!photo.isSelect) {
                tempItems.add(photo);
            }
        }

        Log.i("aab", "tempItems.size()" + tempItems.size());
        // The existing list object is cleared and refilled, not replaced, so any holder of that
        // same list reference sees the change before the adapter is notified.
        MerchantPhotoActivity.getPhotoList(this.activity).clear();
        MerchantPhotoActivity.getPhotoList(this.activity).addAll(tempItems);
        MerchantPhotoActivity.getPhotoAdapter(this.activity).notifyDataSetChanged();
    }
}
