/*
 * Runs after the feedback post. It shows a thanks toast, finishes the feedback activity and hides
 * its keyboard, whatever the server replied.
 */
package unnamed;

import dy.util.KeyBoardUtil;
import dy.util.MentionUtil;

class FeedbackDoneRunnable implements Runnable {
    final FeedbackSubmitListener owner;

    FeedbackDoneRunnable(FeedbackSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MentionUtil.showToast(owner.activity, "感谢您的反馈");
        owner.activity.finish();

        KeyBoardUtil.hideKeyBoard(owner.activity);
    }
}
