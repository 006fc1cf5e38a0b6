package unnamed;

import android.widget.Toast;

    /**
     * Shows a short VOICE_RESUME toast with the application context, on the UI thread.
     */
    class VoiceResumeToastRunnable implements Runnable {
        final VoiceCallStateListener listener;

        VoiceResumeToastRunnable(VoiceCallStateListener listener) {
            this.listener = listener;
        }

        public void run() {
            Toast.makeText(listener.activity.getApplicationContext(), "VOICE_RESUME", Toast.LENGTH_SHORT).show();
        }
    }
