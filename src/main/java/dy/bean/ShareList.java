package dy.bean;

import java.io.Serializable;

/**
 * Share payload with content, plain content text, image url, title and url.
 */
public class ShareList implements Serializable {
    public String content;
    public String content_text;
    public String imgUrl;
    public String title;
    public String url;
}
