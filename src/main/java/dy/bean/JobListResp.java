/*
 * Reply with success, error, a JobListItem list and pageInfo, whose num and pageCount are ints
 * while total is a string.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class JobListResp implements Serializable {
    public List<JobListItem> list;
    public PageInfoBean pageInfo;
    public int success;
    public String error;
    public static class PageInfoBean implements Serializable {
        public int num;
        public int pageCount;
        public String total;
    }
}
