/*
 * Closes the binding screen's tip dialog on click. It only dismisses the dialog and leaves the
 * activity open and unchanged.
 */
package unnamed;

import android.view.View;

import dy.dz.BindMobileActivity;

//“绑定手机”中关闭提示框的点击事件
public class BindMobileDialogDismissListener implements View.OnClickListener
{
	final BindMobileActivity activity;

	 public BindMobileDialogDismissListener(BindMobileActivity paramBindMobileActivity)
	 {
		 activity = paramBindMobileActivity;
	 }

    @Override
    public void onClick(View paramView)
    {
        BindMobileActivity.getTipDialog(activity).dismiss();
    }
}
