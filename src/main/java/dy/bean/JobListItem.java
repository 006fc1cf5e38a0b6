/*
 * Serializable job list entry in which every field is a string, ids, salary, head_count and dist
 * included, so sorting or arithmetic on them needs a parse first. base_treatment and dist each
 * have a separate _unit field.
 */
package dy.bean;

import java.io.Serializable;

public class JobListItem implements Serializable {
    public String is_jp;
    public String position_id;
    public String apply_status;
    public String base_treatment;
    public String base_treatment_unit;
    public String company_title;
    public String content;
    public String dist;
    public String dist_unit;
    public String head_count;
    public String headtitle;
    public String interview_id;
    public String job_id;
    public String job_title;
    public String job_title_mini;
    public String logo;
    public String logo_type;
    public String m_title;
    public String merchant_id;
    public String photo_type;
    public String resume_id;
    public String salary;
    public String sub_title;
    public String title;
    public String company_id;
    public String true_name;
    public String collect_id;
}
