package unnamed;

/**
 * The notification operations NotificationImplBase provides; the same set as NotificationCompatImpl.
 */
public interface NotificationImpl extends NotificationCompatImpl {
}
