/*
 * Reply with a FriendInfo list, listmsg text and an int success code.
 */
package dy.bean;

import java.io.Serializable;
import java.util.List;

public class ComFriendListResp implements Serializable {
    public List<FriendInfo> list;
    public String listmsg;
    public int success;
}
