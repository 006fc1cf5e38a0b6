/*
 * Serializable entry pairing a job_id with its title.
 */
package dy.bean;

import java.io.Serializable;

public class InviteInterviewListItem implements Serializable {
    public String job_id;
    public String title;
}
