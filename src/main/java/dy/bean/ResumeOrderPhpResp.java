package dy.bean;

import java.io.Serializable;

/**
 * Holds error text, an int success and a ListBean of six payment request strings: app and partner
 * ids, prepay id, nonce, timestamp and signature.
 */
public class ResumeOrderPhpResp implements Serializable {
    public String error;
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
