/*
 * Handles the server's reply to a job publish: it finishes the activity with a result code, or
 * shows the error and allows another try.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import dy.bean.JavaBaseBean;
import dy.dz.EditRecruitActivity;
import dy.util.MentionUtil;
import dy.util.SharedPreferenceUtil;

public class PublishResultHandler extends Handler {
  final EditRecruitActivity activity;
  public PublishResultHandler(EditRecruitActivity activity) {
    super();
    this.activity = activity;
  }
  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // msg.obj must be a JavaBaseBean, and code 1 is checked before success 3.
    JavaBaseBean bean = (JavaBaseBean) msg.obj;
    if (bean.code == 1) {
      // On success, the cached draft is dropped and a refresh flag is saved before result 101 is
      // returned.
      EditRecruitActivity.getDetailCacheStore(activity).remove("recuit_detail");
      SharedPreferenceUtil.putInfoString(activity, "refresh_resume", "both_set_current_0");
      final Intent intent = new Intent();
      activity.setResult(101, intent);
      activity.finish();
    } else if (bean.success == 3) {
      activity.setResult(200);
      activity.finish();
    } else {
      MentionUtil.showToast(activity, bean.error);
      EditRecruitActivity.getPublishButton(activity).setEnabled(true);
    }
  }
}
