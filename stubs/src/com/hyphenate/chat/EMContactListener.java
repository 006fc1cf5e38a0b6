// Stand-in for Hyphenate chat's com.hyphenate.chat.EMContactListener.
package com.hyphenate.chat;

public interface EMContactListener {
    /** The user removed this user from their contacts. */
    void onContactDeleted(String username);
}
