/*
 * Asks the binding screen to send the verification code again on click; the request logic sits in
 * the activity's resendCheckCode.
 */
package unnamed;

import android.view.View;

import dy.dz.BindMobileActivity;

//“绑定手机”的重新发送验证码点击事件
public class BindMobileResendListener implements View.OnClickListener
{
	final BindMobileActivity activity;

	 public BindMobileResendListener(BindMobileActivity paramBindMobileActivity)
	 {
		 activity = paramBindMobileActivity;
	 }

    @Override
    public void onClick(View paramView)
    {
        BindMobileActivity.resendCheckCode(activity);
    }
}
