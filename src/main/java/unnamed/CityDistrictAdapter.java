/*
 * Renders the district list in MerchantListActivity, one title per row, and hooks each row to a
 * CityDistrictClickListener that carries the row index. The selected row is drawn with a red title
 * on the dialog background, the others with black text on the window background; callers change
 * the highlight through setSelectedPosition followed by notifyDataSetChanged.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dy.job.CityDistrictListItem;
import dy.job.MerchantListActivity;
import dy.util.ViewHolder;

import java.util.List;

public class CityDistrictAdapter extends ArrayAdapter<CityDistrictListItem> {
	
	final MerchantListActivity activity;
	/**
	 * Starts at -1 so no row is highlighted until a district is chosen.
	 */
	private int selectedPosition = -1;
	int itemLayout;
	LayoutInflater inflater;

	public CityDistrictAdapter(MerchantListActivity activity, Context context, int resource,
            List<CityDistrictListItem> data) {
	    super(context, resource, data);
	    this.activity = activity;
	    itemLayout = resource;
	    inflater = activity.getLayoutInflater();
	}
	
	@SuppressLint("InflateParams") @SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
	    CityDistrictListItem item = getItem(position);
	    if (contentView == null) { // 如果没有可复用的
	        contentView = inflater.inflate(itemLayout, parent, false);
	    }
	    TextView tvTitle = ViewHolder.get(contentView, R.id.tv_job_list_area1);
	    RelativeLayout rlytArea = ViewHolder.get(contentView, R.id.rlyt_job_list_area1);
	    tvTitle.setText(item.title);
	    // Both the text color and the background are set in each branch because the row view may
	    // be recycled from a row in the other state.
	    if(position==selectedPosition){
	    	tvTitle.setTextColor(activity.getResources().getColor(R.color.red_red));
	    	rlytArea.setBackgroundColor(activity.getResources().getColor(R.color.v2_bg_dialog));
	    }else{
	    	tvTitle.setTextColor(activity.getResources().getColor(R.color.v3_text_black));
	    	rlytArea.setBackgroundColor(activity.getResources().getColor(R.color.v2_bg_window));
	    }
	    rlytArea.setOnClickListener(new CityDistrictClickListener(this,item,position));
	    return contentView;
	}
	
	/**
	 * Only stores the index; the list is redrawn once the caller calls notifyDataSetChanged.
	 */
	public void setSelectedPosition(int position){
		selectedPosition =position;
	}

}
