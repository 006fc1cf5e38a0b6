package dy.bean;

import java.io.Serializable;

public class ComFriendListResp implements Serializable {
    public String listmsg;
    public int success;
}
