// Stand-in for the kankan wheel library's kankan.wheel.widget.OnWheelScrollListener.
package kankan.wheel.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
