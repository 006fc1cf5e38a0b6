/*
 * Click listener that offers the installed map apps for navigation. On the first click it checks
 * two known map packages and adds each installed one to the activity's map list. It then shows the
 * chooser if the list has entries, or otherwise a toast saying no map app is installed.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import dy.bean.MapInfo;
import dy.job.GuideRoadActivity;

public class GuideRoadMapChooserListener implements View.OnClickListener {

	final GuideRoadActivity activity;

	public GuideRoadMapChooserListener(GuideRoadActivity guideRoadActivity) {
		activity = guideRoadActivity;
	}

	@Override
	public void onClick(View v) {
		if (!GuideRoadActivity.isMapListLoaded(activity)) {
			// The flag is set before the checks, so the package scan runs once and later clicks
			// reuse the list instead of adding duplicates.
			GuideRoadActivity.setMapListLoaded(activity, true);
			if (activity.checkPackage("com.baidu.BaiduMap")) {
				MapInfo mapInfo = new MapInfo();
				mapInfo.name = "百度地图";
				mapInfo.packageName = "com.baidu.BaiduMap";
				GuideRoadActivity.getMapList(activity).add(mapInfo);
			}
			if (activity.checkPackage("com.autonavi.minimap")) {
				MapInfo mapInfo = new MapInfo();
				mapInfo.name = "高德地图";
				mapInfo.packageName = "com.autonavi.minimap";
				GuideRoadActivity.getMapList(activity).add(mapInfo);
			}

		}
		if (GuideRoadActivity.getMapList(activity) != null && GuideRoadActivity.getMapList(activity).size() > 0) {
            GuideRoadActivity.showMapChooser(activity);

		} else {
			Toast.makeText(activity, "您没有安装任何地图软件", Toast.LENGTH_SHORT).show();
		}

	}

}
