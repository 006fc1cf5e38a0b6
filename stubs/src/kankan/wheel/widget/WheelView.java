// Stand-in for the kankan wheel library's kankan.wheel.widget.WheelView: a small working wheel.
// It shows the current item between its neighbours (items from the adapter); a vertical drag
// moves by one item per row height dragged, a tap on a row clicks that item. Changing listeners
// hear every change of the current item; scrolling listeners hear a drag, or an animated
// setCurrentItem, start and finish.
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends LinearLayout {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private WheelViewAdapter adapter;
    private int currentItem;
    private float downY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        showItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** An index outside the adapter's items, or the current one, changes nothing. */
    public void setCurrentItem(int index, boolean animated) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (index < 0 || index >= count || index == currentItem) {
            return;
        }
        // There is no animation here: scrolling listeners hear start and finish around an instant
        // change, while kankan's WheelView scrolls to the item over time.
        if (animated) {
            for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                l.onScrollingStarted(this);
            }
        }
        int old = currentItem;
        currentItem = index;
        showItems();
        for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) {
            l.onChanged(this, old, index);
        }
        if (animated) {
            for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                l.onScrollingFinished(this);
            }
        }
    }

    private void showItems() {
        removeAllViews();
        // Shows three rows, the current item and one on each side; kankan's WheelView shows five
        // by default.
        for (int i = currentItem - 1; i <= currentItem + 1; i++) {
            View item = adapter == null ? null : adapter.getItem(i, null, this);
            addView(item != null ? item : new View(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float rowHeight = Math.max(1f, getHeight() / 3f);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(e.getY() - downY) > rowHeight / 4) {
                    dragging = true;
                    for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                        l.onScrollingStarted(this);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                int count = adapter == null ? 0 : adapter.getItemsCount();
                if (dragging) {
                    // The current item changes only once, on release, by the whole drag; kankan's
                    // wheel scrolls as the finger moves and tells changing listeners as items
                    // pass.
                    int target = currentItem - Math.round((e.getY() - downY) / rowHeight);
                    setCurrentItem(Math.max(0, Math.min(count - 1, target)));
                    dragging = false;
                    for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                        l.onScrollingFinished(this);
                    }
                } else {
                    int item = currentItem - 1 + Math.min(2, (int) (e.getY() / rowHeight));
                    if (item >= 0 && item < count) {
                        for (OnWheelClickedListener l : new ArrayList<>(clickingListeners)) {
                            l.onItemClicked(this, item);
                        }
                    }
                }
                return true;
        }
        return super.onTouchEvent(e);
    }
}
