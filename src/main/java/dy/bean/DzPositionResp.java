/*
 * Reply nesting three levels: list.industries gives IndustriesItem entries, each with an
 * industry_id, a title and its own positions list of PositionListItem.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class DzPositionResp implements Serializable {
    public ListBean list;
    public static class ListBean implements Serializable {
        public List<IndustriesItem> industries;
        public static class IndustriesItem implements Serializable {
            public String industry_id;
            public String title;
            public List<PositionListItem> positions;
        }
    }
}
