package dy.bean;

import java.io.Serializable;

/**
 * Contact entry with logo, title, name and user id strings.
 */
public class MessageList implements Serializable {
    public String logo;
    public String title;
    public String true_name;
    public String user_id;
}
