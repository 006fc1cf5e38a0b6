/*
 * Places or answers a video call with "username" and tracks it until it ends. Answering and ending
 * both go through handler as messages 3 and 4, from the buttons and from the 50-second no-answer
 * timeout. VideoCallStateListener, registered in init and removed in onDestroy, receives the SDK's
 * state changes and reaches the private views and flags through the static getters. saveCallRecord
 * writes the outcome into the chat with that user.
 */
package dy.huanxin.ui;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import dy.job.BaseActivity;
import dy.job.R;

import unnamed.CallingState;
import unnamed.VideoCallStateListener;

/**
 * A video call with "username" (no picture on the chat stand-in): outgoing, or with "isComingCall"
 * incoming. Each call state shows its text; when it ends a call record joins the chat.
 */
public class VideoCallActivityBackUp extends BaseActivity {
    /** No ringtone is played here; the parts stop it when there is one. */
    public SoundPool soundPool;
    /**
     * Nothing here sets it; it stays 0 unless set from outside.
     */
    public int streamID;
    /**
     * Nothing here changes it; only NORMAL makes saveCallRecord write the duration instead of the
     * state text.
     */
    public CallingState callingState = CallingState.CANCED;
    /**
     * Read only by saveCallRecord, and only for a call in the NORMAL state.
     */
    public String callDruationText;
    public boolean isInComingCall;
    private String username;
    /**
     * answered decides between reject and end; hangupByMe is read by the state listener through
     * isHangupByMe.
     */
    private boolean answered, hangupByMe, muteState, handsfreeState;
    private TextView callStateView, networkStatusView;
    private Chronometer chronometer;
    private ImageView muteImage;
    private View rootLayout, waitingView;
    private VideoCallStateListener callStateListener;
    /**
     * Only handed out through getUiHandler.
     */
    private Handler uiHandler = new Handler();

    /** 3: answer the call, 4: end it (refuse it while it still rings here). */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 3) {
                // Set before the SDK call so that a later message 4 ends the call instead of
                // rejecting it.
                answered = true;
                findViewById(R.id.btn_answer_call).setVisibility(View.GONE);
                EMClient.getInstance().callManager().answerCall();
            } else if (msg.what == 4) {
                // Set before the SDK call so that the state change that follows sees the hang-up
                // as local.
                hangupByMe = true;
                // Only an incoming call that has not been answered is rejected; an outgoing or
                // answered call is ended.
                if (isInComingCall && !answered) {
                    EMClient.getInstance().callManager().rejectCall();
                } else {
                    EMClient.getInstance().callManager().endCall();
                }
            }
        }
    };

    /** Nobody answered in time: the call ends. */
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Goes through message 4, so a timeout follows the same path as pressing hang-up,
            // including setting hangupByMe.
            handler.sendEmptyMessage(4);
        }
    };

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_video_call);
    }

    @Override
    public void init() {
        username = getIntent().getStringExtra("username");
        isInComingCall = getIntent().getBooleanExtra("isComingCall", false);
        rootLayout = findViewById(R.id.root_layout);
        callStateView = (TextView) findViewById(R.id.tv_call_state);
        networkStatusView = (TextView) findViewById(R.id.tv_network_status);
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        muteImage = (ImageView) findViewById(R.id.iv_mute);
        waitingView = findViewById(R.id.ll_waiting);
        ((TextView) findViewById(R.id.tv_nick)).setText(getIntent().getStringExtra("nickName"));
        // Only an incoming call can be answered.
        findViewById(R.id.btn_answer_call).setVisibility(isInComingCall ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_answer_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(3);
            }
        });
        findViewById(R.id.btn_hangup_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(4);
            }
        });
        findViewById(R.id.iv_mute).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // muteState flips only if the SDK call did not throw; a thrown exception is
                // printed and leaves the state as it was.
                try {
                    if (muteState) {
                        EMClient.getInstance().callManager().pauseVoiceTransfer();
                    } else {
                        EMClient.getInstance().callManager().resumeVoiceTransfer();
                    }
                    muteState = !muteState;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        callStateListener = new VideoCallStateListener(this);
        // Registered before makeVideoCall, so the listener sees the call's first state changes.
        EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
        if (isInComingCall) {
            callStateView.setText("邀请你进行视频通话");
        } else {
            // An outgoing call is dialled at once and ends after 50000 ms, or 50 s, with no
            // answer; an incoming call has no timeout.
            EMClient.getInstance().callManager().makeVideoCall(username);
            handler.postDelayed(timeoutRunnable, 50000);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending timeout so it cannot fire after the activity is gone.
        handler.removeCallbacks(timeoutRunnable);
        EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
        super.onDestroy();
    }

    public void openSpeakerOn() {
        // Switches the audio to communication mode and routes it to the loudspeaker; nothing in
        // this class calls it.
        AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audio.setSpeakerphoneOn(true);
    }

    /** Adds the call to the chat with the other side: its length, or how it ended. */
    public void saveCallRecord() {
        // A NORMAL call records "通话时长 " plus the duration text; any other state records whatever
        // the state view currently shows.
        String text = callingState == CallingState.NORMAL ? "通话时长 " + callDruationText : callStateView.getText().toString();
        EMMessage record = EMMessage.createTxtSendMessage(text, username);
        record.setAttribute("is_video_call", true);
        // Inserted locally into the partner's conversation, not sent; the "is_video_call"
        // attribute marks it as a call record.
        EMClient.getInstance().chatManager().getConversation(username).insertMessage(record);
    }

    /**
     * Static getters let VideoCallStateListener reach the private views and flags.
     */
    public static TextView getCallStateView(VideoCallActivityBackUp a) {
        return a.callStateView;
    }

    public static TextView getNetworkStatusView(VideoCallActivityBackUp a) {
        return a.networkStatusView;
    }

    public static Chronometer getChronometer(VideoCallActivityBackUp a) {
        return a.chronometer;
    }

    public static ImageView getMuteImage(VideoCallActivityBackUp a) {
        return a.muteImage;
    }

    public static View getRootLayout(VideoCallActivityBackUp a) {
        return a.rootLayout;
    }

    public static View getWaitingView(VideoCallActivityBackUp a) {
        return a.waitingView;
    }

    public static Handler getUiHandler(VideoCallActivityBackUp a) {
        return a.uiHandler;
    }

    public static boolean isAnswered(VideoCallActivityBackUp a) {
        return a.answered;
    }

    public static boolean isHangupByMe(VideoCallActivityBackUp a) {
        return a.hangupByMe;
    }

    public static boolean setMuteState(VideoCallActivityBackUp a, boolean v) {
        return a.muteState = v;
    }

    public static boolean setHandsfreeState(VideoCallActivityBackUp a, boolean v) {
        return a.handsfreeState = v;
    }
}
