/*
 * Reply whose list is one ListBean holding button_title and is_click, the flag kept as a string.
 */
package dy.bean;

import java.io.Serializable;

public class InviteResumeStoreResp implements Serializable {
    public String error;
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public String button_title;
        public String is_click;
    }
}
