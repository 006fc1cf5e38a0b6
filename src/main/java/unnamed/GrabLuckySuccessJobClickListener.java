/*
 * Click listener for the success screen's job area. It opens job detail with the job_id from the
 * stored detail response, reaching the activity through the detail handler that created it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.job.GrabLuckyMoneySuccessActivity;
import dy.job.JobDetailActivityNewFrist;

class GrabLuckySuccessJobClickListener implements View.OnClickListener {

    final GrabLuckySuccessDetailHandler handler;

    GrabLuckySuccessJobClickListener(GrabLuckySuccessDetailHandler grabLuckySuccessDetailHandler) {
        handler = grabLuckySuccessDetailHandler;

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(handler.activity,JobDetailActivityNewFrist.class);
        // The job_id is read at click time, so it comes from whatever detail response is stored on
        // the activity at that moment.
        intent.putExtra("jobId", GrabLuckyMoneySuccessActivity.getDetailResp(handler.activity).list.job_info.job_id);
        handler.activity.startActivity(intent);
    }

}
