/*
 * Handles the reply to a package order for SelectPositionSetActivity: the pay button is enabled
 * again, then a reply with success 1 starts WeChat payment through the activity and any other
 * reply shows its error text as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.ResumeOrderPhpResp;
import dy.dz.SelectPositionSetActivity;
import dy.util.MentionUtil;

public class PositionOrderHandler extends Handler {
    final SelectPositionSetActivity activity;

    public PositionOrderHandler(SelectPositionSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a ResumeOrderPhpResp, or the cast throws ClassCastException.
        ResumeOrderPhpResp phpResp = (ResumeOrderPhpResp) msg.obj;
        SelectPositionSetActivity.getPayButton(activity).setEnabled(true);
        if (phpResp.success == 1) {
            activity.startWeChatPay(phpResp);
        } else {
            SelectPositionSetActivity.getPayButton(activity).setEnabled(true);
            MentionUtil.showToast(activity, phpResp.error);
        }
    }
}
