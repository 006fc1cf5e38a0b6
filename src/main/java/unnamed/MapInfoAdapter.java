/*
 * Lists the available map apps by name for the navigation dialog, one row per MapInfo. Each row
 * gets a MapNavigationClickListener bound to its own MapInfo, so tapping a row starts navigation
 * in that app.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dy.bean.MapInfo;
import dy.job.GuideRoadActivity;
import dy.util.ViewHolder;

import java.util.List;

/**
 * 导航地图应用列表适配器
 * 
 *
 */
public class MapInfoAdapter extends ArrayAdapter<MapInfo> {
	final GuideRoadActivity activity;
	LayoutInflater inflater;
	int layoutResId;

	public MapInfoAdapter(GuideRoadActivity context, Context getApplicationContext, int map_item, List<MapInfo> mapList) {
		super(getApplicationContext, map_item, mapList);
		activity = context;
		layoutResId = map_item;
		inflater = context.getLayoutInflater();
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		MapInfo mapInfo = getItem(postion);
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, parent, false);
		}
		TextView mNameTV = ViewHolder.get(convertView, R.id.tv_mapApp_name);
		mNameTV.setText(mapInfo.name);
		// The listener is set on every bind so that a recycled row launches the app it now shows.
		convertView.setOnClickListener(new MapNavigationClickListener(this, mapInfo));
		return convertView;
	}

}
