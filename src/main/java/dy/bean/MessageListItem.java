package dy.bean;

import java.io.Serializable;

/**
 * Message record with ids, content, read and show-time markers, link fields and a url; all fifteen
 * fields are strings, so a flag such as is_read must be compared as text.
 */
public class MessageListItem implements Serializable {
    public String add_time;
    public String apply_id;
    public String content;
    public String ext;
    public String from_user_id;
    public String id;
    public String is_read;
    public String is_show_time;
    public String job_title;
    public String link_id;
    public String link_type;
    public String logo;
    public String resume_id;
    public String title;
    public String url;
}
