package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Resume preview under list: a ResumeInfoBean of personal, contact, experience, education,
 * language and expectation fields, plus a list of ResumePhotoListItem photos, with both nested
 * levels Serializable.
 */
public class MyResumePreviewInfoResp implements Serializable {
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public ResumeInfoBean resumeInfo;
        public List<ResumePhotoListItem> photoList;
        /**
         * Every resume field is a String, including age, height, weight and city_id, so callers
         * must parse numbers themselves.
         */
        public static class ResumeInfoBean implements Serializable {
            public String full_name;
            public String profile;
            public String resume_id;
            public String gender;
            public String age;
            public String birthday;
            public String height;
            public String weight;
            public String marital_status;
            public String house_hold;
            public String present_address;
            public String city;
            public String city_id;
            public String phone;
            public String weixin;
            public String qq;
            public String work_experience_type;
            /**
             * The experience range is split into type, min and max strings, and none of them is
             * parsed here.
             */
            public String work_experience_min;
            public String work_experience_max;
            public String highest_degree;
            public String language;
            public String languageIndex;
            public String expected_job_position;
            /**
             * The expected salary range comes as min and max strings, and this class neither
             * orders nor checks them.
             */
            public String expected_treatment_min;
            public String expected_treatment_max;
            public String expected_area;
            public String id_card;
            public String true_name;
        }
    }
}
