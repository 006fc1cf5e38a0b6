/*
 * Receives a message whose obj must be a BaseBean and shows MerchantLocation's reset button only
 * when success equals 1, hiding it otherwise; any other obj type fails the cast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.BaseBean;
import dy.job.MerchantLocation;

public class MerchantLocationHandler extends Handler {
	
	final MerchantLocation location;
	
	public MerchantLocationHandler(MerchantLocation _location) {
		location = _location;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		BaseBean res = (BaseBean) msg.obj;
		if(res.success==1){
			MerchantLocation.getResetButton(location).setVisibility(View.VISIBLE);
		}else{
			MerchantLocation.getResetButton(location).setVisibility(View.GONE);
		}

	}
}
