/*
 * Handles the reply to the add-certificate request. Success value 1 runs the activity's save
 * callback and then finishes the screen; any other value shows the server's error and leaves the
 * screen open.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.CertificateResp;
import dy.dz.AuthenticationCertificateActivity;
import dy.util.MentionUtil;

//请求“添加证书”接口的处理
public class CertificateHandler extends Handler
{
	final AuthenticationCertificateActivity activity;

    public CertificateHandler(AuthenticationCertificateActivity paramAuthenticationCertificateActivity)
    {
        activity = paramAuthenticationCertificateActivity;
    }

    @Override
    public void handleMessage(Message paramMessage)
    {
        super.handleMessage(paramMessage);
        CertificateResp resp = (CertificateResp)paramMessage.obj;
        if(resp.success == 1)
        {
        // The callback runs before finish, while the activity is still running.
        AuthenticationCertificateActivity.onCertificateSaved(activity);
        activity.finish();
        }else
        {
        	MentionUtil.showToast(activity, resp.error);
        }

    }
}
