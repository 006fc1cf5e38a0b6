package dy.bean;

import java.io.Serializable;

/**
 * Merchant summary holding address, distance, id and title, all as strings.
 */
public class MerchantListItem implements Serializable {
    public String address;
    public String dist;
    public String merchant_id;
    public String title;
}
