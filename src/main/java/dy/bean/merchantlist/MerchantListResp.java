package dy.bean.merchantlist;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int success and a list of city-grouped MerchantListItem entries.
 */
public class MerchantListResp implements Serializable {
    public int success;
    public List<MerchantListItem> list;
}
