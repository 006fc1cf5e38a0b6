/*
 * Opens InterviewStatusActivity for a subscribed job, passing its interview_id and the adapter
 * position captured at bind time, and starts it from the owning SubscribeView's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.JobListItem;
import dy.job.InterviewStatusActivity;
import dy.view.SubscribeView;

class SubscribeItemClickListener implements View.OnClickListener{

	final JobListItem item ;final int position;
	final SubscribeAdapter adapter;
	SubscribeItemClickListener(SubscribeAdapter adapter,JobListItem item,int position){
		this.adapter=adapter; this.item=item; this.position=position;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(SubscribeView.getContext(adapter.subscribeView), InterviewStatusActivity.class);
		intent.putExtra("interview_id", item.interview_id);//面试ID
		// position is the index from the bind that created this listener, not one looked up at
		// click time.
		intent.putExtra("currentPosition", position);//position  

		SubscribeView.getContext(adapter.subscribeView).startActivity(intent);
	}
	
}
