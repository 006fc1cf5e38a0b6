package dy.bean;

import java.io.Serializable;
import java.util.List;

public class DzPositionResp implements Serializable {
    public ListBean list;
    public static class ListBean implements Serializable {
        public List<IndustriesItem> industries;
        public static class IndustriesItem implements Serializable {
            public List<PositionsItem> positions;
            public static class PositionsItem implements Serializable {
                public String position_id;
                public String title;
            }
        }
    }
}
