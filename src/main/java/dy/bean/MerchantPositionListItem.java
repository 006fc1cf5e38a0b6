package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Groups MerchantPositionListDetailItem categories under one industry title string.
 */
public class MerchantPositionListItem implements Serializable {
    public String industry_title;
    public List<MerchantPositionListDetailItem> list;
}
