/*
 * Closes the phone-binding screen when its close control is clicked, by finishing the activity
 * given at construction.
 */
package unnamed;

import android.view.View;

import dy.dz.BindMobileActivity;

//输入手机号的绑定页面的关闭按钮点击事件
public class BindMobileCloseListener implements View.OnClickListener
{
	final BindMobileActivity activity;

	 public BindMobileCloseListener(BindMobileActivity paramBindMobileActivity)
	 {
		 activity = paramBindMobileActivity;
	 }

    @Override
    public void onClick(View paramView)
    {
       activity.finish();
    }
}
