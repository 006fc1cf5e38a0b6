/*
 * Shows a short toast with the fixed text VOICE_PAUSE, using the application context, posted to
 * the UI thread by the voice listener.
 */
package unnamed;

import android.widget.Toast;

    class VoicePauseToastRunnable implements Runnable {
        final VoiceCallStateListener listener;

        VoicePauseToastRunnable(VoiceCallStateListener listener) {
            this.listener = listener;
        }

        public void run() {
            Toast.makeText(listener.activity.getApplicationContext(),"VOICE_PAUSE", Toast.LENGTH_SHORT).show();
        }
    }
