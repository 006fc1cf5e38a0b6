/*
 * Reply with error text, an int success code and an ArticleListItem list.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class ArticleResp implements Serializable {
    public String error;
    public int success;
    public List<ArticleListItem> list;
}
