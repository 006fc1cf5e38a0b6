/*
 * Handles a response object carried in msg.obj. A success value of 1 changes nothing. Any other
 * value puts the response's error into redPackBanner and shows or hides linkText by the age of the
 * stored "dy_close_time".
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import dy.bean.BaseBean;
import dy.fragment.FindJobNewFragment;
import dy.util.SharedPreferenceUtil;

public class FindJobNewFragmentHandler extends Handler{
	
	final FindJobNewFragment fragment;
	
	public FindJobNewFragmentHandler(FindJobNewFragment fragment){
		
		super();
		this.fragment = fragment;
		
	}
	@Override
	public void handleMessage(Message msg) {
		
		BaseBean resp = (BaseBean)msg.obj;
		
		if(resp.success != 1){
			
			String closeTime = SharedPreferenceUtil.getInfoString(fragment.context, "dy_close_time");
			
			if(!TextUtils.isEmpty(closeTime)){
				
				// The stored value is treated as epoch milliseconds, and currentTime holds the
				// elapsed time. Closing 30 hours ago gives 108,000,000, which is above 86,400,000
				// (24 hours), so the link shows.
				long currentTime = System.currentTimeMillis() - Long.valueOf(closeTime);
				
				// show again once a day has passed since it was closed
				if(currentTime > 86400000L)
				
					FindJobNewFragment.linkText(fragment).setVisibility(View.VISIBLE);
				
				
				else
					
					FindJobNewFragment.linkText(fragment).setVisibility(View.GONE);
				
			}else{
				
				// With no stored close time, the link is shown.
				FindJobNewFragment.linkText(fragment).setVisibility(View.VISIBLE);
				
			}
			
			FindJobNewFragment.redPackBanner(fragment).setText(resp.error);
			
		}
		
	}
		
	
}
