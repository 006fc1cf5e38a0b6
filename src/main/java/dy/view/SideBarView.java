/*
 * Draws 27 index labels in equal rows down its height and maps touches back to them. The row under
 * the finger becomes chosen and is redrawn in the highlight colour. The listener hears about it
 * only when the chosen row changes. Lifting the finger or a cancel clears the highlight without a
 * callback.
 */
package dy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import dy.job.R;

/**
 * The letter index beside the city list: the letters A-Z and # stacked evenly from top to bottom.
 * Touching or sliding over it picks the letter under the finger and tells the listener each time
 * the picked letter changes.
 */
public class SideBarView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * The order of this array is the row order. A touch index is used directly as a position in
     * it.
     */
    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no row is highlighted.
     */
    private int chosen = -1;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 is scaled by scaledDensity, so the text follows the user's font-size setting like a
        // 12sp size.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a height of 540 pixels gives rows 20 pixels tall.
        float rowHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(getResources().getColor(i == chosen ? R.color.side_bar_chosen : R.color.side_bar_text));
            // The baseline sits at the bottom of its row, raised by the descent, so letters stay
            // inside their row. Align.CENTER centres them on the middle x.
            canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * (i + 1) - paint.descent(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            invalidate();
            return true;
        }
        // For example, with a height of 540, y = 95 gives 95 / 540 * 27 = 4.75, which becomes 4,
        // so "E". y = 540 gives 27, which the range check drops.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Skipping the current index means sliding within one row fires the listener only once.
        if (index >= 0 && index < LETTERS.length && index != chosen) {
            chosen = index;
            invalidate();
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        // Consuming the down event is what keeps move events coming to this view.
        return true;
    }
}
