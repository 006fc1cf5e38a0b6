// Stand-in for the EventBus event bean ExchangeContactEvent of the app's EaseUI module (com.hyphenate.easeui.model).
package com.hyphenate.easeui.model;

public class ExchangeContactEvent {
    public String msg_id;
    public String exchange;
}
