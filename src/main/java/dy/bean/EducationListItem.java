/*
 * Serializable education entry; start and end times are strings, not date types.
 */
package dy.bean;

import java.io.Serializable;

public class EducationListItem implements Serializable {
    public String education_id;
    public String end_time;
    public String school_name;
    public String start_time;
    public String title;
}
