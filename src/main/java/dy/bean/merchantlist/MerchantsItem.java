package dy.bean.merchantlist;

import java.io.Serializable;

/**
 * Merchant entry with id, address, city, logo, parent name and title, plus an int is_checked that
 * is 0 unless set.
 */
public class MerchantsItem implements Serializable {
    public String merchant_id;
    public String address;
    public String city;
    public int is_checked;
    public String logo;
    public String parentName;
    public String title;
}
