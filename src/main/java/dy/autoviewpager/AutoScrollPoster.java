/*
 * FrameLayout subclass offering the constructor used for XML inflation, and a click callback type
 * that hands over the clicked view and its item.
 */
package dy.autoviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 首页头部的轮播海报位；点击某张海报时把该海报的数据交给 OnItemViewClickListener
 */
public class AutoScrollPoster extends FrameLayout {

    public interface OnItemViewClickListener {
        /**
         * item arrives typed as Object, so a receiver casts it to the type it expects.
         */
        void onItemViewClick(View view, Object item);
    }

    public AutoScrollPoster(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
