/*
 * Leaves the big-photo screen. It stores false under "is_refresh_topic_list", then finishes and
 * sets the zoom exit animation, which only takes effect when called right after finish.
 */
package unnamed;

import android.view.View;

import dy.job.JobDetailBigPhotoActivity;
import dy.util.SharedPreferenceUtil;

public class ExitClickListener implements View.OnClickListener {
    final JobDetailBigPhotoActivity activity;

    public ExitClickListener(JobDetailBigPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferenceUtil.putInfoBoolean(activity, "is_refresh_topic_list", false);
        activity.finish();
        activity.overridePendingTransition(R.anim.exit_zoom_in, R.anim.exit_zoom_out);
    }
}
