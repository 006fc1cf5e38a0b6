/*
 * Makes the binding screen's retry view visible whenever any message arrives; the message's what
 * and content are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.dz.BindMobileActivity;

//“绑定手机”的显示处理
public class BindMobileShowViewHandler extends Handler
{
	final BindMobileActivity activity;

	 public BindMobileShowViewHandler(BindMobileActivity paramBindMobileActivity)
	 {
		 activity = paramBindMobileActivity;
	 }

    @Override
    public void handleMessage(Message paramMessage)
    {
        BindMobileActivity.getRetryView(activity).setVisibility(View.VISIBLE);
    }
}
