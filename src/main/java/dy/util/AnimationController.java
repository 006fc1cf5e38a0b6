/*
 * Slides a view horizontally by its own width. The public methods only choose the direction and
 * the visibility to set when the slide ends, while slide builds and starts the TranslateAnimation.
 */
package dy.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Slides views in and out sideways; a view slid out is hidden when the slide ends. */
public class AnimationController {

    public void slideLeftIn(View view, long durationMillis, long delayMillis) {
        // Moves from one width to the right back to the view's place; slideIn does exactly the
        // same.
        slide(view, 1f, 0f, durationMillis, delayMillis, View.VISIBLE);
    }

    public void slideRightOut(View view, long durationMillis, long delayMillis) {
        slide(view, 0f, 1f, durationMillis, delayMillis, View.GONE);
    }

    public void slideIn(View view, long durationMillis, long delayMillis) {
        slide(view, 1f, 0f, durationMillis, delayMillis, View.VISIBLE);
    }

    public void slideOut(View view, long durationMillis, long delayMillis) {
        // slideOut leaves to the left, to minus one width, while slideRightOut leaves to the
        // right.
        slide(view, 0f, -1f, durationMillis, delayMillis, View.GONE);
    }

    private void slide(final View view, float fromX, float toX, long duration, long delay, final int endVisibility) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(duration);
        // The start offset delays the motion; the view is made visible only in onAnimationStart,
        // so during the delay it keeps its previous visibility.
        animation.setStartOffset(delay);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation a) {
                view.setVisibility(endVisibility);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }
}
