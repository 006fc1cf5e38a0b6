/*
 * Sends a verification code for the typed phone and starts a 30-second timer whose expiry posts to
 * the binding screen's timeout handler. The listener keeps one Timer, and each accepted click
 * cancels the previous timer before scheduling a fresh one.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import dy.dz.BindMobileActivity;
import dy.util.MentionUtil;

import java.util.Timer;

//绑定页面的发送验证码按钮点击事件
public class BindMobileSendCodeListener implements View.OnClickListener
{
	final BindMobileActivity activity;
	/**
	 * Null until the first accepted click, and set from then on.
	 */
	private Timer timeout;

	 public BindMobileSendCodeListener(BindMobileActivity paramBindMobileActivity)
	 {
		 activity = paramBindMobileActivity;
	 }

    @Override
    public void onClick(View paramView)
    {
        // Spaces inside the number are stripped, so "138 0000 0000" is stored as "13800000000".
        BindMobileActivity.setPhone(activity, BindMobileActivity.getPhoneEdit(activity).getText().toString().trim().replaceAll(" ", ""));
        if(TextUtils.isEmpty(BindMobileActivity.getPhone(activity)))
        {
            MentionUtil.showToast(activity, "手机号不能为空");
            return;
        } else
        {
            BindMobileActivity.sendCheckCode(activity);
            BindMobileActivity.getCodeEdit(activity).requestFocus();
            if (timeout != null)
            {
                timeout.cancel();
            } else
            {
                // The detach hook is added only on the first accepted click. It cancels whichever
                // timer the field holds when the button leaves the window.
                paramView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
                {
                    @Override
                    public void onViewAttachedToWindow(View v)
                    {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v)
                    {
                        if (timeout != null)
                        {
                            timeout.cancel();
                        }
                    }
                });
            }
            timeout = new Timer();//计时器
            // The delay is 30000 ms, which is 30 seconds.
            timeout.schedule(new BindMobileCodeTimeoutTask(this), 30000);//定时器来计时30秒后
            return;
        }

    }
}
