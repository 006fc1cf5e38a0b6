/*
 * Reply whose list is one ListBean with true_name, gender, birthday and logo, every one a string,
 * birthday included.
 */
package dy.bean;

import java.io.Serializable;

public class FastCompanyInfoResp implements Serializable {
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public String true_name;
        public String gender;
        public String birthday;
        public String logo;
    }
}
