// Stand-in for Hyphenate chat's com.hyphenate.chat.EMMessageBody.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
