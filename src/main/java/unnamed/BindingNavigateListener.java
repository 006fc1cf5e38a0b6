/*
 * Leaves the binding overview for the matching binding screen. A bind status of "1" opens the
 * change screen with the user's phone, and any other status opens the new-binding screen with no
 * extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.BindingActivity;
import dy.dz.ChangeBindingActivity;
import dy.dz.NewBindingActivity;

//“我的绑定”中跳转到“绑定”页面的点击事件
public class BindingNavigateListener implements View.OnClickListener
{
	final BindingActivity activity;
    public BindingNavigateListener(BindingActivity paramBindingActivity)
    {
        activity = paramBindingActivity;
    }

    @Override
    public void onClick(View paramView)
    {
    if(BindingActivity.getBindStatus(activity).equals("1"))
	{
    	Intent i = new Intent(activity,ChangeBindingActivity.class);
    	i.putExtra("user_phone", BindingActivity.getUserPhone(activity));
		activity.startActivity(i);
		// The overview finishes in both branches, so it is not left under the next screen.
		activity.finish();
	}
	else
	{
		Intent i = new Intent(activity,NewBindingActivity.class);
		activity.startActivity(i);
		activity.finish();
	}         
    }
}
