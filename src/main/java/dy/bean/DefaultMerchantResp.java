/*
 * Reply whose list is one ListBean holding count and merchant_id, both strings, so count needs
 * parsing before arithmetic.
 */
package dy.bean;

import java.io.Serializable;

public class DefaultMerchantResp implements Serializable {
    public String error;
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public String count;
        public String merchant_id;
    }
}
