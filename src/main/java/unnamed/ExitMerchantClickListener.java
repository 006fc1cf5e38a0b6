/*
 * Closes the merchant editor on click: it finishes the activity, then dismisses the dialog the
 * activity exposes through getExitDialog.
 */
package unnamed;

import android.view.View;

import dy.dz.EditMerchantActivity;

public class ExitMerchantClickListener implements View.OnClickListener
{
    final EditMerchantActivity activity;

    public ExitMerchantClickListener(EditMerchantActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
        EditMerchantActivity.getExitDialog(activity).dismiss();
    }
}
