package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int code and a list of DataItem entries, each a logo and a url.
 */
public class SplashResp implements Serializable {
    public int code;
    public List<DataItem> data;
    public static class DataItem implements Serializable {
        public String logo;
        public String url;
    }
}
