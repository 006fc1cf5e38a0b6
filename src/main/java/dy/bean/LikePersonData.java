/*
 * Serializable person entry of id, logo, position title, true name and user_id strings.
 */
package dy.bean;

import java.io.Serializable;

public class LikePersonData implements Serializable {
    public String id;
    public String logo;
    public String position_title;
    public String true_name;
    public String user_id;
}
