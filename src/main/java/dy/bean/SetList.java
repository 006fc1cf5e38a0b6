package dy.bean;

import java.io.Serializable;

/**
 * Package option with id, price, subtitle and title, plus a selection flag that starts false.
 */
public class SetList implements Serializable {
    public String id;
    public boolean is_select;
    public String price;
    public String subtitle;
    public String title;
}
