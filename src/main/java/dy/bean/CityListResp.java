/*
 * Reply nesting lists two deep: each ListItem in list holds its own list of CityListItemDetail.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class CityListResp implements Serializable {
    public int success;
    public String error;
    public List<ListItem> list;
    public static class ListItem implements Serializable {
        public List<CityListItemDetail> list;
    }
}
