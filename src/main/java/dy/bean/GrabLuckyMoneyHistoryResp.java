/*
 * Reply whose list is one ListBean: a title plus the GrabLuckyMoneyHistoryItem entries under
 * redpack_list.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class GrabLuckyMoneyHistoryResp implements Serializable {
    public int success;
    public ListBean list;
    public static class ListBean implements Serializable {
        public String title;
        public List<GrabLuckyMoneyHistoryItem> redpack_list;
    }
}
