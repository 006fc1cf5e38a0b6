/*
 * Serializable person card entry; age, lat, lng and dist_num are strings, so distance or age math
 * needs parsing, and dist, dist_num and dist_unit are three separate fields.
 */
package dy.bean;

import java.io.Serializable;

public class CardListItem implements Serializable {
    public String user_id;
    public String true_name;
    public String nick_name;
    public String logo;
    public String resume_logo;
    public String gender;
    public String age;
    public String position_title;
    public String dist;
    public String dist_num;
    public String dist_unit;
    public String lat;
    public String lng;
}
