/*
 * Runs a voice call with "username" from the same screen whether it is outgoing or incoming. An
 * outgoing call waits for message 2 before dialling. Dialling, answering and ending all go through
 * handler as messages 2, 3 and 4, which the click listeners and the timeout drive.
 * VoiceCallStateListener receives the SDK's state changes. A worker thread started in init
 * produces the background blur, with blurHandler and the blur getters and setters connecting it to
 * the views. The listeners reach private state through the static accessors.
 */
package dy.huanxin.ui;

import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import dy.job.BaseActivity;
import dy.job.R;

import unnamed.CallingState;
import unnamed.VoiceAnswerClickListener;
import unnamed.VoiceBackgroundBlurRunnable;
import unnamed.VoiceBackgroundHandler;
import unnamed.VoiceCallStateListener;
import unnamed.VoiceEndClickListener;
import unnamed.VoicePauseToggleListener;
import unnamed.VoiceSpeakerToggleListener;
import unnamed.VoiceStartClickListener;

/**
 * A voice call with "username": outgoing (start, then wait for the answer) or, with "isComingCall",
 * incoming (answer or refuse). Each call state the chat stand-in reports shows its text; when it
 * ends a call record joins the chat. Extras "nickName" and "avatar" (its blurred picture is the
 * background).
 */
public class VoiceCallActivity extends BaseActivity {
    /** No ringtone is played here; the parts stop it when there is one. */
    public SoundPool soundPool;
    public int streamID;
    /**
     * Nothing here changes it; only NORMAL makes saveCallRecord write the chronometer time.
     */
    public CallingState callingState = CallingState.CANCED;
    private String username, avatarUrl;
    /**
     * Toggle states kept for VoicePauseToggleListener and VoiceSpeakerToggleListener, read and
     * written through the static accessors.
     */
    private boolean speakerOn, voicePaused;
    /**
     * Filled through setBlurBitmap; blurHandler was created on the main thread when the activity
     * was constructed, so work on the blur thread can hand results back to the UI through it.
     */
    private Bitmap blurBitmap;
    private TextView callStateView, pauseText, speakerText;
    private Chronometer chronometer;
    private ImageView backgroundView, pauseImage, speakerImage;
    private Button answerButton, hangupButton, startButton;
    private View startLayout, startedLayout;
    private VoiceCallStateListener callStateListener;
    private Handler blurHandler = new VoiceBackgroundHandler(this);

