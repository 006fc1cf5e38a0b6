/*
 * Shows a call record message as a text row whose label depends on the "is_video_call" attribute.
 * A tap opens either the video or the voice call screen and passes the chat partner's user name as
 * "username". The content field is assigned in onFindViewById and then used in onSetUpView, so the
 * view lookup must run before the setup.
 */
package dy.huanxin.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import dy.huanxin.ui.VideoCallActivityBackUp;
import dy.huanxin.ui.VoiceCallActivity;
import dy.job.R;

/** A voice or video call record in the chat; a tap calls the partner again the same way. */
public class ChatRowVoiceCall extends EaseChatRow {
    /**
     * The row's only text view. It is null until onFindViewById runs.
     */
    private TextView content;

    public ChatRowVoiceCall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.row_voice_call, this);
    }

    @Override
    protected void onFindViewById() {
        content = (TextView) findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onSetUpView() {
        // A missing attribute reads as false, so an untagged record is shown and redialled as a
        // voice call. The value is final so the click listener below can capture it.
        final boolean video = message.getBooleanAttribute("is_video_call", false);
        // This assumes the message has a text body. For example, a voice record whose body is
        // "03:15" shows as "[语音通话] 03:15".
        content.setText((video ? "[视频通话] " : "[语音通话] ") + ((EMTextMessageBody) message.getBody()).getMessage());
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, video ? VideoCallActivityBackUp.class : VoiceCallActivity.class);
                // For a received record the partner is the sender, and for a sent record it is the
                // recipient. Either way the call goes to the other party.
                intent.putExtra("username", message.direct() == EMMessage.Direct.RECEIVE ? message.getFrom() : message.getTo());
                context.startActivity(intent);
            }
        });
    }
}
