/*
 * Serializable pair of an industry_id string and its title.
 */
package dy.bean;

import java.io.Serializable;

public class DzIndustryItem implements Serializable {
    public String industry_id;
    public String title;
}
