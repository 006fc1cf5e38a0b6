// Stand-in for Hyphenate chat's com.hyphenate.chat.EMContactManager: one contact listener;
// deliverContactDeleted lets a test have another user remove this one.
package com.hyphenate.chat;

public class EMContactManager {
    private EMContactListener listener;

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
    }

    /** Test hook: the user removed this user from their contacts; the conversation goes too. */
    public void deliverContactDeleted(String username) {
        EMClient.getInstance().chatManager().deleteConversation(username, true);
        if (listener != null) {
            listener.onContactDeleted(username);
        }
    }
}
