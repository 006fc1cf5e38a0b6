/*
 * View-job button on the post-success screen. It closes the screen the same way as the close
 * button, going through DzMainActivity when from is login. It then opens PositionDetailsActivity
 * for the posted job and posts the result status on the EventBus.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hyphenate.easeui.model.MessageEvent;

import dy.dz.DzMainActivity;
import dy.dz.PositionDetailsActivity;
import dy.dz.PostSuccessActivity;

import org.greenrobot.eventbus.EventBus;

public class PostSuccessViewJobListener implements View.OnClickListener {
    final PostSuccessActivity activity;

    public PostSuccessViewJobListener(PostSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String from = activity.getIntent().getStringExtra("from");
        if (TextUtils.equals(from, "login")) {
            Intent intent = new Intent(activity, DzMainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.finish();
        }
        // In the login case this starts after DzMainActivity, so the job details open on top of
        // the main screen.
        Intent intent = new Intent(activity, PositionDetailsActivity.class);
        intent.putExtra("jobId", activity.getJobId(activity));
        intent.putExtra("PositionTitle", activity.getPositionTitle(activity));
        activity.startActivity(intent);
        MessageEvent event = new MessageEvent();
        event.resultStatus = activity.getResultStatus(activity);
        EventBus.getDefault().post(event);
    }
}
