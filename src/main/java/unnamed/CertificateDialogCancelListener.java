/*
 * Cancels the dialog it was built with when clicked; the stored activity is kept but is not used
 * by the click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dy.dz.AuthenticationCertificateActivity;

//“添加证书”的取消按钮点击事件
public class CertificateDialogCancelListener implements View.OnClickListener
{
	final Dialog dialog;
	final AuthenticationCertificateActivity activity;

	 public CertificateDialogCancelListener(AuthenticationCertificateActivity paramActivity, Dialog paramDialog)
	 {
		 activity = paramActivity;
		 dialog = paramDialog;
	 }

    @Override
    public void onClick(View paramView)
    {
       this.dialog.cancel();
    }
}
