/*
 * Click listener whose onClick does nothing; setting it makes the view clickable, so taps on it
 * are consumed instead of reaching its parent.
 */
package unnamed;

import android.view.View;

import dy.dz.ILikePersonActivity;

/**
 * 空的点击事件模拟无操作
 */
public class NoOpClickListener3
        implements View.OnClickListener {
    final ILikePersonActivity activity;

    public NoOpClickListener3(ILikePersonActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
    }
}
