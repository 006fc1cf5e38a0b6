package dy.view.bigphoto;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/** One page of the big-photo viewer: a zoomable photo, loaded when its page is selected. */
public class PhotoBigView extends FrameLayout {

    private final PhotoView photoView;

    public PhotoBigView(Context context) {
        this(context, null);
    }

    public PhotoBigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        photoView = new PhotoView(context);
        addView(photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the picture (its thumbnail when it has no address of its own) and listens for taps. */
    public void loadImage(String thumbUrl, String url, DisplayImageOptions options,
                          PhotoViewAttacher.OnPhotoTapListener photoTapListener,
                          PhotoViewAttacher.OnViewTapListener viewTapListener) {
        photoView.setOnPhotoTapListener(photoTapListener);
        photoView.setOnViewTapListener(viewTapListener);
        ImageLoader.getInstance().displayImage(TextUtils.isEmpty(url) ? thumbUrl : url, photoView, options);
    }
}
