package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int success and a ListBean of SetList packages; its coupon is a double, unlike the
 * string coupon price in SelectPositionSetResp.
 */
public class SelectSetResp implements Serializable {
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public double coupon;
        public String description;
        public String coupon_msg;
        public List<SetList> packageList;
    }
}
