package dy.bean;

/**
 * Carries one int message count, which is 0 unless set; not Serializable.
 */
public class UnReadDYMessageEvent {
    public int dyMessageCount;
}
