/*
 * Opens the full-screen photo viewer at the tapped photo. Each job image's img value is wrapped in
 * an AdimageListItem, and the list and the tapped position are passed as extras. A custom enter
 * and exit animation is applied right after the viewer starts.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dy.bean.AdimageListItem;
import dy.bean.JobInfoImg;
import dy.job.GuideRoadActivity;
import dy.job.JobDetailBigPhotoActivity;

import java.util.ArrayList;

/**
 * 职位图片点击监听
 * 
 *
 */
class JobPhotoClickListener2 implements View.OnClickListener {
	int position;
	final GuideRoadPhotoHolder holder;

	JobPhotoClickListener2(GuideRoadPhotoHolder holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		ArrayList<AdimageListItem> photoList = new ArrayList<AdimageListItem>();
		if (GuideRoadActivity.getJobImages(holder.activity) != null && GuideRoadActivity.getJobImages(holder.activity).size() > 0) {
			for (int i = 0; i < GuideRoadActivity.getJobImages(holder.activity).size(); i++) {
				AdimageListItem item = new AdimageListItem();
				item.ad_image = ((JobInfoImg) GuideRoadActivity.getJobImages(holder.activity).get(i)).img;
				photoList.add(item);
			}
		} else {
			// With no job images there is nothing to show, so no activity is started.
			return;
		}
		Intent intent = new Intent(holder.activity, JobDetailBigPhotoActivity.class);
		intent.putExtra("topiclist_photos", photoList);
		intent.putExtra("topiclist_photo_position", position);
		holder.activity.startActivity(intent);
		// This must come right after startActivity to replace the default transition for that
		// launch.
		holder.activity.overridePendingTransition(R.anim.big_photo_breakout, R.anim.big_photo_break_exit);
	}
}
