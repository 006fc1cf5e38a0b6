/*
 * Runs 200 ms after the disconnect message to end the video screen. It saves the call record using
 * the callingState and duration text set just before, starts an 800 ms fade of the root layout and
 * finishes the activity.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import dy.huanxin.ui.VideoCallActivityBackUp;

class VideoFinishRunnable implements Runnable {
    final VideoDisconnectedRunnable disconnectedRunnable;

    VideoFinishRunnable(VideoDisconnectedRunnable disconnectedRunnable) {
        this.disconnectedRunnable = disconnectedRunnable;
    }

    public void run() {
        disconnectedRunnable.listener.activity.saveCallRecord();
        final Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(800);
        VideoCallActivityBackUp.getRootLayout(disconnectedRunnable.listener.activity).startAnimation(animation);
        disconnectedRunnable.listener.activity.finish();
    }
}
