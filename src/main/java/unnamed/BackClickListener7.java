/*
 * Back handler for the feedback screen: it finishes the FeedBackActivity and then has KeyBoardUtil
 * hide the soft keyboard for that same activity.
 */
package unnamed;

import android.view.View;

import dy.job.FeedBackActivity;
import dy.util.KeyBoardUtil;

public class BackClickListener7 implements View.OnClickListener {
    final FeedBackActivity activity;

    public BackClickListener7(FeedBackActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        KeyBoardUtil.hideKeyBoard(activity);
    }
}
