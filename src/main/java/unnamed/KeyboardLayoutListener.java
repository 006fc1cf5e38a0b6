package unnamed;

import android.view.ViewTreeObserver;

import dy.dz.DzCheckCodeLoginActivity;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final DzCheckCodeLoginActivity activity;

    public KeyboardLayoutListener(DzCheckCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int heightDiff = activity.getRootLayout().getRootView().getHeight() - activity.getRootLayout().getHeight();
        // a height difference above 100 is detected but nothing is done with it
        if (heightDiff > 100) {
        }
    }
}
