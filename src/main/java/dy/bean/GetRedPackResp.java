/*
 * Reply whose list is one ListBean of strings: button_title, title, subtitle and not_get, the last
 * kept as text too.
 */
package dy.bean;

import java.io.Serializable;

public class GetRedPackResp implements Serializable {
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public String button_title;
        public String title;
        public String subtitle;
        public String not_get;
    }
}
