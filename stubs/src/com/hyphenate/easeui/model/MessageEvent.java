// Stand-in for the EventBus event bean MessageEvent of the app's EaseUI module (com.hyphenate.easeui.model).
package com.hyphenate.easeui.model;

public class MessageEvent {
    public String resultStatus;
}
