package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int success and a list of MessageListItem records.
 */
public class MessageListResp implements Serializable {
    public int success;
    public List<MessageListItem> list;
}
