package dy.huanxin.ui;

import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.content.Intent;

import dy.job.BaseActivity;
import dy.job.R;

/**
 * 聊天: the chat with "userId" (shown as "nickName"), in a ChatFragment given this screen's extras
 * ("extra_say_hello", "error", "forward_msg_id"). The open chat is activityInstance.
 */
public class ChatActivity extends BaseActivity {
    /** Broadcast (local) when a chat closes: what was read there changes the homes' counts. */
    public static final String ACTION_CONVERSATION_CHANGED = "action_contact_changanged";
    public static ChatActivity activityInstance;
    public String toChatUsername;

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_chat);
    }

    @Override
    public void init() {
        activityInstance = this;
        toChatUsername = getIntent().getStringExtra("userId");
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    @Override
    protected void onDestroy() {
        if (activityInstance == this) {
            activityInstance = null;
        }
        // The home's unread count and conversation list follow what was read here.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_CONVERSATION_CHANGED));
        super.onDestroy();
    }

    public String getToChatUsername() {
        return toChatUsername;
    }
}
