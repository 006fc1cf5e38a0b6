/*
 * Enters edit mode on the photo screen. It sets the activity's edit flag, swaps the normal bar for
 * the edit views and redraws the grid.
 */
package unnamed;

import android.view.View;

import dy.dz.MerchantPhotoActivity;

public class PhotoEnterEditClickListener implements View.OnClickListener {
    final MerchantPhotoActivity activity;

    public PhotoEnterEditClickListener(MerchantPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MerchantPhotoActivity.setEditMode(this.activity, true);
        MerchantPhotoActivity.getNormalModeView(this.activity).setVisibility(View.GONE);
        MerchantPhotoActivity.getEditModeView(this.activity).setVisibility(View.VISIBLE);
        MerchantPhotoActivity.getEditModeBar(this.activity).setVisibility(View.VISIBLE);
        // The refresh makes the adapter rebind each cell, which shows the select markers now that
        // edit mode is on.
        MerchantPhotoActivity.getPhotoAdapter(this.activity).notifyDataSetChanged();
    }
}
