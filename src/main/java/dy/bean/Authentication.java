/*
 * Reply with an int success code and a single ListBean, not a collection, holding title, two photo
 * fields and expire_time.
 */
package dy.bean;

import java.io.Serializable;

public class Authentication implements Serializable {
    public int success;
    public ListBean list;
    public static class ListBean implements Serializable {
        public String title;
        public String photo1;
        public String photo4;
        public String expire_time;
    }
}
