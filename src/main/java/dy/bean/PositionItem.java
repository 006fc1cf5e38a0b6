package dy.bean;

import java.io.Serializable;

/**
 * Job card with treatment, headcount, time, logo and related merchant count, an IconsBean of
 * feature markers, and a selection boolean that starts false.
 */
public class PositionItem implements Serializable {
    public String add_time_show;
    public String base_treatment;
    public String head_count;
    public IconsBean icons;
    public boolean isSelect;
    public String job_id;
    public String job_title;
    public String logo;
    public String relate_merchant_count;
    public String title;
    /**
     * Each icon marker is a string rather than a boolean, so presence checks must compare text.
     */
    public static class IconsBean implements Serializable {
        public String is_bonus;
        public String meals;
        public String res_time;
        public String is_accommodation;
        public String work_experience_type;
        public String insurance;
    }
}
