package dy.bean;

import java.io.Serializable;

/**
 * Fair entry holding brand count, fair id, logo and title strings.
 */
public class PinItem implements Serializable {
    public String brand_count;
    public String fair_id;
    public String logo;
    public String title;
}
