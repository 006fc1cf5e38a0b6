package dy.bean;

import java.io.Serializable;

/**
 * Photo entry with logo, id and url, plus a selection flag that starts false.
 */
public class UpdatePhoto implements Serializable {
    public boolean isSelect;
    public String logo;
    public String photo_id;
    public String url;
}
