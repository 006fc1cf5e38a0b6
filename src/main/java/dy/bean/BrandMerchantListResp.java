/*
 * Reply with an int code and msg; its data holds a title, content text and the list of
 * MerchantListItem entries.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class BrandMerchantListResp implements Serializable {
    public int code;
    public String msg;
    public DataBean data;
    public static class DataBean implements Serializable {
        public String title;
        public String content;
        public List<MerchantListItem> merchant_list;
    }
}
