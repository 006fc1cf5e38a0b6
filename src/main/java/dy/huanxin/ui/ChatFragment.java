/*
 * Shows the chat screen with a back button and with rows for voice and video calls. It does this
 * by extending the base chat fragment and overriding its row-provider hook. The provider it
 * returns asks the call-row provider first and falls back to the base text rows. backListener is
 * shared by the back button and the call-row provider, so it is created before the base view is
 * built.
 */
package dy.huanxin.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import dy.job.R;

import unnamed.CallChatRowProvider;
import unnamed.ChatBackClickListener;

/** The chat as ChatActivity shows it: with a back button and the voice and video call rows. */
public class ChatFragment extends HxEaseChatFragment {
    /**
     * Used by the back icon and handed to CallChatRowProvider, so both go through the same
     * listener.
     */
    private ChatBackClickListener backListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be created before super.onCreateView, because that call runs rowProvider(), which
        // passes backListener to CallChatRowProvider; created later, the provider would get null.
        backListener = new ChatBackClickListener(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.findViewById(R.id.iv_back).setOnClickListener(backListener);
        return view;
    }

    @Override
    protected EaseCustomChatRowProvider rowProvider() {
        final EaseCustomChatRowProvider calls = new CallChatRowProvider(this, backListener);
        final EaseCustomChatRowProvider texts = super.rowProvider();
        return new EaseCustomChatRowProvider() {
            @Override
            public int getCustomChatRowTypeCount() {
                // Reserves one type past the call provider's own types for plain text rows; with 2
                // call types the count is 3.
                return calls.getCustomChatRowTypeCount() + 1;
            }

            @Override
            public int getCustomChatRowType(EMMessage message) {
                int type = calls.getCustomChatRowType(message);
                // A type of 0 or less from the call provider means the message is not a call, so
                // it takes the extra last type; with 2 call types, a text message gets 3.
                return type > 0 ? type : getCustomChatRowTypeCount();
            }

            @Override
            public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
                EaseChatRow row = calls.getCustomChatRow(message, position, adapter);
                // When the call provider returns no row, the base provider's text row is used
                // instead.
                return row != null ? row : texts.getCustomChatRow(message, position, adapter);
            }
        };
    }
}
