/*
 * Reply with an int success code and a HistoryItem list.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryResp implements Serializable {
    public int success;
    public List<HistoryItem> list;
}
