package dy.bean;

import java.io.Serializable;

/**
 * Position entry with index, industry and position ids plus a title.
 */
public class PositionListItem implements Serializable {
    public String index_id;
    public String industry_id;
    public String position_id;
    public String title;
}
