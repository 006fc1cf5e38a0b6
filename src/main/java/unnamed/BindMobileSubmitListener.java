/*
 * Checks the phone and code typed on the binding screen, saves the phone to preferences and fills
 * the request parameters from the inputs and from the extras the screen was started with. It then
 * posts the bind request; the reply is parsed as CheckCodeResp and goes to the activity's bind
 * handler.
 */
package unnamed;

import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import dy.bean.CheckCodeResp;
import dy.controller.CommonController;
import dy.dz.BindMobileActivity;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

//绑定页面的提交按钮点击事件
public class BindMobileSubmitListener implements View.OnClickListener
{
	final BindMobileActivity activity;

	 public BindMobileSubmitListener(BindMobileActivity paramBindMobileActivity)
	 {
		 activity = paramBindMobileActivity;
	 }

    @Override
    public void onClick(View paramView)
    {
    	// Spaces are removed before the empty check, so input made only of spaces counts as empty.
    	BindMobileActivity.setPhone(activity, BindMobileActivity.getPhoneEdit(activity).getText().toString().trim().replaceAll(" ", ""));
		if (TextUtils.isEmpty(BindMobileActivity.getPhone(activity))) {
			MentionUtil.showToast(activity, "手机号不能为空");
		} else {
			BindMobileActivity.setCheckCode(activity, BindMobileActivity.getCodeEdit(activity).getText().toString().trim());
			if (TextUtils.isEmpty(BindMobileActivity.getCheckCode(activity))) {
				// The toast shows even when submission goes on, so a number starting with 888 that
				// has no code still sees the warning and sends an empty mCode.
				MentionUtil.showToast(activity, "验证码不能为空");
				// 以888开头的号码无验证码也继续提交
				if (!BindMobileActivity.getPhone(activity).startsWith("888")) {
					return;
				}
			}
			TelephonyManager tm = (TelephonyManager) activity.getSystemService(activity.TELEPHONY_SERVICE);
			tm.getDeviceId();

			// The phone is saved before the request goes out, so it stays stored even if binding
			// fails.
			SharedPreferenceUtil.putInfoString(activity, "phone", BindMobileActivity.getPhone(activity));

			BindMobileActivity.getMobileParams(activity).put("mobile", BindMobileActivity.getPhone(activity));
			BindMobileActivity.getCodeParams(activity).put("mCode", BindMobileActivity.getCheckCode(activity));
			// An extra missing from the starting intent puts a null value into its parameter.
			BindMobileActivity.getTypeParams(activity).put("type", activity.getIntent().getStringExtra("type"));
			BindMobileActivity.getAppKeyParams(activity).put("appkey", activity.getIntent().getStringExtra("appkey"));
			BindMobileActivity.getTokenParams(activity).put("token", activity.getIntent().getStringExtra("token"));
			BindMobileActivity.getGenderParams(activity).put("gender", activity.getIntent().getStringExtra("user_gender"));
			BindMobileActivity.getUserNameParams(activity).put("username", activity.getIntent().getStringExtra("user_name"));
			BindMobileActivity.getIconParams(activity).put("icon", activity.getIntent().getStringExtra("icon"));
			// The request sends only what getBindParams returns; the values put above reach the
			// server only through that map.
			CommonController.getInstance().post("http://api.recruit.example/company/BindingMobile",
					BindMobileActivity.getBindParams(activity),activity, BindMobileActivity.getBindHandler(activity),CheckCodeResp.class);
		}
    }
}
