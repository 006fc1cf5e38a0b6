/*
 * Opens JobDetailActivityNewFrist for one job cell in a merchant row, bundling the job id,
 * merchant id, merchant title and numeric position id. It serves the cells built when a merchant
 * has more than four jobs.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dy.bean.MerchantListDetailItem;
import dy.job.JobDetailActivityNewFrist;

class MerchantJobItemClickListener implements View.OnClickListener {

    final MerchantListDetailAdapter adapter;
    final MerchantListDetailItem item;
    final int position;

    MerchantJobItemClickListener(MerchantListDetailAdapter _adapter, MerchantListDetailItem _item, int _position) {
        adapter = _adapter;
        item = _item;
        position = _position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, JobDetailActivityNewFrist.class);
        Bundle bundle = new Bundle();
        bundle.putString("jobId", item.joblist.get(position).job_id);
        bundle.putString("merchant_id", item.merchant_id);
        bundle.putString("merchantTitle", item.merchant_title);
        // position_id is a string parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException before the activity starts.
        bundle.putInt("positionid", Integer.valueOf(item.joblist.get(position).position_id));
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }
}
