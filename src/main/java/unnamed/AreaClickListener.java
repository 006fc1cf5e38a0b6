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
		// Row 0 takes its label from the activity instead of its own title. area_id always comes
		// from the tapped row.
		if(position==0){
    		MerchantListActivity.d(adapter.activity, MerchantListActivity.C(adapter.activity));
    	}else{
    		MerchantListActivity.d(adapter.activity, item.title);
    	}
    	MerchantListActivity.c(adapter.activity, item.area_id);
    	MerchantListActivity.B(adapter.activity);
	}

}
