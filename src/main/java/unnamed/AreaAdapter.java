/*
 * Renders a list of area entries as single-title rows inside MerchantListActivity and attaches a
 * fresh AreaClickListener to each row, so tapping a row pushes that area into the activity's
 * filter. Rows are recycled through the convertView, and the title color and row background depend
 * on whether the row index equals selectedPosition.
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

import dy.job.AreaListItem;
import dy.job.MerchantListActivity;
import dy.util.ViewHolder;

import java.util.List;

public class AreaAdapter extends ArrayAdapter<AreaListItem> {
	
	final MerchantListActivity activity;
	
	/**
	 * Index of the highlighted row; the start value -1 matches no row, since positions start at 0.
	 */
	private int selectedPosition = -1;
	int itemLayout;
	LayoutInflater inflater;

	public AreaAdapter(MerchantListActivity activity, Context context, int resource,
            List<AreaListItem> data) {
	    super(context, resource, data);
	    this.activity = activity;
	    itemLayout = resource;
	    inflater = activity.getLayoutInflater();
	}
	
	@SuppressLint({ "InflateParams", "ResourceAsColor" }) @SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
	    AreaListItem item = getItem(position);
	    if (contentView == null) { // 如果没有可复用的
	        contentView = inflater.inflate(itemLayout, parent, false);
	    }
	    TextView tvTitle = ViewHolder.get(contentView, R.id.tv_job_list_area1);
	    RelativeLayout rlytArea = ViewHolder.get(contentView, R.id.rlyt_job_list_area1);
	    tvTitle.setText(item.title);
	    // The comparison runs on every bind, so a recycled view picks up the colors of its new
	    // position rather than keeping those of the row it showed before.
	    if(position==selectedPosition){
	    	rlytArea.setBackgroundColor(activity.getResources().getColor(R.color.v2_bg_dialog));
	    	tvTitle.setTextColor(activity.getResources().getColor(R.color.red_red));
	    }else{
	    	tvTitle.setTextColor(activity.getResources().getColor(R.color.v3_text_black));
	    	rlytArea.setBackgroundColor(activity.getResources().getColor(R.color.v2_bg_dialog));
	    }
	    rlytArea.setOnClickListener(new AreaClickListener(this,position,item));
	    return contentView;
	}
}
