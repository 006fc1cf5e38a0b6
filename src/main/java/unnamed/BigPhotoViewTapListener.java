/*
 * Closes the big-photo screen when a tap lands anywhere in the photo view; the pager listener
 * creates one for each selected page.
 */
package unnamed;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

class BigPhotoViewTapListener implements OnViewTapListener {
    final BigPhotoPageListener pageListener;

    BigPhotoViewTapListener(BigPhotoPageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onViewTap(View arg0, float arg1, float arg2) {
        pageListener.activity.finish();
    }
}
