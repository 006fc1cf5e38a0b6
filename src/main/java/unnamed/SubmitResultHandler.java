package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dy.bean.BaseBean;
import dy.dz.AuthenticationAllActivity;
import dy.util.MentionUtil;

/**
 * Handles the reply to the company authentication submission. On success it shows the server's
 * message, or a default note about review within three working days when none is given, and closes
 * the screen. On failure it shows the error text and keeps the screen open.
 */
public class SubmitResultHandler extends Handler {
    final AuthenticationAllActivity activity;
    public SubmitResultHandler(AuthenticationAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a BaseBean, or the cast throws.
        BaseBean baseBean = (BaseBean) msg.obj;
        if (baseBean.success == 1) {
            if (TextUtils.isEmpty(baseBean.msg)) {
                MentionUtil.showToast(activity, "提交成功,我们会在三个工作日审核完成");
            } else {
                MentionUtil.showToast(activity, baseBean.msg);
            }
            activity.finish();
        } else {
            MentionUtil.showToast(activity, baseBean.error);
        }
    }
}
