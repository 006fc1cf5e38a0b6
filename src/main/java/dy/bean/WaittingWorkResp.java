package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int success, error text and a ListBean of positions, each with a title and an int
 * is_check that reads 0 unless set.
 */
public class WaittingWorkResp implements Serializable {
    public int success;
    public String error;
    public ListBean list;
    public static class ListBean implements Serializable {
        public List<PositionListBean> positionList;
        public static class PositionListBean implements Serializable {
            public int is_check;
            public String title;
        }
    }
}
