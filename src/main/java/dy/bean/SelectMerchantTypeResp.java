package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * List of titled DataItem groups, each with GroupsItem entries holding a title, industry id and
 * index id; no status field sits beside data.
 */
public class SelectMerchantTypeResp implements Serializable {
    public List<DataItem> data;
    public static class DataItem implements Serializable {
        public String title;
        public List<GroupsItem> groups;
        public static class GroupsItem implements Serializable {
            public String title;
            public String industry_id;
            public String index_id;
        }
    }
}
