/*
 * On any click, dismisses the dialog that ScanPeopleNearbyActivity.getDialog returns for the
 * activity of the given ScanPeopleDialogHolder.
 */
package unnamed;

import android.view.View;

import dy.dz.ScanPeopleNearbyActivity;

class ScanPeopleDismissClickListener implements View.OnClickListener {
    final ScanPeopleDialogHolder owner;
    ScanPeopleDismissClickListener(ScanPeopleDialogHolder host) {
        this.owner = host;
    }

    @Override
    public void onClick(View view) {
        ScanPeopleNearbyActivity.getDialog(owner.activity).dismiss();
    }
}
