/*
 * Handles a tap on a district row. Row 0 applies the district directly as the filter with area id
 * "0"; any other row highlights itself and rebuilds the area list from that district's area data
 * so an area can be picked next.
 */
package unnamed;

import android.view.View;

import dy.job.CityDistrictListItem;
import dy.job.MerchantListActivity;

class CityDistrictClickListener implements View.OnClickListener {
	
	final CityDistrictAdapter adapter;
	final CityDistrictListItem item;
	final int position;
	
	CityDistrictClickListener(CityDistrictAdapter _adapter, CityDistrictListItem _item, int _position) {
		adapter = _adapter;
		item = _item;
		position = _position;
	}
	@Override
	public void onClick(View v) {
		// District id and title are stored first in both branches, so AreaClickListener's row-0
		// case later reads this district's title.
		MerchantListActivity.setDistrictId(adapter.activity, item.district_id);
    	MerchantListActivity.setDistrictTitle(adapter.activity, item.title);
        if(position==0){
        	MerchantListActivity.setAreaId(adapter.activity, "0");
        	MerchantListActivity.setAreaTitle(adapter.activity, item.title);
        	MerchantListActivity.applyFilter(adapter.activity);
        }else{

        	MerchantListActivity.getDistrictAdapter(adapter.activity).setSelectedPosition(position);
        	MerchantListActivity.getDistrictAdapter(adapter.activity).notifyDataSetChanged();

        	// The same position indexes the district response list, so the adapter's rows and
        	// getDistrictResp(...).list must share order and length.
        	MerchantListActivity.setAreas(adapter.activity,MerchantListActivity.getDistrictResp(adapter.activity).list.get(position).areaList);
        	MerchantListActivity.setAreaAdapter(adapter.activity, new AreaAdapter(adapter.activity,adapter.activity, R.layout.item_job_list_city_district, MerchantListActivity.getAreas(adapter.activity)));
    		MerchantListActivity.getAreaList(adapter.activity).setAdapter(MerchantListActivity.getAreaAdapter(adapter.activity));
		}
		
	}

}
