/*
 * Reply with an int code and a list of DataItem entries, each a city_id string and a title.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class AllCity implements Serializable {
    public int code;
    public List<DataItem> data;
    public static class DataItem implements Serializable {
        public String city_id;
        public String title;
    }
}
