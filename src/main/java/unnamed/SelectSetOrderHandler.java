/*
 * Handles the package order reply for SelectSetActivity: the pay button is enabled again, success
 * 1 starts WeChat payment through the activity, and any other reply shows its error as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.ResumeOrderPhpResp;
import dy.dz.SelectSetActivity;
import dy.util.MentionUtil;

public class SelectSetOrderHandler extends Handler {
    final SelectSetActivity activity;

    public SelectSetOrderHandler(SelectSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a ResumeOrderPhpResp, or the cast throws ClassCastException.
        ResumeOrderPhpResp phpResp = (ResumeOrderPhpResp) msg.obj;
        SelectSetActivity.getPayButton(activity).setEnabled(true);
        if (phpResp.success == 1) {
            activity.startWeChatPay(phpResp);
        } else {
            SelectSetActivity.getPayButton(activity).setEnabled(true);
            MentionUtil.showToast(activity, phpResp.error);
        }
    }
}
