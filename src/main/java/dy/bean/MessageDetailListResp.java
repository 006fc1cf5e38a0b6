package dy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds an int success and a list of FriendInfo entries.
 */
public class MessageDetailListResp implements Serializable {
    public int success;
    public List<FriendInfo> list;
}
