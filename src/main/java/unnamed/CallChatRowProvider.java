/*
 * Picks the custom row for text messages flagged as voice or video calls and builds a
 * ChatRowVoiceCall for them; every other message gets type 0 and no custom row.
 */
package unnamed;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import dy.huanxin.ui.ChatFragment;
import dy.huanxin.widget.ChatRowVoiceCall;

public final class CallChatRowProvider implements EaseCustomChatRowProvider {
    final ChatFragment fragment;
    /**
     * Keeps the fragment so that new rows can be created against its activity.
     */
    private CallChatRowProvider(ChatFragment fragment){
        this.fragment = fragment;
    }

    /**
     * The listener argument is ignored; only the fragment is kept.
     */
    public CallChatRowProvider(ChatFragment fragment, ChatBackClickListener ignored){
        this(fragment);
    }

    @Override
    public int getCustomChatRowTypeCount() {
        // sent and received voice calls and video calls
        return 4;
    }

    @Override
    public int getCustomChatRowType(EMMessage message) {
        // The voice flag is checked first, so a message carrying both flags is typed as a voice
        // call. Example: a received video call gives 4, and a sent voice call gives 1.
        if (message.getType() == EMMessage.Type.TXT) {
            if (message.getBooleanAttribute("is_voice_call", false)) {
                return message.direct() == EMMessage.Direct.RECEIVE ? 2 : 1;
            } else if (message.getBooleanAttribute("is_video_call", false)) {
                return message.direct() == EMMessage.Direct.RECEIVE ? 4 : 3;
            }
        }
        return 0;
    }

    @Override
    public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
        if (message.getType() == EMMessage.Type.TXT)
            // voice call or video call
            if (message.getBooleanAttribute("is_voice_call", false) ||
                    message.getBooleanAttribute("is_video_call", false)) {
                // Both call kinds and both directions share this one row class.
                return new ChatRowVoiceCall(fragment.getActivity(), message, position, adapter);
            }

        // Null for any message that is not a text message flagged as a call.
        return null;
    }
}
