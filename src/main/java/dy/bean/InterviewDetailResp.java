/*
 * Reply whose list ListBean gives job_id, title, a merchant_id and a MerchantsBean list.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class InterviewDetailResp implements Serializable {
    public int success;
    public String error;
    public ListBean list;
    public static class ListBean implements Serializable {
        public String job_id;
        public String title;
        public String merchant_id;
        public List<MerchantsBean> merchants;
    }
    /**
     * Sibling of ListBean, so named InterviewDetailResp.MerchantsBean; each one has its own
     * merchant_id, distinct from the ListBean one.
     */
    public static class MerchantsBean implements Serializable {
        public String merchant_id;
        public String full_name;
    }
}
