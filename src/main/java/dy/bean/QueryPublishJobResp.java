package dy.bean;

import java.io.Serializable;

/**
 * Holds an int code and a DataBean of job posting fields: title and alias, industry and position
 * ids, description, pay, requirements, merchant ids and up to three work periods, all as strings.
 */
public class QueryPublishJobResp implements Serializable {
    public int code;
    public DataBean data;
    public static class DataBean implements Serializable {
        public String title;
        public String industry_id;
        public String welfare_tags;
        public String job_advs;
        public String position_id;
        public String title_alias;
        public String description;
        public String head_count;
        public String base_treatment;
        public String gender;
        public String age;
        public String work_experience;
        /**
         * merchant_ids is a single string rather than a list, so several ids must share one field.
         */
        public String merchant_ids;
        public String res_time;
        public String work_time;
        /**
         * Three numbered start and end pairs allow up to three work periods; any pair that is
         * never set stays null.
         */
        public String work_time_1_start;
        public String work_time_1_end;
        public String work_time_2_start;
        public String work_time_2_end;
        public String work_time_3_start;
        public String work_time_3_end;
        public String height;
        public String weight;
        public String face;
        public String house_hold;
        public String certificate;
        public String language;
    }
}
