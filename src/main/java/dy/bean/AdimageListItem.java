/*
 * Serializable ad image entry: image, title, link type, link targets and other_id, all strings.
 */
package dy.bean;

import java.io.Serializable;

public class AdimageListItem implements Serializable {
    public String ad_image;
    public String link_type;
    public String link_id;
    public String link_url;
    public String other_id;
    public String title;
}
