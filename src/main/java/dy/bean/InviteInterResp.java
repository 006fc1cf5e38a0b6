/*
 * Reply with success and msg; list is one ListBean with title, base_treatment, address, contact
 * and phone_number strings.
 */
package dy.bean;

import java.io.Serializable;

public class InviteInterResp implements Serializable {
    public int success;
    public String msg;
    public ListBean list;
    public static class ListBean implements Serializable {
        public String title;
        public String base_treatment;
        public String address;
        public String contact;
        public String phone_number;
    }
}
