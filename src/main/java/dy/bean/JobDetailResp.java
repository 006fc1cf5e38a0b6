/*
 * Job detail reply: NearJobList holds JobListItem entries beside list, a single ListBean with job,
 * company, contact, location and photo data.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class JobDetailResp implements Serializable {
    public String error;
    public List<JobListItem> NearJobList;
    public int success;
    public ListBean list;
    public static class ListBean implements Serializable {
        public String job_title;
        public String base_treatment;
        public String company_title;
        public String address;
        public String content;
        public String interview_id;
        public String collect_id;
        public String tel;
        public String true_name;
        public String title;
        public String lat;
        public String lng;
        /**
         * is_collect and is_hcenough are ints, while lat, lng and the ids are strings.
         */
        public int is_collect;
        public List<JobInfoImg> big_photo_list;
        public List<JobInfoImg> small_photo_list;
        public String company_id;
        public int is_hcenough;
        /**
         * big_photos_list, of BigPhotosListItem logos, is separate from big_photo_list, of
         * JobInfoImg, so filling or reading one leaves the other untouched.
         */
        public List<BigPhotosListItem> big_photos_list;
        public List<MerchantListItem> merchant_list;
        public ShareList shareList;
        public static class BigPhotosListItem implements Serializable {
            public String logo;
        }
    }
}
