package dy.bean;

import java.io.Serializable;

/**
 * Red packet entry with ids, headings, look and receive markers, status and recipient id, all as
 * strings.
 */
public class RedPackItem implements Serializable {
    public String hb_id;
    public String headtitle;
    public String is_look;
    public String is_receive;
    public String job_id;
    public String logo;
    public String status;
    public String subtitle;
    public String title;
    public String to_user_id;
}
