/*
 * Reply whose list is one ListBean of three string flags: is_verify, company_is_complete and
 * user_is_complete.
 */
package dy.bean;

import java.io.Serializable;

public class CompleteResp implements Serializable {
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public String is_verify;
        public String company_is_complete;
        public String user_is_complete;
    }
}
