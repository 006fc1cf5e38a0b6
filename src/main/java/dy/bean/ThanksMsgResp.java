package dy.bean;

import java.io.Serializable;

/**
 * Holds a ListBean with a single message string and has no status field.
 */
public class ThanksMsgResp implements Serializable {
    public ListBean list;
    public static class ListBean implements Serializable {
        public String message;
    }
}
