/*
 * Same shape as JobAdvsResp but declared separately, so the two DataItem types are distinct and
 * cannot be swapped.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class JobTagResp implements Serializable {
    public int code;
    public String error;
    public List<DataItem> data;
    public static class DataItem implements Serializable {
        public String title;
    }
}
