/*
 * Handles the save response on the education detail screen. On success code 1 it disables the save
 * button, sets result code 51 and finishes the activity. Any other code re-enables the button and
 * toasts the bean's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.BaseBean;
import dy.job.EducationDetailActivity;
import dy.util.MentionUtil;

public class UploadResultHandler2 extends Handler {
    final EducationDetailActivity activity;

    public UploadResultHandler2(EducationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a BaseBean; a null obj fails when success is read, and any other type
        // fails the cast.
        BaseBean baseBean = (BaseBean) msg.obj;
        // The button is enabled first, so it stays enabled on failure and is disabled only on
        // success.
        EducationDetailActivity.getSaveButton(activity).setEnabled(true);
        EducationDetailActivity.setSaving(activity, true);
        if (baseBean.success == 1) {
            EducationDetailActivity.getSaveButton(activity).setEnabled(false);
            activity.setResult(51);
            activity.finish();
        } else {
            EducationDetailActivity.getSaveButton(activity).setEnabled(true);
            MentionUtil.showToast(activity, baseBean.error);
        }
    }
}
