/*
 * Reply with success and error; its CityListItemDetail entries sit at list.list inside one
 * ListBean.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class HotCityListResp implements Serializable {
    public int success;
    public String error;
    public ListBean list;
    public static class ListBean implements Serializable {
        public List<CityListItemDetail> list;
    }
}
