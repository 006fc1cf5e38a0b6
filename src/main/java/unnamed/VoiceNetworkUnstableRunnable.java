/*
 * Queued on the UI thread by the voice listener when the SDK reports NETWORK_UNSTABLE.
 */
package unnamed;

    class VoiceNetworkUnstableRunnable implements Runnable {
        final VoiceCallStateListener listener;

        VoiceNetworkUnstableRunnable(VoiceCallStateListener listener) {
            this.listener = listener;
        }

        public void run() {
        }
    }
