/*
 * Shows each CityListItemDetail as a single text row holding its city name and reuses recycled
 * rows. The list arrives untyped, so every element must be a CityListItemDetail, or the cast on
 * getItem's result fails when the row is bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dy.bean.CityListItemDetail;
import dy.job.HotCityActivity;
import dy.util.ViewHolder;

import java.util.List;

/**
 * 热门城市列表适配器
 * 
 *
 */
public class HotCityAdapter extends ArrayAdapter<CityListItemDetail> {
	final HotCityActivity activity;
	LayoutInflater inflater;
	int layoutResId;

	@SuppressWarnings("unchecked")
	public HotCityAdapter(HotCityActivity context, Context getApplicationContext, int hotcity_map_item, List CityDetailList) {
		super(getApplicationContext, hotcity_map_item, CityDetailList);
		activity = context;
		layoutResId = hotcity_map_item;
		// The inflater comes from the activity; the other context is only given to the superclass.
		inflater = context.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityListItemDetail item = getItem(position);
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, parent, false);
		}
		TextView mCityTV = ViewHolder.get(convertView, R.id.tv_hotcity_citylist);
		mCityTV.setText(item.city);
		return convertView;
	}
}
