package dy.bean.merchantlist;

import java.io.Serializable;
import java.util.List;

/**
 * City group holding a city id, a title and its MerchantsItem merchants.
 */
public class MerchantListItem implements Serializable {
    public String city_id;
    public String title;
    public List<MerchantsItem> merchants;
}
