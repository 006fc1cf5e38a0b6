/*
 * Serializable reply holding a list of LinkItem entries, each a title paired with a url string.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class AboutUsResp implements Serializable {
    public List<LinkItem> list;

    public static class LinkItem implements Serializable {
        public String title;
        public String url;
    }
}
