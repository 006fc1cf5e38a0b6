/*
 * Serializable person and job summary in which every field is a string. dist, dist_num and
 * dist_unit are three separate fields, and expected_treatment and work_experience each have a _max
 * partner, so a range is read from two fields.
 */
package dy.bean;

import java.io.Serializable;

public class FriendInfo implements Serializable {
    public String city;
    public String date;
    public String dist;
    public String dist_num;
    public String dist_unit;
    public String expected_job_place;
    public String expected_job_position;
    public String expected_treatment;
    public String expected_treatment_max;
    public String full_name;
    public String gender;
    public String is_hot;
    public String is_vip;
    public String job_id;
    public String logo;
    public String money;
    public String position;
    public String subtitle;
    public String title;
    public String true_name;
    public String user_id;
    public String user_logo;
    public String user_name;
    public String user_type;
    public String work_experience;
    public String work_experience_max;
}
