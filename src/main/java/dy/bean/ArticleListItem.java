/*
 * Serializable article entry: id, title, author, add time and content and cover urls, all strings.
 */
package dy.bean;

import java.io.Serializable;

public class ArticleListItem implements Serializable {
    public String add_time;
    public String author;
    public String content_url;
    public String cover_url;
    public String id;
    public String title;
}
