package dy.bean;

import java.io.Serializable;

/**
 * Resume summary with age, ids, aword, city, name, gender, logo and experience text, all as
 * strings.
 */
public class ResumeItem implements Serializable {
    public String age;
    public String apply_id;
    public String aword;
    public String city_name;
    public String full_name;
    public String gender;
    public String logo;
    public String resume_id;
    public String user_id;
    public String work_exp_show;
}
