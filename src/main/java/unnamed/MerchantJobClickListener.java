/*
 * Opens the job detail screen for the job at index i of a merchant's joblist, using the same
 * Bundle keys as JobClickListener. MerchantListAdapter3 sets it on the first three job cells when
 * a merchant has more than four jobs.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dy.bean.MerchantListDetailItem;
import dy.job.JobDetailActivityNewFrist;

class MerchantJobClickListener implements View.OnClickListener{

    final MerchantListAdapter3 adapter;
    final MerchantListDetailItem result;
    final int i;

    MerchantJobClickListener(MerchantListAdapter3 adapter,
                             MerchantListDetailItem result, int i) {
        this.adapter = adapter;
        this.result = result;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.context,
                JobDetailActivityNewFrist.class);
        Bundle bundle = new Bundle();
        bundle.putString("jobId", result.joblist.get(i).job_id);
        bundle.putString("merchant_id", result.merchant_id);
        bundle.putString("merchantTitle", result.merchant_title);
        // position_id must parse as a decimal int; otherwise Integer.valueOf throws
        // NumberFormatException and no activity starts.
        bundle.putInt("positionid", Integer.valueOf(result.joblist.get(i).position_id));
        intent.putExtras(bundle);
        adapter.fragment.startActivity(intent);
    }
}
