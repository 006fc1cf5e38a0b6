/*
 * Serializable contact entry; is_link is an int while contact_id, mobile and the rest are strings.
 */
package dy.bean;

import java.io.Serializable;

public class ContactItem implements Serializable {
    public int is_link;
    public String mobile;
    public String position;
    public String telephone;
    public String title;
    public String contact_id;
}
