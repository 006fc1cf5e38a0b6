package dy.bean;

import java.io.Serializable;

/**
 * Profile summary under list with logo, names, merchant and position, verification markers,
 * birthday, gender and contact handles, all as strings; list stays null if never filled.
 */
public class MyFragmentResp implements Serializable {
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public String logo;
        public String true_name;
        public String merchant_title;
        /**
         * Distance arrives as two separate strings, a number and a unit.
         */
        public String dist_num;
        public String dist_unit;
        public String is_authentication;
        public String is_card_authentication;
        public String birthday;
        public String description;
        public String gender;
        public String is_perfect;
        public String position_id;
        public String position_title;
        public String qq;
        public String user_name;
        public String weixin;
    }
}
