package dy.bean;

import java.io.Serializable;

/**
 * Holds an int success and a ListBean with whatsnew text, a url, a version string, an is_suport
 * marker and a long size.
 */
public class UpdateResp implements Serializable {
    public ListBean list;
    public int success;
    public static class ListBean implements Serializable {
        public String whatsnew;
        public String url;
        public String version;
        public String is_suport;
        public long size;
    }
}
