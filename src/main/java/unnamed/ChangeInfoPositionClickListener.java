/*
 * Opens DzSelectPositionActivity so the user can pick a position.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.ChangeInfoActivity;
import dy.dz.DzSelectPositionActivity;

public class ChangeInfoPositionClickListener implements View.OnClickListener {
    final ChangeInfoActivity activity;

    public ChangeInfoPositionClickListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent selectPositionIntent = new Intent(activity, DzSelectPositionActivity.class);
        // The "from" extra is set to "FinishInfo" to tell the selection screen which flow started
        // it.
        selectPositionIntent.putExtra("from","FinishInfo");
        // Request code 4 marks the chosen position when the result returns.
        activity.startActivityForResult(selectPositionIntent,4);
    }
}
