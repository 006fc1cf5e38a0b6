/*
 * Reply with an int success code, error text and a CardListItem list.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class CardListResp implements Serializable {
    public int success;
    public String error;
    public List<CardListItem> list;
}
