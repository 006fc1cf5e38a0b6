/*
 * On click, first runs the activity's tip-confirmation step and then dismisses the tip dialog, so
 * confirmation happens while the dialog is still showing.
 */
package unnamed;

import android.view.View;

import dy.dz.BindMobileActivity;

//关闭绑定手机的提示
public class BindMobileDismissListener implements View.OnClickListener
{
	final BindMobileActivity activity;

	 public BindMobileDismissListener(BindMobileActivity paramBindMobileActivity)
	 {
		 activity = paramBindMobileActivity;
	 }

    @Override
    public void onClick(View paramView)
    {
        BindMobileActivity.confirmTip(activity);
        BindMobileActivity.getTipDialog(activity).dismiss();
    }
}
