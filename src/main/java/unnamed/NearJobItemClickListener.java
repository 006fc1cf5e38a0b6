/*
 * Opens the detail of one nearby job in JobDetailActivityNewSecond, passing its id, merchant id,
 * title and position id. It then finishes the current activity, so the new detail screen takes its
 * place.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dy.job.JobDetailActivityNewSecond;

class NearJobItemClickListener implements View.OnClickListener{
	private final NearJobAdapter adapter;
	private final int position;

	NearJobItemClickListener(NearJobAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(adapter.activity,JobDetailActivityNewSecond.class);
		Bundle budble=new Bundle();
		budble.putString("jobId", adapter.activity.jobDetailResp.NearJobList.get(position).job_id);
		budble.putString("merchant_id", adapter.activity.jobDetailResp.NearJobList.get(position).merchant_id);
		budble.putString("merchantTitle", adapter.activity.jobDetailResp.NearJobList.get(position).title);
		// Integer.valueOf throws NumberFormatException if position_id isn't a decimal integer, and
		// the click then fails before any activity starts.
		budble.putInt("positionid", Integer.valueOf(adapter.activity.jobDetailResp.NearJobList.get(position).position_id));
		intent.putExtras(budble);
		adapter.activity.startActivity(intent);
		adapter.activity.finish();
		} 
}
