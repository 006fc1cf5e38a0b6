/*
 * Holds an int success and an error string, plus a ListBean with merchant identity, company,
 * address, coordinates and logo strings and a job list.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class MerchantDetailResp implements Serializable {
    public int success;
    public String error;
    public ListBean list;
    public static class ListBean implements Serializable {
        public String merchant_id;
        public String title;
        public String company_title;
        public String address;
        /**
         * Latitude and longitude are kept as strings, so they must be parsed before use as
         * numbers.
         */
        public String lat;
        public String lng;
        public String logo;
        /**
         * Reuses MerchantListDetailItem.JoblistItem, which is Serializable, so the whole nested
         * reply can still be serialized.
         */
        public List<MerchantListDetailItem.JoblistItem> joblist;
    }
}
