package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import dy.bean.JobInfoImg;
import dy.job.GuideRoadActivity;

import java.util.List;

/**
 * The job's small photos on the route screen, one image each; a tap opens them all full screen.
 */
public class GuideRoadPhotoHolder {
	final GuideRoadActivity activity;

	public GuideRoadPhotoHolder(GuideRoadActivity activity, LinearLayout container, List<?> smallImages) {
		this.activity = activity;
		for (int i = 0; smallImages != null && i < smallImages.size(); i++) {
			ImageView image = new ImageView(activity);
			image.setLayoutParams(new LinearLayout.LayoutParams(160, 160));
			ImageLoader.getInstance().displayImage(((JobInfoImg) smallImages.get(i)).img, image);
			image.setOnClickListener(new JobPhotoClickListener2(this, i));
			container.addView(image);
		}
	}
}
