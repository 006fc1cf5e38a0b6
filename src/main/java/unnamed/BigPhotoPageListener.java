/*
 * Drives the full-screen photo pager: when a page is selected, it loads that page's image into the
 * matching photo view, attaches tap listeners that close the screen, and updates the position
 * indicator.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;

import dy.bean.AdimageListItem;
import dy.job.JobDetailBigPhotoActivity;
import dy.view.bigphoto.PhotoBigView;

public class BigPhotoPageListener implements OnPageChangeListener {
    final JobDetailBigPhotoActivity activity;

    public BigPhotoPageListener(JobDetailBigPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Photo views and images are indexed in step, so page arg0 must match entry arg0 of both
     * lists.
     */
    @Override
    public void onPageSelected(int arg0) {
        ((PhotoBigView) activity.getPhotoViews(activity).get(arg0)).loadImage(((AdimageListItem) activity.getImageList(activity).get(arg0)).ad_image, ((AdimageListItem) activity.getImageList(activity).get(arg0)).ad_image, activity.getLoadOptions(activity), new BigPhotoTapListener(this), new BigPhotoViewTapListener(this));
        // The integer addition runs before the concatenation, so page 0 of 5 shows "1/5", not
        // "01/5".
        activity.getPageIndicator(activity).setText(arg0 + 1 + "/" + activity.getImageList(activity).size());

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        Log.e("aab", "onPageScrollStateChanged  arg0 = " + arg0);
    }
}
