/*
 * Receives the profile completion response on the main thread and records it in shared
 * preferences: the verify state, plus whether the company and user profiles are complete, stored
 * as hasMerchant and hasResume.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.activity.SplashActivity;
import dy.bean.CompleteResp;
import dy.util.SharedPreferenceUtil;

public class CompleteInfoHandler extends Handler {
	final SplashActivity activity;
	
	public CompleteInfoHandler(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		CompleteResp resp = (CompleteResp) msg.obj;
		
		// Only a success of 1 writes anything; any other response leaves the stored values as they
		// were.
		if (resp.success == 1) {
			SharedPreferenceUtil.putInfoString(activity, "is_verify", resp.list.is_verify);
			// A "-1" in either field clears both flags: company "1" with user "-1" still stores
			// hasMerchant false.
			if (TextUtils.equals(resp.list.company_is_complete, "-1") || TextUtils.equals(resp.list.user_is_complete, "-1")) {
				SharedPreferenceUtil.putInfoBoolean(activity, "hasMerchant", false);
				SharedPreferenceUtil.putInfoBoolean(activity, "hasResume", false);
				return;
			}else {
				if (TextUtils.equals(resp.list.company_is_complete, "1")) {
					SharedPreferenceUtil.putInfoBoolean(activity, "hasMerchant", true);
				}else {
					SharedPreferenceUtil.putInfoBoolean(activity, "hasMerchant", false);
				}
				
				if (TextUtils.equals(resp.list.user_is_complete, "1")) {
					SharedPreferenceUtil.putInfoBoolean(activity, "hasResume", true);
				}else {
					SharedPreferenceUtil.putInfoBoolean(activity, "hasResume", false);
				}
			}
		}
	}
	
}
