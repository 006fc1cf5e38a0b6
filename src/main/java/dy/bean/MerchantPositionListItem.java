package dy.bean;

import java.io.Serializable;

public class MerchantPositionListItem implements Serializable {
    public String industry_title;
}
