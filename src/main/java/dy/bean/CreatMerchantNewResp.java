/*
 * Reply with error, msg and success; merchant_id sits inside list, which is one ListBean object.
 */
package dy.bean;

import java.io.Serializable;

public class CreatMerchantNewResp implements Serializable {
    public String error;
    public ListBean list;
    public String msg;
    public int success;
    public static class ListBean implements Serializable {
        public String merchant_id;
    }
}
