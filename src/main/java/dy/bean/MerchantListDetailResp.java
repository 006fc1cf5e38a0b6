package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int success, an error string and a list of MerchantListDetailItem merchants.
 */
public class MerchantListDetailResp implements Serializable {
    public int success;
    public String error;
    public List<MerchantListDetailItem> list;
}
