/*
 * Handles the nearby-jobs reply of the map screen. On success, pageInfo.total fills the count
 * label, so a total of 37 reads 附近共37个在招职位 (37 open jobs nearby). A failed reply leaves the label
 * unchanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.JobListResp;
import dy.job.FindJobByMapActivity;

public class NearbyJobsHandler extends Handler {
    final FindJobByMapActivity activity;

    public NearbyJobsHandler(FindJobByMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        JobListResp jobListResp = (JobListResp) message.obj;
        if (jobListResp.success == 1) {
            FindJobByMapActivity.getJobCountView(activity).setText("附近共" + jobListResp.pageInfo.total
                    + "个在招职位");
        }
    }
}
