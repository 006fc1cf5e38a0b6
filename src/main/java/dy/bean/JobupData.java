/*
 * Serializable entry of link_type, title and link_url strings.
 */
package dy.bean;

import java.io.Serializable;

public class JobupData implements Serializable {
    public String link_type;
    public String title;
    public String link_url;
}
