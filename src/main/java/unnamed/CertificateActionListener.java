/*
 * Forwards a click on the add-certificate screen's action button to the activity's
 * handleCertificateAction; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import dy.dz.AuthenticationCertificateActivity;

//“添加证书”的按钮点击事件
public class CertificateActionListener implements View.OnClickListener
{
	final AuthenticationCertificateActivity activity;
    public CertificateActionListener(AuthenticationCertificateActivity paramAuthenticationCertificateActivity)
    {
        activity = paramAuthenticationCertificateActivity;
    }

    @Override
    public void onClick(View paramView)
    {
    	
    	AuthenticationCertificateActivity.handleCertificateAction(activity);
    }
}
