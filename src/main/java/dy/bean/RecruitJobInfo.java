package dy.bean;

import java.io.Serializable;

/**
 * Job summary with guest and talk counts, new-guest and new-talk markers, a red packet marker, pay
 * and unit; the counts and markers are strings.
 */
public class RecruitJobInfo implements Serializable {
    public String guest_count;
    public String has_new_guest;
    public String has_new_talk;
    public String is_redpack_job;
    public String job_id;
    public String talk_count;
    public String title;
    public String treatment;
    public String treatment_unit;
    public String weight;
}
