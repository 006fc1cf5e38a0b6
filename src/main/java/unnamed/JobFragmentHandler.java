package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.JobListItem;
import dy.bean.JobListResp;
import dy.fragment.JobFragment;

import java.util.ArrayList;

/**
 * Handles job list replies for JobFragment. Success shows the page; failure adds an empty-state
 * row.
 */
public class JobFragmentHandler extends Handler {
	
	final JobFragment fragment;
	
	public JobFragmentHandler(JobFragment fragment){
		
		super();
		
		this.fragment = fragment;
		
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The refresh spinner stops on every reply, success or not.
		JobFragment.getRefreshLayout(fragment).setRefreshing(false);
		
		JobListResp resp = (JobListResp)msg.obj;
		if(resp.success == 1)
		{
			if(JobFragment.getPage(fragment) == 1)
			{	
				// Only page 1 is cached. The old entry is removed first, then stored again with
				// the value 21600 as its lifetime argument.
				fragment.mCache.remove("findjoblistresp");
				
				fragment.mCache.put("findjoblistresp", resp, 21600);
			}
			JobFragment.showJobs(fragment, resp);
		}else{
			
			// Creates the list if none exists; the placeholder is added only to an empty list.
			if(JobFragment.getJobList(fragment) == null)JobFragment.setJobList(fragment, new ArrayList<JobListItem>());
			
			// an item without job_id shows the empty-state layout
			JobListItem item = new JobListItem();
			
			item.job_id = null;
			
			if(JobFragment.getJobList(fragment).isEmpty())JobFragment.getJobList(fragment).add(item);
			
			// The adapter is created and attached only once. An existing adapter is notified
			// of the change instead.
			if(JobFragment.getAdapter(fragment) == null){
				
				JobFragment.setListAdapter(fragment, new JobListAdapter2(fragment,fragment.context,R.layout.item_item,JobFragment.getJobList(fragment)));
				
				JobFragment.getListView(fragment).setAdapter(JobFragment.getAdapter(fragment));
				
			}else{
				
				JobFragment.getAdapter(fragment).notifyDataSetChanged();
				
			}
			
		}
	}
	
	
}
