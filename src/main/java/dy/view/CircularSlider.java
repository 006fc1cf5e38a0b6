package dy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ring with a thumb the finger drags round it. The listener hears the thumb's position as a
 * fraction of a turn measured from the top, clockwise negative: 0 at the top, -0.25 at the right,
 * -0.5 at the bottom, then from 0.25 at the left back down towards 0.
 */
public class CircularSlider extends View {

    public interface OnSliderMovedListener {
        void onSliderMoved(double pos);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSliderMovedListener listener;
    private double angle = Math.PI / 2;

    public CircularSlider(Context context) {
        this(context, null);
    }

    public CircularSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSliderMovedListener(OnSliderMovedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float thumb = Math.min(cx, cy) / 8f;
        float radius = Math.min(cx, cy) - thumb;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thumb / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy - (float) (radius * Math.sin(angle)), thumb, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            angle = Math.atan2(getHeight() / 2f - event.getY(), event.getX() - getWidth() / 2f);
            invalidate();
            if (listener != null) {
                listener.onSliderMoved((angle - Math.PI / 2) / (2 * Math.PI));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
