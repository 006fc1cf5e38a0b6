package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Two-level list: each ListItem holds PositionBean entries with a title and a position_id, and
 * both levels are Serializable so the whole tree can be serialized.
 */
public class MoreMerchantListResp implements Serializable {
    public List<ListItem> list;
    public int success;
    public static class ListItem implements Serializable {
        public List<PositionBean> list;
        public static class PositionBean implements Serializable {
            public String title;
            public String position_id;
        }
    }
}
