package dy.bean;

import java.io.Serializable;

/**
 * Three int counters nested under list, which may be null; counters that are never set stay 0.
 */
public class MessageCountResp implements Serializable {
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public int message_count;
        public int job_count;
        public int visitor_count;
    }
}
