// Stand-in for Hyphenate chat's com.hyphenate.chat.EMMessageListener.
package com.hyphenate.chat;

import java.util.List;

public interface EMMessageListener {
    /** Messages that arrived for the logged-in user. */
    void onMessageReceived(List<EMMessage> messages);

    /** Messages this user sent that reached the other side. */
    void onMessageDelivered(List<EMMessage> messages);
}
