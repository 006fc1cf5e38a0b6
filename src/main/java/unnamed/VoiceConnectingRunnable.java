/*
 * Sets the voice call state text to a fixed Chinese connecting message when the listener reports
 * CONNECTING, on the UI thread.
 */
package unnamed;

import dy.huanxin.ui.VoiceCallActivity;

    class VoiceConnectingRunnable implements Runnable {
        final VoiceCallStateListener listener;

        VoiceConnectingRunnable(VoiceCallStateListener listener) {
            this.listener = listener;
        }

        public void run() {
            VoiceCallActivity.getCallStateView(listener.activity).setText("正在连接对方...");


        }
    }
