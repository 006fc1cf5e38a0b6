package dy.bean;

import java.io.Serializable;

/**
 * Category entry with a title, a group id and an industry id, all strings.
 */
public class MerchantPositionListDetailItem implements Serializable {
    public String category_title;
    public String group_id;
    public String industry_id;
}
