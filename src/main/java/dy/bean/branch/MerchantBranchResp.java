package dy.bean.branch;

import dy.bean.MerchantListItem;
import java.io.Serializable;
import java.util.List;

/**
 * Holds an int success and a ListBean whose listMain holds dy.bean.MerchantListItem, not the
 * merchantlist package's class of the same name.
 */
public class MerchantBranchResp implements Serializable {
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public List<MerchantListItem> listMain;
    }
}
