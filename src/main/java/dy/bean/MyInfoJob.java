package dy.bean;

import java.io.Serializable;

/**
 * Job summary holding id, title, subtitle, top salary and unit as strings.
 */
public class MyInfoJob implements Serializable {
    public String base_treatment_max;
    public String subtitle;
    public String title;
    public String unit;
    public String job_id;
}
