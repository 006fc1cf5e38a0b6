package dy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The people-count bar of the lucky money number screen: its range ends at the largest rule. */
public class RedPackSeekBar extends SeekBar {

    public RedPackSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValues(int max) {
        setMax(max);
    }

    public void setCurrentValues(int value) {
        setProgress(value);
    }
}
