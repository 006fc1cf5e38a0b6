package dy.huanxin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dy.huanxin.ui.VideoCallActivityBackUp;
import dy.huanxin.ui.VoiceCallActivity;

/** The chat SDK's incoming call notice ("from", "type" voice or video): opens the call screen to answer. */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String from = intent.getStringExtra("from");
        Intent call = new Intent(context, "video".equals(intent.getStringExtra("type")) ? VideoCallActivityBackUp.class : VoiceCallActivity.class);
        call.putExtra("username", from);
        call.putExtra("nickName", from);
        call.putExtra("isComingCall", true);
        call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(call);
    }
}
