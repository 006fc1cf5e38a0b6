package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int success and a ListBean with talk and guest counts plus talk and visitor lists, each
 * item holding only a logo string.
 */
public class UserInfoForPositionResp implements Serializable {
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        /**
         * The counts are strings stored apart from the lists, so they need not equal the list
         * sizes.
         */
        public String talk_count;
        public String guest_count;
        public List<Talk_listItem> talk_list;
        public List<Visitor_listItem> visitor_list;
        public static class Visitor_listItem implements Serializable {
            public String logo;
        }
        public static class Talk_listItem implements Serializable {
            public String logo;
        }
    }
}
