package dy.bean;

import java.io.Serializable;

/**
 * Work experience entry with company, content, start and end times, title, treatment and id, all
 * as strings.
 */
public class WorkExperienceListItem implements Serializable {
    public String company_name;
    public String content;
    public String end_time;
    public String start_time;
    public String title;
    public String treatment;
    public String work_id;
}
