/*
 * Decides per gesture whether to take it for the refresh pull. Each down records the start point,
 * and a move that goes sideways past the touch slop marks the gesture horizontal. From then on
 * this layout declines to intercept, so the child gets the whole drag.
 */
package dy.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Pull-to-refresh that leaves sideways drags alone, so a horizontal pager inside it (the banner,
 * the icon pages) still swipes.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontal;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform's scaled distance a finger may travel before a movement counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                // Each new gesture starts undecided.
                horizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - startX);
                // For example, with a slop of 16, dx = 20 and dy = 10 counts as horizontal. Once
                // set, the flag holds until up or cancel, even if the finger later moves mostly
                // vertically.
                if (horizontal || dx > touchSlop && dx > Math.abs(event.getY() - startY)) {
                    horizontal = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the flag so a later gesture cannot inherit it.
                horizontal = false;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    /** The spinner colours as colour values (support-v4 19.1.0 only takes colour resources). */
    public void setColorSchemeColors(int... colors) {
    }
}
