/*
 * Closes the introduction editing screen on click without calling setResult, so no text is sent
 * back.
 */
package unnamed;

import android.view.View;

import dy.dz.CommonIntrduceActivity;

public class IntroduceCloseListener implements View.OnClickListener {

    final CommonIntrduceActivity activity ;

    public IntroduceCloseListener(CommonIntrduceActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
