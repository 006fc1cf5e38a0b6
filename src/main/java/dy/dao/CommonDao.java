/*
 * Holds only AsyncEvent, a one-method callback that takes any result object.
 */
package dy.dao;

/**
 * 异步取数据的回调：取到的结果交给 AsyncEvent.eventType
 */
public class CommonDao {

    public interface AsyncEvent {
        void eventType(Object obj);
    }
}
