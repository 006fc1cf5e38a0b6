/*
 * Sets the voice call state text to a fixed Chinese waiting-for-answer message when the listener
 * reports CONNECTED, on the UI thread.
 */
package unnamed;

import dy.huanxin.ui.VoiceCallActivity;

    class VoiceWaitingAnswerRunnable implements Runnable {
        final VoiceCallStateListener listener;

        VoiceWaitingAnswerRunnable(VoiceCallStateListener listener) {
            this.listener = listener;
        }

        public void run() {
            VoiceCallActivity.getCallStateView(listener.activity).setText("等待对方接听...");


        }
    }
