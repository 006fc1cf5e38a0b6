/*
 * Reply with error and success; list is one ListBean holding an is_receive string.
 */
package dy.bean;

import java.io.Serializable;

public class GetLuckyMoneyResp implements Serializable {
    public String error;
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public String is_receive;
    }
}
