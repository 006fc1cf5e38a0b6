/*
 * Immutable wrapper handing one EventBean to subscribers; the reference is fixed at construction.
 */
package dy.event;

import dy.bean.EventBean;

/**
 * 邀约面试发出后的通知（EventBus 事件），带着被邀约的那一行
 */
public class FirstEvent {
    public final EventBean eventBean;

    public FirstEvent(EventBean eventBean) {
        this.eventBean = eventBean;
    }
}
