/*
 * Switches the photo editor into edit mode. It sets the activity's edit flag, hides the edit
 * button and shows the delete and cancel buttons. It then notifies the adapter so every cell
 * redraws with its select marker and the add tile hidden.
 */
package unnamed;

import android.view.View;

import dy.dz.EditMerchantPhotoActivity;

public class EnterEditModeListener implements View.OnClickListener {
    public EnterEditModeListener(EditMerchantPhotoActivity activity) {
        this.activity = activity;
    }

    final EditMerchantPhotoActivity activity;

    @Override
    public void onClick(View v) {
        EditMerchantPhotoActivity.setEditMode(activity, true);
        EditMerchantPhotoActivity.getEditView(activity).setVisibility(View.GONE);
        EditMerchantPhotoActivity.getDeleteView(activity).setVisibility(View.VISIBLE);
        EditMerchantPhotoActivity.getCancelView(activity).setVisibility(View.VISIBLE);
        EditMerchantPhotoActivity.getPhotoAdapter(activity).notifyDataSetChanged();
    }
}
