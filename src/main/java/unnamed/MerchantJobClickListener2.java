/*
 * Opens the job detail screen for the second entry in a merchant's job list, passing that job's id
 * and position id plus the merchant's id and title.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dy.bean.MerchantListDetailItem;
import dy.job.JobDetailActivityNewFrist;

class MerchantJobClickListener2 implements View.OnClickListener {
	final MerchantListAdapter adapter;
	final MerchantListDetailItem item;

	MerchantJobClickListener2(MerchantListAdapter adapter, MerchantListDetailItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, JobDetailActivityNewFrist.class);
		Bundle bundle = new Bundle();
		// Index 1 requires joblist to hold at least two jobs, or get throws
		// IndexOutOfBoundsException.
		bundle.putString("jobId", item.joblist.get(1).job_id);
		bundle.putString("merchant_id", item.merchant_id);
		bundle.putString("merchantTitle", item.merchant_title);
		// position_id must parse as an int, or Integer.valueOf throws NumberFormatException.
		bundle.putInt("positionid", Integer.valueOf(item.joblist.get(1).position_id));
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}
}
