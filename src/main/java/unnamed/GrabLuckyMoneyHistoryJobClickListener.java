/*
 * Click listener for a history row's view-position button. It opens the job detail screen for the
 * row's item, passing its job_id as the "jobId" extra and starting the screen from the adapter's
 * history activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.GrabLuckyMoneyHistoryItem;
import dy.job.JobDetailActivityNewFrist;

class GrabLuckyMoneyHistoryJobClickListener implements View.OnClickListener {
    final GrabLuckyMoneyHistoryAdapter adapter;
    final GrabLuckyMoneyHistoryItem item;

    GrabLuckyMoneyHistoryJobClickListener(GrabLuckyMoneyHistoryAdapter grabLuckyMoneyHistoryAdapter, GrabLuckyMoneyHistoryItem jobPositionItem) {
        adapter = grabLuckyMoneyHistoryAdapter;
        item= jobPositionItem;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, JobDetailActivityNewFrist.class);
        intent.putExtra("jobId", item.job_id);
        adapter.activity.startActivity(intent);
    }
}
