/*
 * Renders the category list for the industry chosen in MerchantListActivity, showing each item's
 * category_title and giving the row an IndustryCategoryClickListener that applies that category as
 * the filter. Rows are recycled through the convertView, and colors are chosen by comparing the
 * row index with selectedPosition.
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

import dy.bean.MerchantPositionListDetailItem;
import dy.job.MerchantListActivity;
import dy.util.ViewHolder;

import java.util.List;

public class IndustryCategoryAdapter extends ArrayAdapter<MerchantPositionListDetailItem> {
	
	final MerchantListActivity activity;
	
	/**
	 * Compared against each row position in getView; the -1 start value matches no row.
	 */
	private int selectedPosition = -1;
	int itemLayout;
	LayoutInflater inflater;

	public IndustryCategoryAdapter(MerchantListActivity activity, Context context, int resource,
            List<MerchantPositionListDetailItem> data) {
	    super(context, resource, data);
	    this.activity = activity;
	    itemLayout = resource;
	    inflater = activity.getLayoutInflater();
	}
	
	@SuppressLint({ "InflateParams", "ResourceAsColor" }) @SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
	    MerchantPositionListDetailItem item = getItem(position);
	    if (contentView == null) { // 如果没有可复用的
	        contentView = inflater.inflate(itemLayout, parent, false);
	    }
	    TextView tvTitle = ViewHolder.get(contentView, R.id.tv_job_list_area1);
	    RelativeLayout rlytArea = ViewHolder.get(contentView, R.id.rlyt_job_list_area1);
	    // The title text is reset on each bind because a recycled row still holds the previous
	    // item's title.
	    tvTitle.setText(item.category_title);
	    if(position==selectedPosition){
	    	rlytArea.setBackgroundColor(activity.getResources().getColor(R.color.v2_bg_dialog));
	    	tvTitle.setTextColor(activity.getResources().getColor(R.color.red_red));
	    }else{
	    	tvTitle.setTextColor(activity.getResources().getColor(R.color.v3_text_black));
	    	rlytArea.setBackgroundColor(activity.getResources().getColor(R.color.v2_bg_dialog));
	    }
	    // A new listener per bind ties the tap to the item now shown, not the one the recycled
	    // view showed before.
	    rlytArea.setOnClickListener(new IndustryCategoryClickListener(this,item));
	    return contentView;
	}

}
