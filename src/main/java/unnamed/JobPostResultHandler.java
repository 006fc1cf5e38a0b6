/*
 * Reports failures of a request whose reply is a JavaBaseBean: any code other than 1 shows the
 * reply's msg as a toast, and code 1 does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.JavaBaseBean;
import dy.dz.PostSuccessActivity;
import dy.util.MentionUtil;

public class JobPostResultHandler extends Handler{
    final PostSuccessActivity activity;

    public JobPostResultHandler(PostSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        JavaBaseBean result = (JavaBaseBean) msg.obj;
        if (result.code != 1) {
            MentionUtil.showToast(activity, result.msg);
        }

    }
}
