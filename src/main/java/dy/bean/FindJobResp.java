/*
 * Reply whose list is one ListBean bundling subtitle text, ad images, two FindJobIconItem lists
 * and MerchantListDetailItem entries.
 */
package dy.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FindJobResp implements Serializable {
    public ListBean list;
    public int success;
    public String error;
    public static class ListBean implements Serializable {
        public String app_subtitle;
        public String app_datamsg;
        public List<AdimageListItem> adimageList;
        /**
         * Declared as ArrayList rather than List, so it can be passed straight to code that
         * requires an ArrayList.
         */
        public ArrayList<FindJobIconItem> industryList;
        public List<FindJobIconItem> merchantCategoryList;
        public List<MerchantListDetailItem> merchantList;
    }
}
