// Stand-in for EaseUI's com.hyphenate.easeui.widget.EaseChatMessageList: the message list of one
// conversation; each message gets the row its custom row provider makes (a plain text row when the
// provider has none).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends ListView {
    private EMConversation conversation;
    private EaseCustomChatRowProvider provider;
    private List<EMMessage> messages = new ArrayList<EMMessage>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = messages.get(position);
            // Asks the provider for every message and ignores convertView; EaseUI's adapter first
            // checks getCustomChatRowType and reuses rows by view type.
            View row = provider == null ? null : provider.getCustomChatRow(message, position, this);
            if (row == null) {
                TextView text = new TextView(getContext());
                text.setText(((EMTextMessageBody) message.getBody()).getMessage());
                row = text;
            }
            return row;
        }
    };

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EMConversation conversation, EaseCustomChatRowProvider provider) {
        this.conversation = conversation;
        this.provider = provider;
        setAdapter(adapter);
        refresh();
    }

    /** Shows the conversation's messages as they are now. */
    public void refresh() {
        messages = conversation.getAllMessages();
        adapter.notifyDataSetChanged();
    }

    /** Refreshes and scrolls to the newest message. */
    public void refreshSelectLast() {
        refresh();
        setSelection(messages.size() - 1);
    }
}
