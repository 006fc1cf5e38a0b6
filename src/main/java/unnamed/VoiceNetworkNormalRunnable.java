/*
 * Queued on the UI thread by the voice listener when the SDK reports NETWORK_NORMAL.
 */
package unnamed;

    class VoiceNetworkNormalRunnable implements Runnable {
        final VoiceCallStateListener listener;

        VoiceNetworkNormalRunnable(VoiceCallStateListener listener) {
            this.listener = listener;
        }

        public void run() {
        }
    }
