// Stand-in for the EventBus event bean LuckyMoneyGetEvent of the app's EaseUI module (com.hyphenate.easeui.model).
package com.hyphenate.easeui.model;

public class LuckyMoneyGetEvent {
    public String user_id;
    public String hb_id;
}
