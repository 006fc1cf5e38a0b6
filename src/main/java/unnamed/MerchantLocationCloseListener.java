/*
 * Closes the MerchantLocation screen when the attached view is tapped, by calling finish on the
 * activity it was built with.
 */
package unnamed;

import android.view.View;

import dy.job.MerchantLocation;

public class MerchantLocationCloseListener implements View.OnClickListener {
    
    final MerchantLocation location;
    
    public MerchantLocationCloseListener(MerchantLocation _location) {
        location = _location;
    }

    @Override
    public void onClick(View v) {
        location.finish();
    }

}
