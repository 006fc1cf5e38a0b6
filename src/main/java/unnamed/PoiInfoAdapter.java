/*
 * Renders each MyPoiInfo of the location picker's list as a row, reusing recycled views. An entry
 * whose info is null is a placeholder: drawing it calls SelectLocateActivity.loadMorePois and
 * shows the empty-state view instead of the item. Each real entry shows its name and address,
 * takes its background color from isSelect, and gets a PoiItemClickListener bound to its position
 * and entry.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dy.bean.MyPoiInfo;
import dy.dz.SelectLocateActivity;
import dy.util.ViewHolder;

import java.util.List;

public class PoiInfoAdapter extends ArrayAdapter<MyPoiInfo>
{
	/**
	 * Owning activity; PoiItemClickListener reads it to reach the activity's shared list, adapter
	 * and map.
	 */
	final SelectLocateActivity activity;
	LayoutInflater inflater;
	int layoutId;

	public PoiInfoAdapter(SelectLocateActivity selectlocateactivity, Context context, int i, List list)
	{
		super(context, i, list);
		activity = selectlocateactivity;
		layoutId = i;
		inflater = selectlocateactivity.getLayoutInflater();
	}

	public View getView(int i, View view, ViewGroup viewgroup)
	{
		MyPoiInfo mypoiinfo = getItem(i);
		if (view == null)
			view = inflater.inflate(layoutId, viewgroup, false);
		TextView nameView = ViewHolder.get(view, R.id.poi_name);
		TextView addressView = ViewHolder.get(view, R.id.poi_address);
		// Every draw of a placeholder row calls loadMorePois again. Its click listener is cleared
		// because a recycled view may still hold one from a real entry.
		if (mypoiinfo.info == null)
		{
			SelectLocateActivity.loadMorePois(activity);
			view.setOnClickListener(null);
			view.findViewById(R.id.find_job_item).setVisibility(View.GONE);
			view.findViewById(R.id.new_find_job_empty).setVisibility(View.VISIBLE);
		} else
		{
			view.findViewById(R.id.find_job_item).setVisibility(View.VISIBLE);
			view.findViewById(R.id.new_find_job_empty).setVisibility(View.GONE);
			if (mypoiinfo.isSelect)
				view.findViewById(R.id.find_job_item).setBackgroundColor(activity.getResources().getColor(R.color.store_item_selected));
			else
				view.findViewById(R.id.find_job_item).setBackgroundColor(activity.getResources().getColor(R.color.store_item_bg));
			nameView.setText(mypoiinfo.info.name);
			addressView.setText(mypoiinfo.info.address);
			view.setOnClickListener(new PoiItemClickListener(this,i,mypoiinfo));
		}
		return view;
	}
}
