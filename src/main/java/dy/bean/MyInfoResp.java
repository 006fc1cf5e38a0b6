package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Profile under list with merchant tags and two sections, jobs and merchants, each made of a total
 * plus its entries.
 */
public class MyInfoResp implements Serializable {
    public int success;
    public ListBean list;
    public static class ListBean implements Serializable {
        public String logo;
        public String true_name;
        public String merchant_title;
        public String description;
        public List<String> merchant_tag;
        public JobInfoBean job_info;
        public MerchantInfoBean merchant_info;
        public static class JobInfoBean implements Serializable {
            /**
             * The total is a string stored apart from the list, so it is not derived from the list
             * size.
             */
            public String total;
            public List<MyInfoJob> list;
        }
        public static class MerchantInfoBean implements Serializable {
            /**
             * Like the job section, this total is independent of how many merchants the list
             * holds.
             */
            public String total;
            public List<MyInfoMerchant> list;
        }
    }
}
