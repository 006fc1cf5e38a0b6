// Stand-in for Hyphenate chat's com.hyphenate.chat.EMChatManager: conversations live in memory, a
// sent message is stored and reported delivered to the registered listeners, and
// deliverIncomingText lets a test hand in a message from another user.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();
    private final List<EMMessageListener> listeners = new ArrayList<EMMessageListener>();

    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    /** Forgets the conversation with the user and its messages. */
    public synchronized boolean deleteConversation(String username, boolean deleteMessages) {
        return conversations.remove(username) != null;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<String, EMConversation>(conversations);
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(EMMessage message) {
        getConversation(message.getTo()).insertMessage(message);
        for (EMMessageListener listener : new ArrayList<EMMessageListener>(listeners)) {
            listener.onMessageDelivered(Collections.singletonList(message));
        }
    }

    /** Test hook: a text message from another user arrives for the logged-in user, with the
     *  string attributes given as key, value, key, value... */
    public EMMessage deliverIncomingText(String from, String text, String... attributes) {
        EMMessage message = new EMMessage(EMMessage.Direct.RECEIVE, from, EMClient.getInstance().getCurrentUser(), new EMTextMessageBody(text));
        for (int i = 0; i + 1 < attributes.length; i += 2) {
            message.setAttribute(attributes[i], attributes[i + 1]);
        }
        getConversation(from).insertMessage(message);
        for (EMMessageListener listener : new ArrayList<EMMessageListener>(listeners)) {
            listener.onMessageReceived(Collections.singletonList(message));
        }
        return message;
    }
}
