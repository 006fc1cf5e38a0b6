/*
 * On tap, opens ResettingMerchantLocation through MerchantLocation.openActivity, passing the
 * merchant id and street read from the current MerchantLocation as the "merchant_id" and
 * "merchantStreet" strings.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import dy.job.MerchantLocation;
import dy.job.ResettingMerchantLocation;

public class ResettingMerchantLocationListener implements View.OnClickListener {
	
    final MerchantLocation location;
    
    public ResettingMerchantLocationListener(MerchantLocation _location) {
        location = _location;
    }

    @Override
    public void onClick(View v) {
    	Bundle bundle = new Bundle();
    	bundle.putString("merchant_id", MerchantLocation.getMerchantId(location));
    	bundle.putString("merchantStreet", MerchantLocation.getMerchantStreet(location));
        location.openActivity(ResettingMerchantLocation.class, bundle);
    }

}
