// Stand-in for the kankan wheel library's kankan.wheel.widget.OnWheelClickedListener.
package kankan.wheel.widget;

public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
