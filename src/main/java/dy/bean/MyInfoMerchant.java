package dy.bean;

import java.io.Serializable;

/**
 * Merchant summary holding address, full name and id strings.
 */
public class MyInfoMerchant implements Serializable {
    public String address;
    public String full_name;
    public String merchant_id;
}
