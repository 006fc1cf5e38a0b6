package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int success and a ListBean with title, description, SetList packages and a
 * Coupon_infoBean giving a coupon id and price, the price stored as a string.
 */
public class SelectPositionSetResp implements Serializable {
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public Coupon_infoBean coupon_info;
        public String description;
        public String title;
        public List<SetList> packageList;
        public static class Coupon_infoBean implements Serializable {
            public String price;
            public String coupon_id;
        }
    }
}
