/*
 * Moves from the binding screen to the code-login screen and passes the phone field's trimmed text
 * as the "phone" extra; inner spaces are kept and the value is not checked for empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.dz.BindMobileActivity;
import dy.dz.DzCheckCodeLoginActivity;

//“绑定手机”下一步按钮点击事件
public class BindMobileNextListener implements View.OnClickListener
{
	final BindMobileActivity activity;

	 public BindMobileNextListener(BindMobileActivity paramBindMobileActivity)
	 {
		 activity = paramBindMobileActivity;
	 }

    @Override
    public void onClick(View paramView)
    {
    	Intent intent = new Intent(activity,DzCheckCodeLoginActivity.class);
    	intent.putExtra("phone", BindMobileActivity.getPhoneEdit(activity).getText().toString().trim());
		activity.startActivity(intent);
    }
}
