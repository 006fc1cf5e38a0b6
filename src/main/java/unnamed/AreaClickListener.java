/*
 * Handles a tap on one area row: it records the area title and area id in MerchantListActivity and
 * then reapplies the filter.
 */
package unnamed;

import android.view.View;

import dy.job.AreaListItem;
import dy.job.MerchantListActivity;

class AreaClickListener implements View.OnClickListener {
	
	final AreaAdapter adapter;
	final int position;
	final AreaListItem item;
	
	AreaClickListener(AreaAdapter _adapter, int _position, AreaListItem _item) {
		adapter = _adapter;
		position = _position;
		item = _item;
	}

	@Override
	public void onClick(View v) {
		// Row 0 takes the currently stored district title as the displayed area title instead of
		// its own title.
		if(position==0){
    		MerchantListActivity.setAreaTitle(adapter.activity, MerchantListActivity.getDistrictTitle(adapter.activity));
    	}else{
    		MerchantListActivity.setAreaTitle(adapter.activity, item.title);
    	}
    	MerchantListActivity.setAreaId(adapter.activity, item.area_id);
    	MerchantListActivity.applyFilter(adapter.activity);
	}

}
