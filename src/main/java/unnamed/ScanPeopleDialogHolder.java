package unnamed;

import android.app.Dialog;
import android.widget.TextView;

import dy.dz.ScanPeopleNearbyActivity;
import dy.job.R;

/** The scan's result dialog of ScanPeopleNearbyActivity: its message and a close button. */
public class ScanPeopleDialogHolder {

    final ScanPeopleNearbyActivity activity;

    public ScanPeopleDialogHolder(ScanPeopleNearbyActivity activity, Dialog dialog, String message) {
        this.activity = activity;
        dialog.setContentView(R.layout.dialog_scan_people);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
        dialog.findViewById(R.id.dialog_close_button).setOnClickListener(new ScanPeopleDismissClickListener(this));
    }
}
