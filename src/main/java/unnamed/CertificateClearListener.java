/*
 * Clears the certificate through the add-certificate activity and then writes "0" under the
 * certificate_number preference, so the stored value is reset after the screen's own state.
 */
package unnamed;

import android.view.View;

import dy.dz.AuthenticationCertificateActivity;
import dy.util.SharedPreferenceUtil;

//“添加证书”的清除按钮点击事件
public class CertificateClearListener implements View.OnClickListener
{
	final AuthenticationCertificateActivity activity;
    public CertificateClearListener(AuthenticationCertificateActivity paramAuthenticationCertificateActivity)
    {
    	activity = paramAuthenticationCertificateActivity;
    }

    @Override
    public void onClick(View paramView)
    {
    	AuthenticationCertificateActivity.clearCertificate(activity);
	    SharedPreferenceUtil.putInfoString(activity, "certificate_number", "0");   
    }
}
