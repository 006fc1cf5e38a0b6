package dy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import unnamed.FlipAnimationListener;
import unnamed.FlipClickListener;

/**
 * A card that flips over when tapped: its first child (or itself when it has none) turns a
 * quarter away, then FlipRunnable turns it the other quarter back into view, and the next tap
 * flips it the other way.
 */
public class Rotate3DDemo extends FrameLayout {

    /** The view that turns. */
    public View turningView = this;
    private boolean flipped;
    private final FlipClickListener clickListener = new FlipClickListener(this);

    public Rotate3DDemo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(clickListener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            turningView = getChildAt(0);
        }
    }

    public static boolean isFlipped(Rotate3DDemo demo) {
        return demo.flipped;
    }

    public static boolean setFlipped(Rotate3DDemo demo, boolean flipped) {
        demo.flipped = flipped;
        return flipped;
    }

    /** The first quarter turn, from start to end degrees; its end queues the second one. */
    public static void startFlip(Rotate3DDemo demo, int position, float start, float end) {
        Rotate3d rotation = new Rotate3d(start, end, demo.turningView.getWidth() / 2f, demo.turningView.getHeight() / 2f, 310.0f, true);
        rotation.setDuration(100L);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new FlipAnimationListener(demo, demo.clickListener));
        demo.turningView.startAnimation(rotation);
    }
}
