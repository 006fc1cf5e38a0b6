/*
 * Reply whose list is one ListBean with a single is_interview string flag.
 */
package dy.bean;

import java.io.Serializable;

public class IsInterViewResp implements Serializable {
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public String is_interview;
    }
}
