/*
 * Closes the big-photo screen on a tap on the photo itself; the pager listener creates one for
 * each selected page.
 */
package unnamed;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener;

class BigPhotoTapListener implements OnPhotoTapListener {
    final BigPhotoPageListener pageListener;

    BigPhotoTapListener(BigPhotoPageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onPhotoTap(View arg0, float arg1, float arg2) {
        pageListener.activity.finish();
    }
}
