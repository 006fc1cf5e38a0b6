/*
 * Opens JobDetailActivityNewFrist for a sent job, passing its job_id and merchant_id as extras and
 * starting it from the owning SendView's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.JobListItem;
import dy.job.JobDetailActivityNewFrist;
import dy.view.SendView;

class SendItemClickListener implements View.OnClickListener{
	final JobListItem item ;
	final SendAdapter adapter;
	SendItemClickListener(SendAdapter adapter,JobListItem item){
		this.adapter=adapter; this.item=item;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(SendView.getContext(adapter.sendView),
				JobDetailActivityNewFrist.class);
		// The extras come from the item captured at bind time, not from the clicked view.
		intent.putExtra("jobId", item.job_id);
		intent.putExtra("merchant_id", item.merchant_id);
		SendView.getContext(adapter.sendView).startActivity(intent);
	}
	
	
}
