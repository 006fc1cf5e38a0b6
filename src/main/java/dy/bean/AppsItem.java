/*
 * Serializable app entry: progress and t_install are ints, while version, size and the remaining
 * fields are kept as strings.
 */
package dy.bean;

import java.io.Serializable;

public class AppsItem implements Serializable {
    public int progress;
    public int t_install;
    public String title;
    public String url;
    public String icon;
    public String version;
    public String size;
    public String des;
    public String des_short;
    public String package_name;
}
