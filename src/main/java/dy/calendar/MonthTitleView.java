/*
 * Builds a single horizontal row of seven adapter-made weekday cells of equal width.
 */
package dy.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 月历上方的星期标题，一行七格
 */
public class MonthTitleView extends LinearLayout {

    public MonthTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(MonthAdapter adapter) {
        // Clearing first makes a repeated call replace the row instead of adding seven more cells;
        // a null adapter still clears it, then throws.
        removeAllViews();
        for (int i = 0; i < 7; i++) {
            View cell = adapter.getView(this, 0, 0, i);
            // Width 0 with weight 1 splits the row into seven equal columns, which depends on the
            // HORIZONTAL orientation set in the constructor.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
