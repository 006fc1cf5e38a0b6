/*
 * Reply whose list field is one ListBean holding status, mobile and message strings, not a
 * collection.
 */
package dy.bean;

import java.io.Serializable;

public class CallPhoneResp implements Serializable {
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public String status;
        public String mobile;
        public String message;
    }
}
