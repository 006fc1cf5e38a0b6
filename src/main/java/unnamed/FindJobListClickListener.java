/*
 * On a tap, looks up the job at the stored position and records it once in the fragment's jobItems
 * list. It then saves that list to mCache under "jobListItems" and opens the job detail screen
 * with the job and merchant ids. A position equal to the list's size does nothing.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dy.bean.JobListItem;
import dy.fragment.FindJobNewFragment;
import dy.job.JobDetailActivityNewFrist;

import java.io.Serializable;
import java.util.ArrayList;

class FindJobListClickListener implements View.OnClickListener{
	
	final FindJobListAdapter adapter;
	
	final int position;
	
	FindJobListClickListener(FindJobListAdapter adapter,int position){
		
		this.adapter = adapter;
		
		this.position = position;
		
	}
	@Override
	public void onClick(View v) {
		
		if(position != FindJobNewFragment.iconOptions(adapter.fragment).size()){
			// The item is read from the list returned by iconOptions, the same list whose size is
			// checked above.
			JobListItem item = (JobListItem) FindJobNewFragment.iconOptions(adapter.fragment).get(position);
			try {
				
				if(FindJobNewFragment.jobItems(adapter.fragment) == null || FindJobNewFragment.jobItems(adapter.fragment).isEmpty()){
					
					// When jobItems is null or empty, a new empty list is handed to indexResp
					// before the scan.
					FindJobNewFragment.indexResp(adapter.fragment, new ArrayList<JobListItem>());
					
				}
				
				// remember the viewed job only once
				boolean contain = false;
				
				// Matching is by job_id. With stored ids "12" and "15", tapping job "15" sets
				// contain and adds nothing, while tapping "20" appends it. Null entries and
				// entries without a job_id are skipped.
				for(int i = 0; i < FindJobNewFragment.jobItems(adapter.fragment).size(); i ++){
					
					if(FindJobNewFragment.jobItems(adapter.fragment).get(i) != null && !TextUtils.isEmpty(((JobListItem) FindJobNewFragment.jobItems(adapter.fragment).get(i)).job_id)){
						
						if(((JobListItem) FindJobNewFragment.jobItems(adapter.fragment).get(i)).job_id.equals(item.job_id)){
							
							contain = true;
							
							break;
							
						}
						
					}
					
				}
				
				if(!contain){
					
					FindJobNewFragment.jobItems(adapter.fragment).add(item);
					
				}
				
				
			} catch (Exception e) {
				// An exception in this bookkeeping is only printed; the cache write and navigation
				// below still run.
				e.printStackTrace();
			}
			
			adapter.fragment.mCache.put("jobListItems",(Serializable)FindJobNewFragment.jobItems(adapter.fragment));
			
			Intent intent = new Intent(adapter.fragment.context,JobDetailActivityNewFrist.class);
			intent.putExtra("jobId", item.job_id);
			
			intent.putExtra("merchant_id", item.merchant_id);
			
			adapter.fragment.startActivity(intent);
			
		}
		
	}
	
}
