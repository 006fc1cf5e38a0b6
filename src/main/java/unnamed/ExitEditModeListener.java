/*
 * Leaves edit mode by clearing the edit flag and restoring the button bar, with edit shown and
 * delete and cancel hidden.
 */
package unnamed;

import android.view.View;

import dy.bean.UpdatePhoto;
import dy.dz.EditMerchantPhotoActivity;

public class ExitEditModeListener implements View.OnClickListener {
    public ExitEditModeListener(EditMerchantPhotoActivity activity) {
        this.activity = activity;
    }

    final EditMerchantPhotoActivity activity;

    @Override
    public void onClick(View v) {
        EditMerchantPhotoActivity.setEditMode(activity, false);
        EditMerchantPhotoActivity.getEditView(activity).setVisibility(View.VISIBLE);
        EditMerchantPhotoActivity.getDeleteView(activity).setVisibility(View.GONE);
        EditMerchantPhotoActivity.getCancelView(activity).setVisibility(View.GONE);
        // Every selection is cleared, so a later edit session starts with nothing marked and a
        // following delete cannot remove photos picked earlier. The adapter refresh then hides all
        // markers.
        for (UpdatePhoto photo : EditMerchantPhotoActivity.getPhotoList(activity)) {
            photo.isSelect = false;
        }
        EditMerchantPhotoActivity.getPhotoAdapter(activity).notifyDataSetChanged();
    }
}
