/*
 * Reply whose list ListBean holds redpack_count and money_count, both strings, so any arithmetic
 * parses them first.
 */
package dy.bean;

import java.io.Serializable;

public class GrabLuckyMoneyInfoResp implements Serializable {
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public String redpack_count;
        public String money_count;
    }
}
