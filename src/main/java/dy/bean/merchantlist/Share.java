package dy.bean.merchantlist;

import java.io.Serializable;

/**
 * Share payload with content, image url, title and url strings.
 */
public class Share implements Serializable {
    public String content;
    public String imgUrl;
    public String title;
    public String url;
}
