/*
 * Finishes the binding-overview screen when its close control is clicked.
 */
package unnamed;

import android.view.View;

import dy.dz.BindingActivity;

//“我的绑定”的关闭按钮点击事件
public class BindingCloseListener implements View.OnClickListener
{
	final BindingActivity activity;
    public BindingCloseListener(BindingActivity paramBindingActivity)
    {
        activity = paramBindingActivity;
    }

    @Override
    public void onClick(View paramView)
    {
       activity.finish();
    }
}
