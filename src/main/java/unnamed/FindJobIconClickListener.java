/*
 * Handles a tap on one icon entry. It first saves two values taken from the fragment into shared
 * preferences. It then opens either the all-positions screen or the job list filtered by the
 * entry's industry and position ids. The literal title "全部" picks the first screen, and every
 * other title picks the second.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import dy.bean.FindJobIconItem;
import dy.dz.AllPositionAcitvity;
import dy.fragment.FindJobNewFragment;
import dy.job.JobListActivity;
import dy.util.SharedPreferenceUtil;

class FindJobIconClickListener implements View.OnClickListener{
	
	final FindJobIconAdapter2 adapter;
	
	final FindJobIconItem item;
	
	
	FindJobIconClickListener(FindJobIconAdapter2 adapter,FindJobIconItem item){
		
		this.adapter = adapter;
		
		
		this.item = item;
		
	}
	@Override
	public void onClick(View v) {
		
		// Both preference writes come before the title check, so they run on every tap.
		SharedPreferenceUtil.putInfoString(adapter.fragment.context, "selectCityId", FindJobNewFragment.listView(adapter.fragment));
		SharedPreferenceUtil.putInfoString(adapter.fragment.context, "selectCityName", FindJobNewFragment.jobListAdapter(adapter.fragment));
		
		if(!TextUtils.equals("全部",item.title)){
			
			Intent intent = new Intent(adapter.fragment.activity,JobListActivity.class);
			
			intent.putExtra("city_name", FindJobNewFragment.jobListAdapter(adapter.fragment));
			
			intent.putExtra("industryId", item.industry_id);
			intent.putExtra("positionid", item.position_id);
			
			// An entry titled "附近" is passed on with the title "全部"; any other title is passed on
			// unchanged.
			if("附近".equals(item.title)){
				intent.putExtra("title", "全部");
			}else{
				intent.putExtra("title", item.title);
			}
			
			adapter.fragment.startActivity(intent);
			
		}else{
			
			Intent intent = new Intent(adapter.fragment.activity,AllPositionAcitvity.class);
			intent.putExtra("from", "findJob");
			adapter.fragment.startActivity(intent);
			
		}
		
		
		
	}
	
}
