/*
 * Click listener that copies count, job id and price from the number-selection activity into an
 * intent, opens the payment detail activity, then dismisses the dialog it holds.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import dy.activity.PayDetailActivity;
import dy.dz.SelectLuckyMoneyNumberActivity;

public class PayDetailClickListener implements View.OnClickListener {

    final SelectLuckyMoneyNumberActivity activity;
    final Dialog dialog;

    public PayDetailClickListener(SelectLuckyMoneyNumberActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The extras are read from the activity at tap time, so they reflect its state then rather
        // than when the dialog was built.
        Intent intent = new Intent(activity, PayDetailActivity.class);
        intent.putExtra("count", SelectLuckyMoneyNumberActivity.getCount(activity));
        intent.putExtra("jobId", SelectLuckyMoneyNumberActivity.getJobId(activity));
        intent.putExtra("price", SelectLuckyMoneyNumberActivity.getPrice(activity));
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
