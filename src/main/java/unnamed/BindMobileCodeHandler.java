/*
 * Reacts to the reply of a verification-code request on the phone-binding screen. A success value
 * of 1 shows a toast saying the code was sent; any other value shows the server's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.CheckCodeResp;
import dy.dz.BindMobileActivity;
import dy.util.MentionUtil;

//“绑定手机”中验证码的处理
public class BindMobileCodeHandler extends Handler
{
	final BindMobileActivity activity;

	 public BindMobileCodeHandler(BindMobileActivity paramBindMobileActivity)
	 {
		 activity = paramBindMobileActivity;
	 }

    @Override
    public void handleMessage(Message paramMessage)
    {
    	super.handleMessage(paramMessage);
        // The message object must be a CheckCodeResp, or the cast fails.
        CheckCodeResp loginResp = (CheckCodeResp)paramMessage.obj;
        if(loginResp.success == 1)
        {
            MentionUtil.showToast(activity, "验证码已发送，请等待");
        }else
        {
            MentionUtil.showToast(activity, loginResp.error);
        }
    }
}