    /** 2: make the call, 3: answer it, 4: end it (refuse it while it still rings here). */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                EMClient.getInstance().callManager().makeVoiceCall(username);
                // The 50 s no-answer timeout starts when the call is placed, not when the screen
                // opens.
                handler.postDelayed(timeoutRunnable, 50000);
            } else if (msg.what == 3) {
                answerButton.setVisibility(View.GONE);
                EMClient.getInstance().callManager().answerCall();
            } else if (msg.what == 4 && answerButton.getVisibility() == View.VISIBLE) {
                EMClient.getInstance().callManager().rejectCall();
            } else if (msg.what == 4) {
                EMClient.getInstance().callManager().endCall();
            }
        }
    };

    /** Nobody answered in time: the call ends. */
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(4);
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_voice_call);
    }

    @Override
    public void init() {
        username = getIntent().getStringExtra("username");
        avatarUrl = getIntent().getStringExtra("avatar");
        // Kept local, because the answer button's visibility stands in for this flag once the
        // screen is shown.
        boolean incoming = getIntent().getBooleanExtra("isComingCall", false);
        ((TextView) findViewById(R.id.tv_nick)).setText(getIntent().getStringExtra("nickName"));
        callStateView = (TextView) findViewById(R.id.tv_call_state);
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        backgroundView = (ImageView) findViewById(R.id.iv_call_bg);
        pauseImage = (ImageView) findViewById(R.id.iv_pause);
        pauseText = (TextView) findViewById(R.id.tv_pause);
        speakerImage = (ImageView) findViewById(R.id.iv_speaker);
        speakerText = (TextView) findViewById(R.id.tv_speaker);
        answerButton = (Button) findViewById(R.id.btn_answer);
        hangupButton = (Button) findViewById(R.id.btn_hangup);
        startButton = (Button) findViewById(R.id.btn_start);
        startLayout = findViewById(R.id.ll_start);
        startedLayout = findViewById(R.id.ll_started);
        startButton.setOnClickListener(new VoiceStartClickListener(this));
        answerButton.setOnClickListener(new VoiceAnswerClickListener(this));
        hangupButton.setOnClickListener(new VoiceEndClickListener(this));
        findViewById(R.id.ll_pause).setOnClickListener(new VoicePauseToggleListener(this));
        findViewById(R.id.ll_speaker).setOnClickListener(new VoiceSpeakerToggleListener(this));
        // An outgoing call opens on the start layout and is not dialled in init; it is dialled
        // only when message 2 arrives.
        startLayout.setVisibility(incoming ? View.GONE : View.VISIBLE);
        startedLayout.setVisibility(incoming ? View.VISIBLE : View.GONE);
        answerButton.setVisibility(incoming ? View.VISIBLE : View.GONE);
        // An outgoing call starts with an empty state text until the listener fills it in.
        callStateView.setText(incoming ? "邀请你进行语音通话" : "");
        callStateListener = new VoiceCallStateListener(this);
        // Registered before any call is made or answered, so no early state change is missed.
        EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
        // The blur runs off the UI thread so the screen can open before the picture is ready.
        new Thread(new VoiceBackgroundBlurRunnable(this)).start();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending timeout so it cannot fire after the activity is gone.
        handler.removeCallbacks(timeoutRunnable);
        EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
        super.onDestroy();
    }

    public void openSpeakerOn() {
        AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audio.setSpeakerphoneOn(true);
    }

    public void closeSpeakerOn() {
        // Stays in communication mode and only moves the sound off the loudspeaker.
        AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audio.setSpeakerphoneOn(false);
    }

    /** Adds the call to the chat with the other side: its length, or how it ended. */
    public void saveCallRecord() {
        // For a NORMAL call the text is the chronometer reading, for example "通话时长 01:23";
        // otherwise it is the current state text.
        String text = callingState == CallingState.NORMAL ? "通话时长 " + chronometer.getText() : callStateView.getText().toString();
        EMMessage record = EMMessage.createTxtSendMessage(text, username);
        record.setAttribute("is_voice_call", true);
        // Inserted locally, not sent; the "is_voice_call" attribute marks the record in the
        // partner's conversation.
        EMClient.getInstance().chatManager().getConversation(username).insertMessage(record);
    }

    /**
     * Static accessors give the click listeners, the state listener and the blur code access to
     * the private views and state.
     */
    public static TextView getCallStateView(VoiceCallActivity a) {
        return a.callStateView;
    }

    public static Chronometer getChronometer(VoiceCallActivity a) {
        return a.chronometer;
    }

    public static ImageView getBackgroundView(VoiceCallActivity a) {
        return a.backgroundView;
    }

    public static String getAvatarUrl(VoiceCallActivity a) {
        return a.avatarUrl;
    }

    public static Bitmap getBlurBitmap(VoiceCallActivity a) {
        return a.blurBitmap;
    }

    public static Bitmap setBlurBitmap(VoiceCallActivity a, Bitmap b) {
        return a.blurBitmap = b;
    }

    public static Handler getBlurHandler(VoiceCallActivity a) {
        return a.blurHandler;
    }

    public static Button getAnswerButton(VoiceCallActivity a) {
        return a.answerButton;
    }

    public static Button getHangupButton(VoiceCallActivity a) {
        return a.hangupButton;
    }

    public static Button getStartButton(VoiceCallActivity a) {
        return a.startButton;
    }

    public static View getStartLayout(VoiceCallActivity a) {
        return a.startLayout;
    }

    public static View getStartedLayout(VoiceCallActivity a) {
        return a.startedLayout;
    }

    public static ImageView getPauseImage(VoiceCallActivity a) {
        return a.pauseImage;
    }

    public static TextView getPauseText(VoiceCallActivity a) {
        return a.pauseText;
    }

    public static ImageView getSpeakerImage(VoiceCallActivity a) {
        return a.speakerImage;
    }

    public static TextView getSpeakerText(VoiceCallActivity a) {
        return a.speakerText;
    }

    public static boolean isSpeakerOn(VoiceCallActivity a) {
        return a.speakerOn;
    }

    public static boolean setSpeakerOn(VoiceCallActivity a, boolean v) {
        return a.speakerOn = v;
    }

    public static boolean isVoicePaused(VoiceCallActivity a) {
        return a.voicePaused;
    }

    public static boolean setVoicePaused(VoiceCallActivity a, boolean v) {
        return a.voicePaused = v;
    }
}
