package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Merchant entry with company, distance, verification, contact and title strings and a list of
 * JoblistItem jobs; even numbers and flags are held as text.
 */
public class MerchantListDetailItem implements Serializable {
    public String company_title;
    public String dist;
    public String is_authentication;
    public String is_card_authentication;
    public List<JoblistItem> joblist;
    public String logo;
    public String merchant_id;
    public String merchant_title;
    public String position_title;
    public String title;
    public String true_name;
    public String xj;
    /**
     * This job summary is also referenced by MerchantDetailResp, so any change here affects both;
     * salary bounds stay strings.
     */
    public static class JoblistItem implements Serializable {
        public String job_id;
        public String position_id;
        public String is_jp;
        public String job_title;
        public String base_treatment_min;
        public String base_treatment_max;
    }
}
