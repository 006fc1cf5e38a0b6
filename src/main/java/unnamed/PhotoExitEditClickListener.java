/*
 * Leaves edit mode on the photo screen. It restores the normal views, hides the edit views and
 * clears every photo's selection, then redraws the grid.
 */
package unnamed;

import android.view.View;

import dy.bean.UpdatePhoto;
import dy.dz.MerchantPhotoActivity;

import java.util.Iterator;

public class PhotoExitEditClickListener implements View.OnClickListener {
    final MerchantPhotoActivity activity;

    public PhotoExitEditClickListener(MerchantPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MerchantPhotoActivity.setEditMode(this.activity, false);
        MerchantPhotoActivity.getNormalModeView(this.activity).setVisibility(View.VISIBLE);
        MerchantPhotoActivity.getEditModeView(this.activity).setVisibility(View.GONE);
        MerchantPhotoActivity.getEditModeBar(this.activity).setVisibility(View.GONE);
        // Clearing the flags here means a later return to edit mode starts with nothing selected
        // and no stale ticks.
        Iterator iterator = MerchantPhotoActivity.getPhotoList(this.activity).iterator();

        while (iterator.hasNext()) {
            UpdatePhoto photo = (UpdatePhoto) iterator.next();
            photo.isSelect = false;
        }

        // Rebinding hides the select markers now that the edit flag is false.
        MerchantPhotoActivity.getPhotoAdapter(this.activity).notifyDataSetChanged();
    }
}
