/*
 * Finishes the add-certificate screen on click without saving anything; the clicked view is
 * ignored.
 */
package unnamed;

import android.view.View;

import dy.dz.AuthenticationCertificateActivity;

//“添加证书”的关闭按钮点击事件
public class CertificateCloseListener implements View.OnClickListener
{
	final AuthenticationCertificateActivity activity;
    public CertificateCloseListener(AuthenticationCertificateActivity paramAuthenticationCertificateActivity)
    {
    	activity = paramAuthenticationCertificateActivity;
    }

    @Override
    public void onClick(View paramView)
    {
   
    	activity.finish();
    }
}
