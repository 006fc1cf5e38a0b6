/*
 * Reports the result of a voice-code request on the binding screen. Success value 1 tells the user
 * to answer the incoming call; any other value shows the server's error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.CheckCodeResp;
import dy.dz.BindMobileActivity;
import dy.util.MentionUtil;

//“绑定手机”中语音的处理
public class BindMobileVoiceHandler extends Handler
{
	final BindMobileActivity activity;

	 public BindMobileVoiceHandler(BindMobileActivity paramBindMobileActivity)
	 {
		 activity = paramBindMobileActivity;
	 }

    @Override
    public void handleMessage(Message paramMessage)
    {
       super.handleMessage(paramMessage);
       CheckCodeResp checkCodeResp = (CheckCodeResp)paramMessage.obj;
       if(checkCodeResp.success == 1)
       MentionUtil.showToast(activity, "请注意接听来电语音");
       else
       MentionUtil.showToast(activity, checkCodeResp.error);
    }
}
