/*
 * Holds a page of LikePersonData entries with an int success and a nested total count.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class LikePersonResp implements Serializable {
    public int success;
    public List<LikePersonData> list;
    public PageInfoBean pageInfo;
    public static class PageInfoBean implements Serializable {
        public int total;
    }
}
