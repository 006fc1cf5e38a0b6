/*
 * Serializable coupon entry; price and the start and end times are strings.
 */
package dy.bean;

import java.io.Serializable;

public class CouponInfo implements Serializable {
    public String coupon_id;
    public String end_time;
    public String price;
    public String start_time;
}
