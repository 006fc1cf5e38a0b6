/*
 * Back button on the subbranch list screen, which finishes the activity with no result set.
 */
package unnamed;

import android.view.View;

import dy.dz.MerchantSubbranchListActivity;

public class SubbranchBackClickListener implements View.OnClickListener {
    final MerchantSubbranchListActivity activity;

    public SubbranchBackClickListener(MerchantSubbranchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
