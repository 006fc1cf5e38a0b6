/*
 * Serializable entry of is_click, link_type, position and title strings.
 */
package dy.bean;

import java.io.Serializable;

public class EventBean implements Serializable {
    public String is_click;
    public String link_type;
    public String position;
    public String title;
}
