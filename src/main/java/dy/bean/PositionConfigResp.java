package dy.bean;

import java.io.Serializable;

/**
 * Holds an int code and a message, plus a DataBean of seventeen string settings covering
 * headcount, pay, requirements, times, language, advantages and welfare tags.
 */
public class PositionConfigResp implements Serializable {
    public int code;
    public String msg;
    public DataBean data;
    public static class DataBean implements Serializable {
        public String head_count;
        public String base_treatment;
        public String gender;
        public String age;
        public String work_experience;
        public String res_time;
        public String work_time;
        /**
         * The capitalized Work_time_1_start and Work_time_1_end differ in case from
         * QueryPublishJobResp's names, so code that matches fields by exact name treats them as
         * different keys.
         */
        public String Work_time_1_start;
        public String Work_time_1_end;
        public String height;
        public String weight;
        public String face;
        public String house_hold;
        public String certificate;
        public String language;
        public String job_advs;
        public String welfare_tags;
    }
}
