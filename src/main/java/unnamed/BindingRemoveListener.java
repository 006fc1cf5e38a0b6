/*
 * Opens the unbind screen with the user's phone as the "user_phone" extra. Unlike the navigate
 * listener, it leaves the overview open underneath.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.BindingActivity;
import dy.dz.RemoveBindingActivity;

//“我的绑定”的解绑按钮点击事件
public class BindingRemoveListener implements View.OnClickListener
{
	final BindingActivity activity;
    public BindingRemoveListener(BindingActivity paramBindingActivity)
    {
        activity = paramBindingActivity;
    }

    @Override
    public void onClick(View paramView)
    {
    	           Intent i = new Intent(activity,RemoveBindingActivity.class);
    	           i.putExtra("user_phone", BindingActivity.getUserPhone(activity));
    				activity.startActivity(i);
    }
}
