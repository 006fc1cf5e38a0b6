package dy.bean;

import java.io.Serializable;

/**
 * Resume reference with ids, rstatus, and an int currentPosition that starts at 0.
 */
public class ResumeListItem implements Serializable {
    public String apply_id;
    public int currentPosition;
    public String resume_id;
    public String rstatus;
}
