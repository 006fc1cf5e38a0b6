package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int code and a message, plus a DataBean with a fair's title and logo, share data and a
 * brand list.
 */
public class PinDetailResp implements Serializable {
    public int code;
    public String msg;
    public DataBean data;
    public static class DataBean implements Serializable {
        public FairBean fair;
        /**
         * Reuses the Serializable ShareList type, which keeps DataBean serializable.
         */
        public ShareList share;
        public List<BrandBean> brand_list;
        public static class BrandBean implements Serializable {
            public String brand_id;
            public String title;
            /**
             * merchant_count is a string, so it must be parsed before any arithmetic.
             */
            public String merchant_count;
        }
        public static class FairBean implements Serializable {
            public String title;
            public String logo;
        }
    }
}
