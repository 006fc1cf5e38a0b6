/*
 * Serializable icon entry carrying icon and logo, industry, position and group ids and titles, and
 * a url.
 */
package dy.bean;

import java.io.Serializable;

public class FindJobIconItem implements Serializable {
    public String icon;
    public String industry_id;
    public String logo;
    public String position_id;
    public String title;
    public String group_title;
    public String url;
    public String group_id;
}
