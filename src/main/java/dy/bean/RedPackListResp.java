package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int success and a ListBean with a title and two RedPackItem lists, redpack_list and
 * wait_open.
 */
public class RedPackListResp implements Serializable {
    public int success;
    public ListBean list;
    public static class ListBean implements Serializable {
        public String title;
        public List<RedPackItem> redpack_list;
        public List<RedPackItem> wait_open;
    }
}
